/*
 * Extends the saved team record with the racks it shoots at, one per given size in order, and
 * keeps each player's shot and hit totals, which LogEntry.apply changes through count with +1 to
 * record or -1 to take back.
 */
package com.ralnorel.system.game;

import com.ralnorel.xml.game.TeamType;

/**
 * A team with its shot counts and the racks it shoots at.
 */
public class Team extends TeamType {
	private Racks racks = new Racks();

	public Team(String p1Id, String p1N, String p2Id, String p2N, int... rackSizes) {
		this.p1Id = p1Id;
		this.p1N = p1N;
		this.p2Id = p2Id;
		this.p2N = p2N;
		for (int size : rackSizes) {
			racks.add(new Rack(size));
		}
	}

	public Racks getRacks() {
		return racks;
	}

	public int getPlayer1_shotperc() {
		// Integer percentage, truncated: 6 hits in 7 shots gives 600 / 7 = 85; with no shots it
		// returns 0 instead of dividing by zero.
		return p1S == 0 ? 0 : p1H * 100 / p1S;
	}

	public int getPlayer2_shotperc() {
		return p2S == 0 ? 0 : p2H * 100 / p2S;
	}

	/**
	 * An id matching neither player, such as the knock over id "0", changes nothing; player 1 is
	 * checked first.
	 */
	void count(String player_id, int shots, int hits) {
		if (player_id.equals(p1Id)) {
			p1S += shots;
			p1H += hits;
		} else if (player_id.equals(p2Id)) {
			p2S += shots;
			p2H += hits;
		}
	}
}
