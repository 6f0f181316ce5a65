package com.ralnorel.system.game;

/**
 * A cup stays full until it is hit or knocked over.
 */
public class Cup {
	private boolean full = true;

	public boolean isFull() {
		return full;
	}

	void setFull(boolean full) {
		this.full = full;
	}
}
