/*
 * Shows both teams' in-game shot statistics as one HTML table inside a bordered label. The teams
 * are taken from the game once in the constructor, and refreshStatPanel rebuilds the HTML from
 * their current values; the rack panel calls it after each recorded shot. For each team it lists
 * player 1's name, shots taken, hits and shot percentage, and adds player 2's rows only when the
 * team has a second name.
 */
package com.ralnorel.desktop;

import com.ralnorel.system.game.GameX;
import com.ralnorel.system.game.Team;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Utility to show information relevant to the game.
 * Effectively used a the InGame panel
 * 
 */
public class PTStatPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private JLabel statLabel;
	private Team team1;
	private Team team2;
	
    /**
     * The label is built with the current stats and kept in statLabel, so a refresh only replaces
     * its text.
     */
    public PTStatPanel(GameX newGame) {
		setLayout(new GridBagLayout());
	    setBackground(PTConstants.APP_BACKGROUND);
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(PTConstants.STAT_TITLE),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		team1 = (Team) newGame.getT1();
		team2 = (Team) newGame.getT2();
		
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		statLabel = new JLabel(generateStatHtml());
		statLabel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0),1));	
		add(statLabel, c);
	}

    public void refreshStatPanel() {
    	statLabel.setText(generateStatHtml());
    }
    
    /**
     * Values are joined in by string concatenation, so a null player 1 name prints as null; the
     * shot percentage comes from the team's getter with a percent sign appended.
     */
    private String generateStatHtml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<html><body style='margin: 0px; font-family: Tahoma;font-size: 11pt;text-align:left;'>");
		sb.append("<table cellspacing='0' cellpadding='2' width='300'>");
		sb.append("<tr><th style='color: #ffffff;background-color: #003366;'><b>In Game Stats</b></th></tr>");
		//Team 1 info
		sb.append("<tr><td style='background-color: #ececec;'><b>Team 1:</b></td></tr>");
		sb.append("<tr><td>" + team1.getP1N() + "</td></tr>");
		sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shots Taken: <b color='#990000'>" + team1.getP1S() + "</b></td></tr>");
		sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Hits: <b color='#990000'>" + team1.getP1H() + "</b></td></tr>");
		sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shot %: <b color='#990000'>" + team1.getPlayer1_shotperc() + "%</b></td></tr>");
		
		// A team without a second player name gets no player 2 rows.
		if (team1.getP2N() != null) {
			sb.append("<tr><td>" +  team1.getP2N() + "</td></tr>");
			sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shots Taken: <b color='#990000'>" +  team1.getP2S() + "</b></td></tr>");
			sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Hits: <b color='#990000'>" + team1.getP2H() + "</b></td></tr>");
			sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shot %: <b color='#990000'>" + team1.getPlayer2_shotperc() + "%</b></td></tr>");
		}
		
		//Team 2 info
		sb.append("<tr><td style='background-color: #ececec;'><b>Team 2:</b></td></tr>");
		
		sb.append("<tr><td>" + team2.getP1N() + "</td></tr>");			
		sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shots Taken: <b color='#990000'>" + team2.getP1S() + "</b></td></tr>");
		sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Hits: <b color='#990000'>" + team2.getP1H() + "</b></td></tr>");
		sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shot %: <b color='#990000'>" + team2.getPlayer1_shotperc() + "%</b></td></tr>");
		
		if (team2.getP2N() != null) {
			sb.append("<tr><td>" + team2.getP2N() + "</td></tr>");
			sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shots Taken: <b color='#990000'>" +  team2.getP2S() + "</b></td></tr>");
			sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Hits: <b color='#990000'>" + team2.getP2H() + "</b></td></tr>");			
			sb.append("<tr><td>&nbsp;&nbsp;&nbsp;&nbsp;Shot %: <b color='#990000'>" + team2.getPlayer2_shotperc() + "%</b></td></tr>");
		}		
		sb.append("</table>");
		sb.append("</body></html>");
		
		return sb.toString();
    }
    
    /**
     * Sets only the current size, whereas the rack panel's updateSize also sets a preferred size.
     */
    public void updateSize() {
    	setSize(new Dimension(375, 290));
    }
}
