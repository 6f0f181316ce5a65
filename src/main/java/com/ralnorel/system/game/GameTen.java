package com.ralnorel.system.game;

/**
 * Each team shoots at one rack of ten cups.
 */
public class GameTen extends GameX {

	public GameTen(String g, String l, String l1, String l2, String t1p1, String t1p1_n, String t1p2, String t1p2_n,
			String t2p1, String t2p1_n, String t2p2, String t2p2_n, String w, String o) {
		super(g, l, l1, l2, t1p1, t1p1_n, t1p2, t1p2_n, t2p1, t2p1_n, t2p2, t2p2_n, w, o, 10);
	}
}
