package com.ralnorel.system.game;

/**
 * A triangle of cups: cup 0 is the front cup, the numbers run left to right, row by row, to
 * the back.
 */
public class Rack {
	private Cup[] cups;

	public Rack(int numCups) {
		cups = new Cup[numCups];
		for (int i = 0; i < numCups; i++) {
			cups[i] = new Cup();
		}
	}

	public int getNumCups() {
		return cups.length;
	}

	public Cup getCup(int i) {
		return cups[i];
	}
}
