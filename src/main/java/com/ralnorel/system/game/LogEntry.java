package com.ralnorel.system.game;

import com.ralnorel.xml.game.LogEntryType;

/**
 * A shot at a cup of a rack: the rack image is the number of the rack's cups. It keeps the team
 * and the rack so that the shot can be taken back.
 */
public class LogEntry extends LogEntryType {
	private Team team;
	private Rack rack;

	LogEntry(String player_id, String cup, Team team, Rack rack) {
		p = player_id;
		c = cup;
		h = cup != null;
		r = rack.getNumCups();
		this.team = team;
		this.rack = rack;
	}

	/**
	 * Records the shot (n = 1) or takes it back (n = -1): a hit or knock over empties the cup,
	 * and a player's shot counts, with its hit.
	 */
	void apply(int n) {
		if (c != null) {
			rack.getCup(Integer.parseInt(c)).setFull(n < 0);
		}
		if (!"0".equals(p)) {
			team.count(p, n, h ? n : 0);
		}
	}
}
