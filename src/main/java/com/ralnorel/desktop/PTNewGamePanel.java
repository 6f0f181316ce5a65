/*
 * Builds a new-game form for one league and checks it before handing it off. The constructor lays
 * out the league name, a game-type radio group and four player lists, one per team slot, each
 * filled with the league's users whose expiration date is still ahead. Only this panel's own
 * submit button triggers actionPerformed, which looks for repeated players by comparing list
 * indices. If that check passes, it fires a property change on the enclosing PTDesktop. The
 * desktop can then read the chosen players and game type through the getters.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.entity.NoCaseString;
import com.ralnorel.desktop.entity.PTLeague;
import com.ralnorel.desktop.entity.PTUser;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

public class PTNewGamePanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	
	private JRadioButton sixCupButton;
	private JRadioButton tenCupButton;
	private JRadioButton twelveCupButton;
	
	/**
	 * Six-cup starts selected, and the user cannot clear a radio group by clicking, so
	 * getSelection on this group is never null.
	 */
	private ButtonGroup bg;
	
	/**
	 * team1_player2 and team2_player2 hold a placeholder at index 0, so their indices run one
	 * ahead of team1_player1 and team2_player1 for the same user.
	 */
	private JComboBox team1_player1;
	private JComboBox team1_player2;
	private JComboBox team2_player1;
	private JComboBox team2_player2;
	
	private JButton submitButton;
	
	private Map<NoCaseString, PTUser> users;
	
	public PTNewGamePanel(PTLeague league) {
		setLayout(new GridBagLayout());
		setBackground(PTConstants.APP_BACKGROUND);
		GridBagConstraints c = new GridBagConstraints();
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(PTConstants.NEWGAME_TITLE), BorderFactory.createEmptyBorder(5,5,5,5)));
		int x = 0, y = 0;
		
		// This single constraints object is reused for every component, so each row sets gridx,
		// gridy, gridwidth and anchor again; REMAINDER makes a component span the rest of its row.
		c.insets = new Insets(20, 20, 20, 20);
		c.gridx = x;
		c.gridy = y;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// If the image resource is missing, this row stays empty and the later rows keep their
		// numbering from y = 1.
		URL imageURL = PTDesktop.class.getResource(PTConstants.SPLASH_URL);
		if (imageURL != null) {
			ImageIcon icon = new ImageIcon(imageURL);
			add(new JLabel(icon), c);
		}
		
		
		y++; x = 0;
		c.insets = new Insets(5,0,0,5);
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.NEWGAME_LEAGUE), c);
		
		x++;		
		c.gridx = x;
		c.gridy = y;
		c.anchor = GridBagConstraints.WEST;
		JLabel jl = new JLabel(league.getName());
		jl.setForeground(Color.RED.darker());
		add(jl, c);
		
		y++; x = 0;
		
		sixCupButton = new JRadioButton(PTConstants.NEWGAME_6CUP);
		sixCupButton.setSelected(true);
		sixCupButton.setBackground(PTConstants.APP_BACKGROUND);
		// These commands, "1", "2" and "3", are what getGameType returns for six, ten and twelve
		// cups.
		sixCupButton.setActionCommand("1");
		
		tenCupButton = new JRadioButton(PTConstants.NEWGAME_10CUP);
		tenCupButton.setBackground(PTConstants.APP_BACKGROUND);
		tenCupButton.setActionCommand("2");
		
		twelveCupButton = new JRadioButton(PTConstants.NEWGAME_12CUP);
		twelveCupButton.setBackground(PTConstants.APP_BACKGROUND);
		twelveCupButton.setActionCommand("3");
		
		bg = new ButtonGroup();
		bg.add(sixCupButton);
		bg.add(tenCupButton);
		bg.add(twelveCupButton);
		
		c.gridx = x;
		c.gridy = y;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.NEWGAME_GAME_TYPE), c);
		x++;
		c.gridx = x;
		c.anchor = GridBagConstraints.WEST;
		add(sixCupButton, c);
		x++;
		c.gridx = x;
		add(tenCupButton, c);
		x++;
		c.gridx = x;
		add(twelveCupButton, c);
		
		
		y++; x = 0;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(new JSeparator(JSeparator.HORIZONTAL), c);
		// Fill goes back to NONE so that only the separators stretch across the grid.
		c.fill = GridBagConstraints.NONE;
		
		y++; x = 0;
		
		users = league.getUserNames();
		
		DefaultComboBoxModel model1 = new DefaultComboBoxModel();
		DefaultComboBoxModel model2 = new DefaultComboBoxModel();
		DefaultComboBoxModel model3 = new DefaultComboBoxModel();
		DefaultComboBoxModel model4 = new DefaultComboBoxModel();
		
		PTUser defaultUser = new PTUser();
		defaultUser.setName("-- Select --");
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		// Only the second-player lists get the placeholder entry, so their indices are shifted by one
		model2.addElement(defaultUser);
		model4.addElement(defaultUser);
		// All four lists are filled in the same loop and in the same order. A user at index i in
		// model1 or model3 is therefore at index i + 1 in model2 or model4, and actionPerformed
		// relies on that offset.
		for (Map.Entry<NoCaseString, PTUser> userEntry : users.entrySet()) {
			try {
				// The date is parsed as local midnight at the start of that day. A user whose
				// expiration date is today has already passed that instant and is left out. A date
				// that fails to parse, or is null, throws before any addElement, so that user is
				// printed to stderr and skipped.
				if (sdf.parse(userEntry.getValue().getExpiration_date()).getTime() > System.currentTimeMillis()) {
			model1.addElement(userEntry.getValue());
			model2.addElement(userEntry.getValue());
			model3.addElement(userEntry.getValue());
			model4.addElement(userEntry.getValue());
				}
			} catch (Exception e) {
				e.printStackTrace(System.err);
			}
		}
		
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.NEWGAME_TEAM1PLAYER1), c);
		x++;		
		c.gridx = x;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.WEST;
		team1_player1 = new JComboBox(model1);
		// A league whose members have all expired leaves this list empty, with nothing to select.
		if (model1.getSize() > 0)
			team1_player1.setSelectedIndex(0);
		team1_player1.setBackground(PTConstants.APP_BACKGROUND);
		add(team1_player1, c);
		y++;
		// Moves back to the label column for the next row.
		x--;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.NEWGAME_TEAM1PLAYER2), c);
		x++;		
		c.gridx = x;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.WEST;
		team1_player2 = new JComboBox(model2);
		// Index 0 is the placeholder, which always exists, so this call is safe even when no user
		// is active.
		team1_player2.setSelectedIndex(0);
		team1_player2.setBackground(PTConstants.APP_BACKGROUND);
		add(team1_player2, c);
		
		y++; x = 0;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(new JSeparator(JSeparator.HORIZONTAL), c);
		c.fill = GridBagConstraints.NONE;
		
		y++; x = 0;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.NEWGAME_TEAM2PLAYER1), c);
		x++;		
		c.gridx = x;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.WEST;
		team2_player1 = new JComboBox(model3);
		// A league whose members have all expired leaves this list empty, with nothing to select.
		if (model3.getSize() > 0)
			team2_player1.setSelectedIndex(0);
		team2_player1.setBackground(PTConstants.APP_BACKGROUND);
		add(team2_player1, c);
		y++;
		x--;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.NEWGAME_TEAM2PLAYER2), c);
		x++;		
		c.gridx = x;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.WEST;
		team2_player2 = new JComboBox(model4);
		team2_player2.setSelectedIndex(0);
		team2_player2.setBackground(PTConstants.APP_BACKGROUND);
		add(team2_player2, c);
		
		y++; x = 0;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(new JSeparator(JSeparator.HORIZONTAL), c);
		c.fill = GridBagConstraints.NONE;
		
		
		y++; x = 0;
		c.gridx = x;
		c.gridy = y;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		submitButton = new JButton(PTConstants.NEWGAME_SUBMIT);
		submitButton.addActionListener(this);
		add(submitButton, c);
		c.gridy++;
		add(new JLabel("<html>Users in this league whose account has expired will not show up in the player lists.<br>" +
				"  Those users must log in to the web site and extend their membership.  <br>After they have renewed, refresh " +
				"the user information using the option under the Synchronize menu."), c);
	}
	
	/**
	 * Each getter casts the currently selected list item to PTUser. For the second-player lists
	 * this can be the placeholder when nothing has been picked.
	 */
	public String getT1P1() {
		return ((PTUser)team1_player1.getSelectedItem()).getId();
	}
	
	/**
	 * The N variants return the user's display text, which is the same text the combo box shows.
	 */
	public String getT1P1N() {
		return ((PTUser)team1_player1.getSelectedItem()).toString();
	}
	
	public String getT1P2() {
		return ((PTUser)team1_player2.getSelectedItem()).getId();
	}
	
	public String getT1P2N() {
		return ((PTUser)team1_player2.getSelectedItem()).toString();
	}
	
	public String getT2P1() {
		return ((PTUser)team2_player1.getSelectedItem()).getId();
	}
	
	public String getT2P1N() {
		return ((PTUser)team2_player1.getSelectedItem()).toString();
	}
	
	public String getT2P2() {
		return ((PTUser)team2_player2.getSelectedItem()).getId();
	}
	
	public String getT2P2N() {
		return ((PTUser)team2_player2.getSelectedItem()).toString();
	}
	
	public String getGameType() {
		return bg.getSelection().getActionCommand();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// A JButton's action command defaults to its text, and submitButton's text is
		// NEWGAME_SUBMIT, so this branch runs on clicks of that button.
		if (evt.getActionCommand().equals(PTConstants.NEWGAME_SUBMIT)) {
			String errorMsg = "";
			// Checks for the same user in both team 1 slots. For example, if team1_player1 is at
			// index 2 and team1_player2 is at index 3, both slots hold the same user and the error
			// is added. Index 0 in team1_player2 means no second player, so it never conflicts.
			if (team1_player2.getSelectedIndex() != 0 && team1_player2.getSelectedIndex() == team1_player1.getSelectedIndex() + 1)
				errorMsg+=PTConstants.NEWGAME_ERR_T1P1_T1P2 + "\n";
			// The first-player lists share the same indexing and are compared directly. Because of
			// else-if, at most one of the two team 2 player 1 errors is reported.
			if (team1_player1.getSelectedIndex() == team2_player1.getSelectedIndex())
				errorMsg+=PTConstants.NEWGAME_ERR_T2P1_T1P1 + "\n";
			else if (team1_player2.getSelectedIndex() != 0 && team1_player2.getSelectedIndex() == team2_player1.getSelectedIndex() +1)
				errorMsg+=PTConstants.NEWGAME_ERR_T2P1_T1P2 + "\n";
			// Only the first matching team 2 player 2 conflict is reported. team1_player2 and
			// team2_player2 are both shifted, so they compare directly; requiring team2_player2 to
			// be nonzero keeps two unpicked placeholders from counting as a clash.
			if (team2_player2.getSelectedIndex() != 0 && team1_player1.getSelectedIndex() + 1 == team2_player2.getSelectedIndex())
				errorMsg+=PTConstants.NEWGAME_ERR_T2P2_T1P1 + "\n";
			else if (team2_player2.getSelectedIndex() != 0 && team1_player2.getSelectedIndex() == team2_player2.getSelectedIndex())
				errorMsg+=PTConstants.NEWGAME_ERR_T2P2_T1P2 + "\n";
			else if (team2_player2.getSelectedIndex() != 0 && team2_player1.getSelectedIndex() + 1 == team2_player2.getSelectedIndex())
				errorMsg+=PTConstants.NEWGAME_ERR_T2P2_T2P1 + "\n";
			
			// An empty message means no conflicts were found. The top-level ancestor must be a
			// PTDesktop for the cast to succeed. The old value (-1) and new value (0) differ, so
			// the property change is delivered to listeners.
			if (!errorMsg.equals(""))
				JOptionPane.showMessageDialog(getTopLevelAncestor(), errorMsg, "Error", JOptionPane.ERROR_MESSAGE);
			else
				((PTDesktop)getTopLevelAncestor()).firePropertyChange(PTConstants.APP_NEWGAME_SUBMIT, -1L, 0L);
		}
	}

}
