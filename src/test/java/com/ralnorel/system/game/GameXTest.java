/*
 * Unit tests of the shot rules on a six-cup game: misses, hits and knock overs, taking shots back,
 * double cups, overtime and the winner. newest reads the head of the log, where recordShot puts
 * each new shot.
 */
package com.ralnorel.system.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameXTest {
	/**
	 * Team 1 has players "1" and "2", team 2 only player "3".
	 */
	private GameX game = new GameSix("1", "7", "-1", "-2", "1", "alice", "2", "bob", "3", "carol", null, null, "", "");
	private Team team1 = (Team) game.getT1();

	private LogEntry newest() {
		return (LogEntry) game.getGl().getLe().get(0);
	}

	@Test
	public void gameTypesDealTheirRacks() {
		assertEquals(6, team1.getRacks().getNumCupsLeft());
		Team ten = (Team) new GameTen("2", "7", "-1", "-2", "1", "a", null, null, "3", "c", null, null, "", "").getT2();
		assertEquals(1, ten.getRacks().getNumRacks());
		assertEquals(10, ten.getRacks().getRack(0).getNumCups());
		Team twelve = (Team) new GameTwelve("3", "7", "-1", "-2", "1", "a", null, null, "3", "c", null, null, "", "").getT1();
		assertEquals(2, twelve.getRacks().getNumRacks());
		assertEquals(12, twelve.getRacks().getNumCupsLeft());
	}

	@Test
	public void missHitAndKnockOverCountForTheirPlayer() {
		// A miss leaves every cup full but counts as a shot: 0 hits of 1 shot is 0%.
		game.recordShot(0, null, 1, "1");
		assertEquals(1, team1.getP1S());
		assertEquals(0, team1.getP1H());
		assertEquals(0, team1.getPlayer1_shotperc());
		assertFalse(newest().isH());
		assertNull(newest().getC());

		game.recordShot(0, "4", 1, "2");
		assertFalse(team1.getRacks().getRack(0).getCup(4).isFull());
		assertEquals(1, team1.getP2S());
		assertEquals(1, team1.getP2H());
		assertEquals(100, team1.getPlayer2_shotperc());
		assertEquals("4", newest().getC());
		assertEquals(6, newest().getR());

		// The knock over empties cup 0 but adds no shot for either player, and is logged as a hit
		// by "0"; two cups down leaves four of six.
		game.recordKO(0, "0", 1);
		assertFalse(team1.getRacks().getRack(0).getCup(0).isFull());
		assertEquals(1, team1.getP1S());
		assertEquals(1, team1.getP2S());
		assertEquals("0", newest().getP());
		assertTrue(newest().isH());
		assertEquals(3, game.getGl().getLe().size());
		assertEquals(4, team1.getRacks().getNumCupsLeft());
		assertEquals(6, ((Team) game.getT2()).getRacks().getNumCupsLeft());
	}

	@Test
	public void undoTakesBackTheNewestShot() {
		game.recordShot(0, null, 1, "1");
		game.recordShot(0, "2", 1, "1");
		// Undoing the hit refills cup 2 and removes its shot and hit, while the earlier miss
		// stays.
		game.undoLastShot();
		assertTrue(team1.getRacks().getRack(0).getCup(2).isFull());
		assertEquals(1, team1.getP1S());
		assertEquals(0, team1.getP1H());
		// The second undo empties the log; the third finds nothing to take back and changes
		// nothing.
		game.undoLastShot();
		assertEquals(0, team1.getP1S());
		assertTrue(game.getGl().getLe().isEmpty());
		game.undoLastShot();
		assertTrue(game.getGl().getLe().isEmpty());
	}

	@Test
	public void doubleCupCreditsEachPlayerOfTheTeam() {
		// Both entries hit cup 5, one per player, so each player gets a hit.
		game.doubleCup(0, "5", 1);
		assertFalse(team1.getRacks().getRack(0).getCup(5).isFull());
		assertEquals(1, team1.getP1H());
		assertEquals(1, team1.getP2H());
		assertEquals(2, game.getGl().getLe().size());

		// Team 2 has no second player, so only one entry is added.
		game.doubleCup(0, "1", 2);
		assertEquals(1, ((Team) game.getT2()).getP1H());
		assertEquals(3, game.getGl().getLe().size());
	}

	@Test
	public void overtimeGivesEachTeamThreeCupsAndEndGameSetsTheWinner() {
		game.overtime();
		game.overtime();
		// Each overtime raises the count, kept as text in o.
		assertEquals("2", game.getO());
		assertEquals(3, team1.getRacks().getNumRacks());
		assertEquals(3, team1.getRacks().getRack(2).getNumCups());
		// Team 2 gets the same racks: 6 plus 3 plus 3 is 12 full cups.
		assertEquals(12, ((Team) game.getT2()).getRacks().getNumCupsLeft());
		game.endGame(2);
		assertEquals("2", game.getW());
		assertEquals("7", game.getLeague_id());
	}
}
