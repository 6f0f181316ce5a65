/*
 * Builds a welcome panel with a splash image, the league name and the number of game files waiting
 * in the game directory. It also holds an alert line that other code can set later through
 * setAlertMsg. Everything sits in one GridBag: the image across the top, then two label/value
 * rows, then the alert spanning the width.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.entity.PTLeague;
import com.ralnorel.desktop.entity.PTUserDB;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PTWelcomePanel extends JPanel {
	private static final long serialVersionUID = -702311286049115022L;

	/**
	 * Created first in the constructor, so setAlertMsg works as soon as construction ends.
	 */
	private JLabel alertMsg;
	
	public void setAlertMsg(String msg) {
		this.alertMsg.setText(msg);
	}
	
	public PTWelcomePanel(PTLeague league) {
		alertMsg = new JLabel(" ");
		
		setLayout(new GridBagLayout());
		setBackground(PTConstants.APP_BACKGROUND);

		GridBagConstraints c = new GridBagConstraints();
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(PTConstants.WELCOME_TITLE),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		int x = 0;
		c.insets = new Insets(20, 20, 20, 20);
		c.gridx = x;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		
		URL imageURL = PTDesktop.class.getResource(PTConstants.SPLASH_URL);

		// A missing image resource just leaves the image row out.
		if (imageURL != null) {
			ImageIcon icon = new ImageIcon(imageURL);
			add(new JLabel(icon), c);
		}

		x = 0;
		c.insets = new Insets(5, 0, 0, 5);
		c.gridx = x;
		c.gridy++;
		c.gridwidth = 1;
		
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.LINE_END;
		add(new JLabel(PTConstants.WELCOME_LEAGUE), c);
		
		x++;
		c.gridx = x;
		c.anchor = GridBagConstraints.LINE_START;
		JLabel jl = new JLabel();
		// A null league shows ERR_NO_LEAGUE in the value cell instead.
		if (league != null) {
			jl.setText(league.getName());
		} else {
			jl.setText(PTConstants.ERR_NO_LEAGUE);
		}
		jl.setForeground(Color.RED.darker());
		add(jl, c);
		
		x = 0;
		c.gridx = x;
		c.gridy++;
		c.anchor = GridBagConstraints.LINE_END;
		add(new JLabel(PTConstants.WELCOME_GAMES), c);
		
		x++;
		c.gridx = x;
		c.anchor = GridBagConstraints.LINE_START;
		
		// count stays 0 if the directory is absent or reading it throws; only names matching
		// GAME_COMP_STR count, the same pattern the sync panel uploads.
		int count = 0;
		try {
			File file = new File(PTUserDB.class.getResource(PTConstants.GAMEDIR_URL).getFile());
			if (file.isDirectory()) {
				String[] files = file.list();
		    	for (int i = 0; i < files.length; i++) {
		    		if (files[i].matches(PTConstants.GAME_COMP_STR)) {
		    			count++;
		    		}
		    	}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		jl = new JLabel(String.valueOf(count));
		jl.setForeground(Color.RED.darker());
		add(jl, c);

		c.gridy++;
		c.gridx = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.CENTER;
		alertMsg.setForeground(Color.RED.darker());
		add(alertMsg, c);
	}

}
