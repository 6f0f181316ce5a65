package com.ralnorel.system.game;

import com.ralnorel.xml.game.G;

/**
 * Base of the games: holds the game as it is saved (G) and records its shots. Each team
 * shoots at its own racks, which the subclasses deal.
 */
public abstract class GameX extends G {
	private int overtimes;

	public GameX(String g, String l, String l1, String l2, String t1p1, String t1p1_n, String t1p2, String t1p2_n,
			String t2p1, String t2p1_n, String t2p2, String t2p2_n, String w, String o, int... rackSizes) {
		this.g = g;
		this.l = l;
		this.l1 = l1;
		this.l2 = l2;
		this.w = w;
		this.o = o;
		gl = new GameLog();
		t1 = new Team(t1p1, t1p1_n, t1p2, t1p2_n, rackSizes);
		t2 = new Team(t2p1, t2p1_n, t2p2, t2p2_n, rackSizes);
	}

	public String getLeague_id() {
		return l;
	}

	/**
	 * A null cup is a miss, player "0" a knock over; anything else is a hit. The newest shot
	 * leads the log.
	 */
	public void recordShot(int rackIndex, String cup, int team_id, String player_id) {
		Team team = team(team_id);
		LogEntry entry = new LogEntry(player_id, cup, team, team.getRacks().getRack(rackIndex));
		entry.apply(1);
		gl.getLe().add(0, entry);
	}

	private Team team(int team_id) {
		return (Team) (team_id == 1 ? t1 : t2);
	}

	public void recordKO(int rackIndex, String cup, int team_id) {
		recordShot(rackIndex, cup, team_id, "0");
	}

	public void undoLastShot() {
		if (!gl.getLe().isEmpty()) {
			((LogEntry) gl.getLe().remove(0)).apply(-1);
		}
	}

	/**
	 * Both players of the team shot into the cup: each is credited with a hit.
	 */
	public void doubleCup(int rackIndex, String cup, int team_id) {
		Team team = team(team_id);
		recordShot(rackIndex, cup, team_id, team.getP1Id());
		if (team.getP2Id() != null) {
			recordShot(rackIndex, cup, team_id, team.getP2Id());
		}
	}

	/**
	 * Each team gets another rack of three cups.
	 */
	public void overtime() {
		((Team) t1).getRacks().add(new Rack(3));
		((Team) t2).getRacks().add(new Rack(3));
		o = String.valueOf(++overtimes);
	}

	public void endGame(int team_id) {
		w = String.valueOf(team_id);
	}
}
