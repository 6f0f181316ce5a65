/*
 * Holds a team's racks in the order they are added, with any overtime rack last; getNumCupsLeft
 * counts the full cups over every rack, so each hit or knock over lowers it by one.
 */
package com.ralnorel.system.game;

import java.util.ArrayList;
import java.util.List;

/**
 * The racks a team shoots at.
 */
public class Racks {
	private List<Rack> racks = new ArrayList<Rack>();

	void add(Rack rack) {
		racks.add(rack);
	}

	public int getNumRacks() {
		return racks.size();
	}

	public Rack getRack(int i) {
		return racks.get(i);
	}

	public int getNumCupsLeft() {
		int left = 0;
		for (Rack rack : racks) {
			for (int i = 0; i < rack.getNumCups(); i++) {
				if (rack.getCup(i).isFull()) {
					left++;
				}
			}
		}
		return left;
	}
}
