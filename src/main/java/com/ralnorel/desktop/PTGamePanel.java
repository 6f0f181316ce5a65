/*
 * Builds one game of the chosen size from the selected players and league and lays out its three
 * views in a grid: the rack view on the left spanning two rows, the game log top right and the
 * stats bottom right. The three panels share one game object and hold references to each other,
 * and updateSize passes a resize request to each after the frame has been sized.
 */
package com.ralnorel.desktop;

import com.ralnorel.system.game.GameSix;
import com.ralnorel.system.game.GameTen;
import com.ralnorel.system.game.GameTwelve;
import com.ralnorel.system.game.GameX;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class PTGamePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	PTRackPanel rackPanel;
	PTStatPanel statPanel;
	PTLogPanel logPanel;
	
	/**
	 * Constructor creates the game and lays out the rack, log and stat panels.
	 */
	public PTGamePanel(String gameType, String t1p1, String t1p1_n, String t1p2, String t1p2_n,
			String t2p1, String t2p1_n, String t2p2, String t2p2_n, String league) {
		// Create The Game (1 = six cup, 2 = ten cup, 3 = twelve cup)
		try {
			GameX theGame = null;
			switch(Integer.parseInt(gameType)) {
				case 1: theGame = new GameSix(gameType, league, "-1", "-2", t1p1, t1p1_n, t1p2, t1p2_n, t2p1, t2p1_n, t2p2, t2p2_n, "", ""); break;
				case 2: theGame = new GameTen(gameType, league, "-1", "-2", t1p1, t1p1_n, t1p2, t1p2_n, t2p1, t2p1_n, t2p2, t2p2_n, "", ""); break;
				case 3: theGame = new GameTwelve(gameType, league, "-1", "-2", t1p1, t1p1_n, t1p2, t1p2_n, t2p1, t2p1_n, t2p2, t2p2_n, "", ""); break;
			}
			// Create Panels
			this.statPanel = new PTStatPanel(theGame);
			this.logPanel = new PTLogPanel(theGame, this.statPanel);
			this.rackPanel = new PTRackPanel(theGame, this.logPanel, statPanel);
			this.logPanel.setRackPanel(rackPanel);
			
			// Define Layout
			setLayout(new GridBagLayout());
			setBackground(PTConstants.APP_BACKGROUND);
			
			// Add Components
			GridBagConstraints c = new GridBagConstraints();
			int x = 0, y= 0;
			c.insets = new Insets(5,5,5,5);
			c.fill = GridBagConstraints.BOTH;
			c.weightx = 0.5;
			
			// Add Rack Panel
			c.gridx = x;
			c.gridy = y;
			c.gridheight = 2;
			c.weighty = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			add(rackPanel,c);
			
			// Add Log Panel
			x++;
			c.gridheight = 1;
			c.gridx = x;
			c.weighty = 0.5;
			c.anchor = GridBagConstraints.NORTHEAST;
			add(logPanel,c);
			y++;
			
			// Add Stat Panel
			x = 0;
			x++;
			c.gridx = x;
			c.gridy = y;
			c.anchor = GridBagConstraints.SOUTHEAST;
			add(statPanel,c);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The frame calls this after packAndShow, so each child panel sizes itself against the frame's
	 * final fixed size.
	 */
	public void updateSize() {
		rackPanel.updateSize();
		logPanel.updateSize();
		statPanel.updateSize();
	}
}
