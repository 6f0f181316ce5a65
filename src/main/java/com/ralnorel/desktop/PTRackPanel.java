/*
 * Draws both teams' cup racks as clickable icon buttons, with team 1's racks above a logo and team
 * 2's below, and turns button clicks into game actions. refreshPanel rebuilds the whole view from
 * the teams' racks each time it is called. initPanel lays out one team's players, shot buttons and
 * racks, and the rack renderers place the cups in a staggered triangle. Clicking a full cup stores
 * its rack, team and cup in shared fields, which the Hit, Knock Over and Double Cup listeners then
 * read. After a shot is recorded, the log and stat panels are refreshed.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.components.PTButton;
import com.ralnorel.desktop.components.PTGridBagPanel;
import com.ralnorel.desktop.components.PTIconButton;
import com.ralnorel.desktop.components.PTRadioButton;
import com.ralnorel.desktop.game.PTGameActions;
import com.ralnorel.system.game.GameX;
import com.ralnorel.system.game.Rack;
import com.ralnorel.system.game.Team;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * GUI to manage the playing of a game
 * - select the player
 * - the hit cup
 * - double cups
 * - miss shots
 * - etc
 * 
 *
 */
public class PTRackPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Taken from the game once in the constructor; refreshPanel keeps reading them even after game
	 * is set to null at the end of a game.
	 */
	private Team team1, team2;
	private GameX game;
	private JPanel topPanel;
	private JPanel bottomPanel;
	private PTStatPanel _statPanel;
	private PTLogPanel _logPanel;
	/**
	 * Replaced on every renderPlayers call, so after a refresh they hold the newly built radio
	 * buttons; Hit and Miss read the shooter's id from the selected button's mnemonic.
	 */
	private ButtonGroup _team1Group;
	private ButtonGroup _team2Group;
	/**
	 * Cup selection written by SelectCupActionListener; currentTeam 0, its initial value, means no
	 * cup is selected, and Hit, Knock Over and Double Cup check for it before acting.
	 */
	private int currentRack;
	private int currentTeam;
	private int currentCup;
	
	/**
	 * The panels and teams must be assigned before refreshPanel, which builds the view from team1
	 * and team2 and wires listeners that refresh the log and stat panels.
	 */
	public PTRackPanel(GameX newGame, PTLogPanel logPanel, PTStatPanel statPanel) {
		
		_logPanel = logPanel;
		_statPanel = statPanel;
		
		game = newGame;
		team1 = (Team) newGame.getT1();
		team2 = (Team) newGame.getT2();
		refreshPanel();
	}
	
	
	public void refreshPanel() {
		// Everything is rebuilt from scratch, so a highlighted cup and a chosen player are lost on
		// each refresh, with player 1 selected again.
		removeAll();
		setLayout(new GridBagLayout());
	    setBackground(PTConstants.APP_BACKGROUND);
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(PTConstants.RACK_TITLE),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
	
		GridBagConstraints c = new GridBagConstraints();
		int y = 0;
		c.gridx = 0;
		c.gridy = y++;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.NORTH;
		
		// Team 1 uses up false, so its racks come first, with the apex at the bottom, and its shot
		// buttons and players sit below them.
		topPanel = initPanel(false, team1, 1);
		add(topPanel, c);

		c.gridy = y++;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		c.ipady = 5;
		c.weighty = 3.0;
		
		// The logo row is only filled when the resource is found.
		URL imageURL = PTRackPanel.class.getResource(PTConstants.LOGO_TRANS_URL);
		if (imageURL != null) {
			ImageIcon icon = new ImageIcon(imageURL);
			add(new JLabel(icon), c);
		}
		
		//End game button
		c.fill = GridBagConstraints.NONE;
		c.gridy = y++;
		// Both teams out of cups gives an Overtime button; only one team out gives End Game with
		// that team's number, e.g. 1 when team 1 has no cups left; otherwise this row gets no
		// button.
		if (team1.getRacks().getNumCupsLeft() == 0) {
			if (team2.getRacks().getNumCupsLeft() == 0) { // Add Overtime button
				JButton overtimeButton = new PTButton("Click for Overtime");
				overtimeButton.setPreferredSize(new Dimension(150, 20));
				overtimeButton.addActionListener(new OvertimeActionListener());
				add(overtimeButton, c);
			} else { // Add End Game button
				JButton endGameButton = new PTButton("End Game");
				endGameButton.addActionListener(new EndGameActionListener(1, this));
				add(endGameButton, c);
			}
		} else {
			if (team2.getRacks().getNumCupsLeft() == 0) { // Add End Game button
				JButton endGameButton = new PTButton("End Game");
				endGameButton.addActionListener(new EndGameActionListener(2, this));
				add(endGameButton, c);
			}
		}

		c.weighty = 1.0;
		c.ipady = 0;
		c.gridy = y++;
		c.anchor = GridBagConstraints.SOUTH;
		c.fill = GridBagConstraints.NONE;
		
		// Team 2 uses up true: players and shot buttons first, then racks with the apex at the
		// top.
		bottomPanel = initPanel(true, team2, 2);
		add(bottomPanel, c);
		// Hiding and showing the panel again makes the rebuilt children get laid out and shown.
		setVisible(false);
		setVisible(true);
	}
	
	
	/**
	 * Each rack gets its own grid column, and the player row and shot-button row span all rack
	 * columns, above the racks when up is true and below otherwise. The button row is passed !up,
	 * so the up layout shows the SHOOT_DOWN image and the other layout shows SHOOT_UP.
	 */
	public JPanel initPanel(boolean up, Team team, int teamIndex) {
		
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBackground(PTConstants.APP_BACKGROUND);
		
		GridBagConstraints c = new GridBagConstraints();
		JPanel[] innerPanels = new PTGridBagPanel[team.getRacks().getNumRacks()];
		int y = 0;
		int x = 0;
		int k = 0;
		
		if (up) {
			c.gridwidth = team.getRacks().getNumRacks();
			c.gridy = y++;
			c.gridx = 0;
			JPanel playerPanel = new PTGridBagPanel();
			panel.add(playerPanel, c);
			renderPlayers(playerPanel, team, teamIndex);
			
			c.gridy = y++;
			
			JPanel buttonPanel = new PTGridBagPanel();
			panel.add(buttonPanel, c);
			renderGameButtons(buttonPanel, !up);			
		}

		c.gridwidth = 1;
		c.gridy = y++;
		c.anchor = GridBagConstraints.NORTH;
		
		while (k < team.getRacks().getNumRacks()) {
			innerPanels[k] = new PTGridBagPanel();
			c.gridx = x++;
			c.anchor = GridBagConstraints.CENTER;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.weightx = 1.0;
			panel.add(innerPanels[k], c);
			initRackInPanel(innerPanels[k], team.getRacks().getRack(k), up, k, teamIndex);
			k++;
		}
		
		if (!up) {
			c.gridwidth = team.getRacks().getNumRacks();
			c.gridy = y++;
			c.gridx = 0;
			
			JPanel buttonPanel = new PTGridBagPanel();
			panel.add(buttonPanel, c);
			renderGameButtons(buttonPanel, !up);
			
			JPanel playerPanel = new PTGridBagPanel();
			// Puts the player row one row below the button row.
			c.gridy++;
			panel.add(playerPanel, c);
			renderPlayers(playerPanel, team, teamIndex);
		}

		return panel;
	}

	/**
	 * The row count comes from doubling i from 1 while it stays within the cup count, i.e.
	 * floor(log2(cups)) + 1: 10 cups give i = 1, 2, 4, 8 and 4 rows, 6 cups give 3 rows and 3 cups
	 * give 2 rows, the row counts of those triangles.
	 */
	public void initRackInPanel(JPanel panel, Rack rack, boolean up, int rackIndex, int teamIndex) {
		int numCells = rack.getNumCups();
		int numRows = 0;
		int i = 1;
		while (i <= numCells) {
			i += i;
			numRows++;
		}
		
		// Taken before the width change below, so renderRackDown starts from the true last cup
		// index, 9 for a 10-cup rack.
		int position = numCells - 1;
		// A 10-cup triangle's widest row uses j = 1, 3, 5, 7, each two columns wide, so 8 columns
		// suffice; 6- and 3-cup racks already fit their own count.
		if (numCells == 10) { numCells = 8; }
		int y = 0;
		
		if (up) {
			
			// Up stacks triangle, spacer row and Miss button; the else branch reverses that order
			// so the Miss button is on top.
			y = renderRackUp(panel, numRows, numCells, rack, y, rackIndex, teamIndex);
			y++;
			// CREATE THE SPACER ROW
			renderSpacerRow(numCells, y, panel);
			y++;
			// CREATE THE MISS BUTTON ROW
			renderMissButton(y, panel, rackIndex, teamIndex);
		} else {
			// CREATE THE MISS BUTTON ROW
			renderMissButton(y, panel, rackIndex, teamIndex);
			y++;
			// CREATE THE SPACER ROW
			renderSpacerRow(numCells, y, panel);
			y++;
			
			renderRackDown(panel, numRows, numCells, position, rack, y,
					rackIndex, teamIndex);

		}
	}

	/**
	 * Row i holds cups at j from numRows-i to numRows+i in steps of two, each two columns wide, so
	 * successive rows are offset by one column. For 10 cups (4 rows, 8 columns) row 0 has j=4, row
	 * 1 has 3 and 5, row 2 has 2, 4, 6 and row 3 has 1, 3, 5, 7, numbered 0 to 9 in that order. A
	 * 3-cup rack is drawn in its own sub-panel at row y, larger racks straight into panel; returns
	 * the row after the sub-panel or after the last cup row.
	 */
	private int renderRackUp(JPanel panel, int numRows, int numCells, Rack rack, int y, int rackIndex, int teamIndex) {

		int cy = 0;
		JPanel rackPanel;
		if (numRows == 2) { 
			rackPanel = new PTGridBagPanel();

			GridBagConstraints rc = new GridBagConstraints();
			rc.gridx = 0;
			rc.gridwidth = GridBagConstraints.REMAINDER;
			rc.fill = GridBagConstraints.HORIZONTAL;
			rc.anchor = GridBagConstraints.CENTER;
			rc.gridy = y++;
			panel.add(rackPanel, rc);
		} else {
			rackPanel = panel;
			cy = y;
		}
		
		GridBagConstraints c = new GridBagConstraints();
		int x = 0;
		int position = 0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 0.0;
		
		for (int i = 0; i < numRows; i++) {
			c.gridy = cy++;
	
			x = 0;
			for (int j = 1; j <= numCells; j++) {
				c.gridx = x++;
				// The j++ below plus the loop step moves j by two per cup, and the extra x++ keeps
				// x at j-1, so gridx follows j.
				if (j >= numRows - i && j <= numRows + i) {
					c.gridwidth = 2;
					x++;
					URL imageURL;
					if (rack.getCup(position).isFull()) {
						imageURL = PTRackPanel.class.getResource(PTConstants.CUP_URL);
					} else {
						imageURL = PTRackPanel.class.getResource(PTConstants.EMPTY_CUP_URL);
					}
					if (imageURL != null) {
						PTIconButton icon = new PTIconButton(imageURL);
						if (rack.getCup(position).isFull()) {
							icon.addActionListener(new SelectCupActionListener(rackIndex, teamIndex, position));
						}						
						rackPanel.add(icon, c);
					}
					// Advances even when the image is missing, so indices stay aligned with the
					// rack; only full cups got a listener, so empty cups show but cannot be
					// selected.
					position++;
					j++;
				}
			}
		}
		if (numRows == 2) { 
			return y;
		}
		return cy;
	}
	
	/**
	 * Rows run from widest to apex and position counts down from the last cup, so in both layouts
	 * the apex is cup 0 and the rack appears turned half a circle. Cells outside the triangle are
	 * filled with 20x40 empty-cup buttons one column wide and no listener, and a 3-cup rack's
	 * sub-panel gets an 80x80 preferred size.
	 */
	private void renderRackDown(JPanel panel, int numRows, int numCells,
			int position, Rack rack, int y, int rackIndex, int teamIndex) {

		int cy = 0;
		JPanel rackPanel;
		
		if (numRows == 2) { 
			rackPanel = new PTGridBagPanel();
			rackPanel.setPreferredSize(new Dimension(80, 80));
			GridBagConstraints rc = new GridBagConstraints();
			rc.gridx = 0;
			rc.gridwidth = GridBagConstraints.REMAINDER;
			rc.fill = GridBagConstraints.HORIZONTAL;
			rc.anchor = GridBagConstraints.CENTER;
			rc.gridy = y++;
			panel.add(rackPanel, rc);
		} else {
			rackPanel = panel;
			cy = y;
		}

		GridBagConstraints c = new GridBagConstraints();
		int x = 0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 0.0;
		
		for (int i = numRows - 1; i >= 0; i--) {
			c.gridy = cy++;
	
			x = 0;
			for (int j = 1; j <= numCells; j++) {
				c.gridx = x++;
				if (j < numRows - i || j > numRows + i) {
					URL imageURL = PTRackPanel.class.getResource(PTConstants.EMPTY_CUP_URL);
					PTIconButton icon = new PTIconButton(imageURL);
					icon.setPreferredSize(new Dimension(20, 40));
					c.gridwidth = 1;
					rackPanel.add(icon, c);
				} else {
					c.gridwidth = 2;
					x++;
					URL imageURL;
					if (rack.getCup(position).isFull()) {
						imageURL = PTRackPanel.class.getResource(PTConstants.CUP_URL);
					} else {
						imageURL = PTRackPanel.class.getResource(PTConstants.EMPTY_CUP_URL);
					}
					if (imageURL != null) {
						PTIconButton icon = new PTIconButton(imageURL);
						if (rack.getCup(position).isFull()) {
							icon.addActionListener(new SelectCupActionListener(rackIndex, teamIndex, position));
						}
						rackPanel.add(icon, c);
					}
					position--;
					j++;
				}
			}
		} // outer for
	}
	
	/**
	 * Adds m blank 20x5 labels across row y: a width of 2 or 3 gives 4, 4 to 6 gives 6, 7 to 10
	 * gives 8, and any other value, such as a 1-cup rack, adds none.
	 */
	private void renderSpacerRow(int gridWidth, int y, JPanel panel) {
		int m = 0;
		
		switch (gridWidth) {
		case 2: // fall through
		case 3: m = 4; break;
		case 4: //fall through
		case 5: //fall through
		case 6: m = 6; break;
		case 7: //fall through
		case 8: //fall through
		case 9: //fall through
		case 10: m = 8; break;
		}
		
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = y;
		c.ipady = 2;
		int x = 0;
		while (m > 0) {
			c.gridx = x++;
			JLabel blank = new JLabel();
			blank.setPreferredSize(new Dimension(20, 5));
			
			panel.add(blank, c);
			m--;
		}
	}
	
	/**
	 * Hit, Knock Over and Double Cup sit between two copies of the direction image; gridx still
	 * advances when the image is missing, leaving its cell empty.
	 */
	private void renderGameButtons(JPanel panel, boolean up) {
		URL imageURL = PTRackPanel.class.getResource(up ? PTConstants.SHOOT_UP : PTConstants.SHOOT_DOWN);
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
		if (imageURL != null) {
			panel.add(new PTIconButton(imageURL), c);
		}
		
		c.gridx++;
		JButton hitButton = new PTButton("Hit");
		hitButton.addActionListener(new HitShotActionListener());
		panel.add(hitButton, c);
		
		c.gridx++;
		JButton koButton = new PTButton("Knock Over");
		koButton.addActionListener(new KnockedOverActionListener());
		panel.add(koButton, c);

		c.gridx++;
		JButton doubleCupButton = new PTButton("Double Cup");
		doubleCupButton.addActionListener(new DoubleCupActionListener(this));
		panel.add(doubleCupButton, c);
		
		c.gridx++;		
		if (imageURL != null) {
			panel.add(new PTIconButton(imageURL), c);
		}

	}
	
	/**
	 * Player 1 is preselected, so each group has a selection for Hit and Miss. The player's id is
	 * parsed as an int and stored as the mnemonic, which the listeners read back as the shooter
	 * id, so a non-numeric id throws NumberFormatException here. Player 2 is added only when the
	 * team has a second name.
	 */
	private void renderPlayers(JPanel panel, Team team, int teamIndex) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.ipady = 0;
		
		JRadioButton player1 = new PTRadioButton(team.getP1N());
		player1.setSelected(true);
		player1.setMnemonic(Integer.parseInt(team.getP1Id()));		
		panel.add(player1, c);
		
		ButtonGroup playerGroup = null;
		if (teamIndex == 1) {
			_team1Group = new ButtonGroup();
			playerGroup = _team1Group;
		} else {
			_team2Group = new ButtonGroup();
			playerGroup = _team2Group;
		}
		playerGroup.add(player1);
		
		if (team.getP2N() != null) {
			JRadioButton player2 = new PTRadioButton(team.getP2N());
			player2.setMnemonic(Integer.parseInt(team.getP2Id()));		
			playerGroup.add(player2);
			c.gridx++;
			panel.add(player2, c);
		}
	}
	
	/**
	 * The Miss button spans the remaining columns and is bound to one rack and team, not to the
	 * selected cup.
	 */
	private void renderMissButton(int y, JPanel panel, int rackIndex,
			int teamIndex) {
		// CREATE THE MISS BUTTON ROW
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = y;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		JButton missButton = new PTButton("Miss");
		missButton.addActionListener(new MissShotActionListener(rackIndex, teamIndex));
		panel.add(missButton, c);
	}
	
	/**
	 * Fixed size of 375 by 585 pixels.
	 */
	public void updateSize() {
		setPreferredSize(new Dimension(375,585));
		setSize(new Dimension(375,585));
	}
	
	/*
	 * Inner Classes
	 */
	
	private PTIconButton oldIcon = null;
	/**
	 * When a cup is selected prepare the shot
	 */
	public class SelectCupActionListener implements ActionListener {
		private int _rackIndex;
		private int _teamIndex;
	    private int _cupIndex;
		
		public SelectCupActionListener(int rackIndex, int teamIndex, int cupIndex) {
			_rackIndex = rackIndex;
			_teamIndex = teamIndex;
			_cupIndex = cupIndex;
		}
	
		/**
		 * Stores the selection, turns the previously highlighted button back to the full-cup image
		 * and shows this one with the hit image; oldIcon keeps the last highlighted button between
		 * clicks, and only full cups carry this listener, so the full image is the one to restore.
		 */
		public void actionPerformed(ActionEvent e) {
			//set current rack so that hit, miss, ko can take action 
			currentRack = _rackIndex;
			currentTeam = _teamIndex;
			currentCup = _cupIndex;
			
			if (oldIcon != null) {
				oldIcon.setIcon(new ImageIcon(PTRackPanel.class.getResource(PTConstants.CUP_URL)));
				oldIcon.repaint();
			}
			
			PTIconButton icon = (PTIconButton) e.getSource();
			icon.setIcon(new ImageIcon(PTRackPanel.class.getResource(PTConstants.HIT_CUP_URL)));
			icon.repaint();
			oldIcon = icon;
		}
	}

	/*
	 * Actions for game buttons
	 */
	
	/**
	 * This tells the program that the double cup button was clicked
	 * so the system can handle the double cup
	 */
	public class DoubleCupActionListener implements ActionListener {
		
		/**
		 * The rack panel itself, used only to reach the top-level window.
		 */
		private JPanel _gamePanel;
		
		public DoubleCupActionListener(JPanel gamePanel) {
			_gamePanel = gamePanel;
		}
		
		/**
		 * With a cup selected, records the double cup, reports the end-game state to the window
		 * through an APP_STATE property change, drops the game reference and rebuilds all three
		 * views. The cast throws ClassCastException if the top-level ancestor is not a PTDesktop.
		 */
		public void actionPerformed(ActionEvent e) {
			if (currentTeam > 0) {
				PTGameActions.doubleCup(game, currentRack, String.valueOf(currentCup), currentTeam);

				//make sure no one can try to make any more shots after 
				((PTDesktop)_gamePanel.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_ENDGAME);
				game = null;
				
				_logPanel.refreshLogPanel();
				_statPanel.refreshStatPanel();
				refreshPanel();
			}
		}
	}
	
	public class KnockedOverActionListener implements ActionListener {
		/**
		 * Does nothing until a cup has been selected.
		 */
		public void actionPerformed(ActionEvent e) {
			// The shot is recorded with player id "0", not the selected player.
			String playerId = "0";
			if (currentTeam > 0) {
				PTGameActions.recordShot(game, currentRack, String.valueOf(currentCup), currentTeam, playerId);
				_logPanel.refreshLogPanel();
				_statPanel.refreshStatPanel();
				refreshPanel();
				// The cup is emptied, so as after a Hit the next shot needs a new cup selection.
				currentTeam = 0;
			}
		}
	}
	
	public class OvertimeActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Runs with no check on the current state; the rebuilt view shows whatever racks the
			// teams hold afterwards.
			PTGameActions.overtime(game);
			refreshPanel();	
		}
	}
	
	public class EndGameActionListener implements ActionListener {
		
		/**
		 * Number of the team whose racks are empty, as chosen in refreshPanel.
		 */
		int _teamId;
		private JPanel _gamePanel;

		public EndGameActionListener(int teamId, JPanel gamePanel) {
			_teamId = teamId;
			_gamePanel = gamePanel;
		}
		
		/**
		 * Unlike Double Cup, this listener does not rebuild the rack, log or stat views.
		 */
		public void actionPerformed(ActionEvent e) {
			PTGameActions.endGame(game, _teamId);
			
			//make sure no one can try to make any more shots after 
			((PTDesktop)_gamePanel.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_ENDGAME);
			game = null;
		}
	}
	
	
	public class HitShotActionListener implements ActionListener {
		
		/**
		 * The shooter is the selected player of the team whose cup was picked; with no cup
		 * selected (currentTeam 0) nothing is recorded.
		 */
		public void actionPerformed(ActionEvent e) {
			String playerId = null;
			//get cup and player
			if (currentTeam == 1) {
				playerId = String.valueOf(_team1Group.getSelection().getMnemonic());
			} else if (currentTeam == 2) {
				playerId = String.valueOf(_team2Group.getSelection().getMnemonic());
			}
			
			if (playerId != null) {
				PTGameActions.recordShot(game, currentRack, String.valueOf(currentCup), currentTeam, playerId);
				_logPanel.refreshLogPanel();
				_statPanel.refreshStatPanel();
				refreshPanel();
				// Cleared after the refresh, so the next Hit or Knock Over needs a new cup click.
				currentTeam = 0;
			}
		}
	}
	
	public class MissShotActionListener implements ActionListener {
		private int _rackIndex;
		private int _teamIndex;
		
		public MissShotActionListener(int rackIndex, int teamIndex) {
			_rackIndex = rackIndex;
			_teamIndex = teamIndex;
		}
		
		/**
		 * Records a shot with a null cup for this rack's team, using that team's selected player;
		 * any team index other than 1 reads team 2's group. The rack view is not rebuilt and the
		 * cup selection is kept.
		 */
		public void actionPerformed(ActionEvent e) {
			String playerId = null;
			
			if (_teamIndex == 1) {
				playerId = String.valueOf(_team1Group.getSelection().getMnemonic());
			} else { 
				playerId = String.valueOf(_team2Group.getSelection().getMnemonic());
			} 
			
			PTGameActions.recordShot(game, _rackIndex, null, _teamIndex, playerId);
			_logPanel.refreshLogPanel();
			_statPanel.refreshStatPanel();
		}
	}
}
