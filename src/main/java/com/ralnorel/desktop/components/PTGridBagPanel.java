/*
 * Starts a panel with GridBagLayout and the application background, for callers that add their own
 * constraints.
 */
package com.ralnorel.desktop.components;

import com.ralnorel.desktop.PTConstants;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class PTGridBagPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public PTGridBagPanel() {
		super();
		setLayout(new GridBagLayout());
		setBackground(PTConstants.APP_BACKGROUND);
	}
}
