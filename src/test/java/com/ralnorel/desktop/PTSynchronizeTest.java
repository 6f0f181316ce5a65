/*
 * UI tests of the exchange with the league site: downloading a user from the login screen,
 * uploading saved games, and refreshing user and league data from the menu. saveGame writes a
 * six-cup game straight through PTGameActions.endGame, without the game screen. Uploads leave the
 * screen answering while they run, so awaitUpload polls until the Upload Games button is enabled
 * again.
 */
package com.ralnorel.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ralnorel.desktop.entity.PTLeague;
import com.ralnorel.desktop.entity.PTLeagueDB;
import com.ralnorel.desktop.entity.PTUserDB;
import com.ralnorel.desktop.game.PTGameActions;
import com.ralnorel.desktop.soap.SoapConfiguration;
import com.ralnorel.system.game.GameSix;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PTSynchronizeTest extends DesktopTestSupport {

	private File saveGame(String league) {
		// Team 2 wins and neither team has a second player; the league id decides whether the site
		// accepts the game.
		PTGameActions.endGame(new GameSix("1", league, "-1", "-2", "1", "alice", null, null, "2", "bob", null, null, "", ""), 2);
		// Each test starts with no saved games, so the only match is this one.
		return files.listFiles((dir, name) -> name.matches(PTConstants.GAME_COMP_STR))[0];
	}

	private JButton uploadButton() {
		return find(JButton.class, button -> button.getText().equals("Upload Games"), 0);
	}

	/**
	 * Waits for the upload run to end, which enables the button again.
	 */
	private void awaitUpload() throws Exception {
		// Waits at most 200 times 50 ms, ten seconds, and returns without failing if the button
		// stays disabled; the assertions after it catch that.
		for (int i = 0; i < 200 && !uploadButton().isEnabled(); i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void downloadFromLoginSavesTheUserAndTheLeagues() throws Exception {
		start();
		type(0, "alice");
		type(1, "alice2");
		click("Download User Info");
		assertTrue(texts().contains(PTConstants.DOWNLOAD_USER_FAILED));
		// A failed download saves no file at all.
		assertEquals(0, files.list((dir, name) -> name.endsWith(".xml")).length);

		type(1, "alice1");
		click("Download User Info");
		// Downloading twice still leaves one user, so a repeat replaces the saved user instead of
		// adding one.
		click("Download User Info");
		assertTrue(texts().contains(PTConstants.DOWNLOAD_USER_SUCCESS));
		assertEquals(1, PTUserDB.getUsers().size());
		assertTrue(new File(files, "UserDB1.xml").exists());
		assertEquals(2, PTUserDB.getUserByName("alice").getLeagues().size());
		assertEquals("1", PTUserDB.getUserByName("alice").getDefault_league_id());
		PTLeague league = PTLeagueDB.getLeagueByID("2");
		assertEquals("1", league.getParent_id());
		// The leagues are saved with their members, expired ones included.
		assertEquals("dave", league.getUsers().get("4").getName());
		assertEquals("2020-01-31", PTLeagueDB.getLeagueByID("1").getUsers().get("5").getExpiration_date());
	}

	@Test
	public void uploadSendsEachGameAndDeletesIt() throws Exception {
		start();
		loginAsAlice();
		File game = saveGame("1");
		// The menu entry opens the upload screen; a menu item is no JButton, so uploadButton finds
		// the screen's own button.
		click("Upload Games");
		onEdt(uploadButton()::doClick);
		awaitUpload();
		assertTrue(texts().contains("Game 1 of 1\n"));
		assertTrue(texts().contains("Upload Complete\n"));
		assertFalse(game.exists());
		File[] kept = received.listFiles();
		assertEquals(1, kept.length);
		// The site keeps each message it received, and this one holds the saved winner, team 2.
		assertTrue(new String(Files.readAllBytes(kept[0].toPath())).contains("<w>2</w>"));
	}

	@Test
	public void uploadStopsAndKeepsTheGameThatIsNotTaken() throws Exception {
		start();
		loginAsAlice();
		// the site refuses a game of a league it doesn't know
		File game = saveGame("9");
		click("Upload Games");
		onEdt(uploadButton()::doClick);
		awaitUpload();
		assertTrue(texts().contains("game upload failed\n"));
		// A refused game stays on disk for a later upload.
		assertTrue(game.exists());

		// a site that takes the connection and drops it: the screen answers while it waits
		String messageUrl = SoapConfiguration.MESSAGE_URL;
		// The socket is never read at first, so the connection is made but the upload hangs
		// waiting for an answer.
		try (ServerSocket silent = new ServerSocket(0)) {
			SoapConfiguration.MESSAGE_URL = "http://localhost:" + silent.getLocalPort() + "/message";
			SwingUtilities.invokeLater(uploadButton()::doClick);
			// The latch counts down only when the event dispatch thread reaches this task, which
			// shows the click returned while the upload waits.
			CountDownLatch answered = new CountDownLatch(1);
			SwingUtilities.invokeLater(answered::countDown);
			assertTrue(answered.await(5, TimeUnit.SECONDS));
			assertTrue(texts().contains("Uploading...\n"));
			// Accepting and closing the pending connection ends the upload with a failure.
			silent.accept().close();
			awaitUpload();
		} finally {
			// The URL is static and used by later tests, so it is restored even when an assertion
			// fails.
			SoapConfiguration.MESSAGE_URL = messageUrl;
		}
		assertTrue(texts().contains("game upload failed\n"));
		assertTrue(game.exists());
	}

	@Test
	public void refreshDownloadsAgainAndRebuildsTheMenu() throws Exception {
		start();
		loginAsAlice();
		JMenuBar menuBar = desktop.getJMenuBar();
		click("Refresh User/League Information");
		// Here the first text field takes the password, as the values typed show.
		type(0, "alice2");
		click("Download User Info");
		assertTrue(texts().contains(PTConstants.DOWNLOAD_USER_FAILED));

		// Deleting a league file shows that a refresh downloads the leagues again.
		new File(files, "LeagueDB2.xml").delete();
		type(0, "alice1");
		click("Download User Info");
		assertTrue(texts().contains(PTConstants.REFRESH_USER_SUCCESS));
		assertTrue(new File(files, "LeagueDB2.xml").exists());
		// A successful refresh builds a new menu bar rather than keeping the old one.
		assertNotSame(menuBar, desktop.getJMenuBar());
	}
}
