/*
 * UI tests of playing a game: the New Game screen's player lists and clash checks, recording shots
 * by clicking a cup and then a shot button, and saving at End Game, where the file is read back
 * with JAXB to check the counts and the log. newGame logs in and opens the New Game screen.
 */
package com.ralnorel.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnorel.desktop.components.PTIconButton;
import com.ralnorel.desktop.entity.PTLeague;
import com.ralnorel.xml.game.G;
import com.ralnorel.xml.game.LogEntryType;
import com.ralnorel.xml.utils.XmlConstants;

import java.io.File;

import javax.swing.JComboBox;
import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class PTGamePlayTest extends DesktopTestSupport {

	private void newGame() throws Exception {
		start();
		loginAsAlice();
		click("New Game");
	}

	@Test
	public void newGameRefusesClashesAndStartsTheGame() throws Exception {
		newGame();
		// erin's membership has expired
		assertEquals(4, find(JComboBox.class, box -> true, 0).getItemCount());
		// With the boxes left on their first entries the players clash, so Start Game opens a
		// dialog instead of the game.
		assertEquals("Team 2 Player 1 can not be the same as Team 1 Player 1.", clickToDialog("Start Game"));
		onEdt(() -> find(JComboBox.class, box -> true, 2).setSelectedIndex(1));
		onEdt(() -> find(JComboBox.class, box -> true, 3).setSelectedIndex(1));
		assertEquals("Team 2 Player 2 can not be the same as Team 1 Player 1.", clickToDialog("Start Game"));
		onEdt(() -> find(JComboBox.class, box -> true, 3).setSelectedIndex(4));
		click("Start Game");
		// Once no players clash, the game screen replaces New Game.
		find(PTGamePanel.class, panel -> true, 0);
		assertTrue(texts().contains("dave (Davis, Dave)"));

		// a league whose members have all expired has nobody to list
		PTLeague expired = new PTLeague("9", "Old League", "");
		expired.addUser("5", "erin", "Erin", "Evans", "2020-01-31");
		// The panel is built on the event dispatch thread outside any window, and its only member
		// has expired, so its box lists no one.
		onEdt(() -> assertEquals(0, all(new PTNewGamePanel(expired), JComboBox.class, box -> true).get(0).getItemCount()));
	}

	@Test
	public void knockOverNeedsANewCupForTheNextShot() throws Exception {
		newGame();
		onEdt(() -> find(JComboBox.class, box -> true, 2).setSelectedIndex(1));
		click("Start Game");
		// The first cup button with a listener is one that can be shot at; clicking it selects
		// that cup before a shot button.
		onEdt(find(PTIconButton.class, icon -> icon.getActionListeners().length > 0, 0)::doClick);
		click("Knock Over");
		click("Hit");
		click("Knock Over");
		// Two parts means the phrase appears once: the second Knock Over, with no new cup chosen,
		// records nothing, and neither does the Hit.
		assertEquals(2, texts().split("Knocked Over").length);
		assertFalse(texts().contains("Hit "));
	}

	@Test
	public void playedGameIsSavedAtEndGame() throws Exception {
		newGame();
		onEdt(() -> find(JComboBox.class, box -> true, 2).setSelectedIndex(1));
		click("Start Game");
		// A miss and then six hits give player 1 seven shots and six hits: 6 * 100 / 7 = 85, the
		// percentage checked below.
		click("Miss");
		for (int cup = 0; cup < 6; cup++) {
			// team 1's full cups come first
			onEdt(find(PTIconButton.class, icon -> icon.getActionListeners().length > 0, 0)::doClick);
			click("Hit");
		}
		assertTrue(texts().contains("Hit Front Cup on"));
		assertTrue(texts().contains("Shots Taken: <b color='#990000'>7</b>"));
		assertTrue(texts().contains("Shot %: <b color='#990000'>85%</b>"));

		click("End Game");
		assertTrue(texts().contains("The game has be saved."));
		assertTrue(texts().contains("# Games to be uploaded:\n1\n"));
		// Saved games are found by the program's own name pattern; the test saved exactly one.
		File[] saved = files.listFiles((dir, name) -> name.matches(PTConstants.GAME_COMP_STR));
		G game = (G) JAXBContext.newInstance(XmlConstants.GAME_XML_PATH).createUnmarshaller().unmarshal(saved[0]);
		// Team 1 won the six-cup game, type 1, and the newest entry leads the log: the last hit,
		// on a rack of six cups.
		assertEquals("1", game.getW());
		assertEquals("1", game.getG());
		assertEquals("1", game.getT1().getP1Id());
		assertEquals(7, game.getT1().getP1S());
		assertEquals(6, game.getT1().getP1H());
		assertEquals("bob (Brown, Bob)", game.getT2().getP1N());
		assertEquals(7, game.getGl().getLe().size());
		LogEntryType last = game.getGl().getLe().get(0);
		assertTrue(last.isH());
		assertEquals(6, last.getR());
	}
}
