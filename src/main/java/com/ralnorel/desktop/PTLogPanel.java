/*
 * Shows a game's recent shots as an HTML table inside one label, under an undo button. The
 * constructor reads the log from the given GameX and renders it once, and refreshLogPanel
 * re-renders it from the log's current entries. The undo listener calls PTGameActions.undoLastShot
 * and then refreshes this panel, the stat panel and the rack panel, in that order. setRackPanel
 * must have been called before the button is first pressed, because the listener calls
 * refreshPanel on that field.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.components.PTButton;
import com.ralnorel.desktop.entity.PTLeagueDB;
import com.ralnorel.desktop.game.PTGameActions;
import com.ralnorel.system.game.GameLog;
import com.ralnorel.system.game.GameX;
import com.ralnorel.system.game.LogEntry;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PTLogPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JLabel logLabel;
	private GameLog gl;
	private GameX game;

	private PTStatPanel _statPanel;
	private PTRackPanel _rackPanel;
	
	
	public PTLogPanel(GameX newGame,PTStatPanel statPanel){
		
		_statPanel=statPanel;
		
		setLayout(new GridBagLayout());
		setBackground(PTConstants.APP_BACKGROUND);
		setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createTitledBorder(PTConstants.LOG_TITLE), BorderFactory
				.createEmptyBorder(5, 5, 5, 5)));

		game=newGame;
		// Every entry rendered by generateLogHtml comes from this log's getLe list.
		gl=(GameLog) newGame.getGl();
		
		GridBagConstraints c = new GridBagConstraints();
		c.anchor=GridBagConstraints.CENTER;

		c.gridx = 0;
		c.gridy = 0;

		// Undo Last Shot Button
		JButton undoButton = new PTButton("Undo Last Shot");
		Dimension d = undoButton.getPreferredSize();
		// Keeps the button's natural height but fixes its preferred width at 120 pixels.
		d.setSize(120, d.getHeight());
		undoButton.setPreferredSize(d);

		undoButton.addActionListener(new UndoShotActionListener());
		add(undoButton, c);

		// Second row: vertical fill and a NORTH anchor keep the table at the top of its cell.
		c.gridy ++;
		c.fill=GridBagConstraints.VERTICAL;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.NORTH;
		
		// Log
		
		logLabel = new JLabel(generateLogHtml());
		logLabel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1));
		add(logLabel,c);
		
		
		
	}
	
	public void refreshLogPanel(){
		logLabel.setText(generateLogHtml());
	}
	
	public void setRackPanel(PTRackPanel rackPanel){
		_rackPanel=rackPanel;		
	}
	


	/**
	 * The result always has a header row plus seven body rows. With 3 entries, the first loop
	 * writes 3 filled rows and the padding loop writes 4 blank ones; with 10 entries, only entries
	 * 0 to 6 are shown and no padding is added.
	 */
	private String generateLogHtml() {
		
		StringBuffer sb = new StringBuffer("");
		
		sb.append("<html><body style='margin: 0px; font-family: Tahoma;font-size: 11pt;text-align:left;'>");
		sb.append("<table cellspacing='0' cellpadding='2' width='300'>");
		sb.append("<tr><th colspan='3' style='color: #ffffff;background-color: #003366;'><b>Game History</b></th></tr>");
		
		for (int i=0;i<7 && i<gl.getLe().size();i++) {
			LogEntry let=(LogEntry)gl.getLe().get(i);
		
			sb.append("<tr>");
		
	
			// A player ID of "0" leaves the name cell empty; any other ID is looked up in the
			// users map of the game's league.
			sb.append("<td>"+(!let.getP().equals("0")?PTLeagueDB.getLeagueByID(game.getLeague_id()).getUsers().get(let.getP()).getName():"")+"</td>");
			sb.append("<td>");
			// A hit with a player reads "Hit ", a hit with player "0" reads "Knocked Over ", and a
			// miss reads "Miss on" with no cup text after it.
			sb.append((let.isH())?(!let.getP().equals("0"))?"Hit ":"Knocked Over ":"Miss on");
			
			if(let.isH()){

				// getC must parse as an integer, or parseInt throws. Only 0 to 9 add text; other
				// values leave the cup text empty. Cup 0 reads "Last Cup on" when the rack value
				// is 27, and "Front Cup on" otherwise.
				switch (Integer.parseInt(let.getC())){
				case 0:
					if (let.getR()==27)
					{
						sb.append("Last Cup on");
					}
					else
					{
					sb.append("Front Cup on");
					}
					
					break;
	
				case 1:
					sb.append("Second Row, Left Cup on ");
					break;
	
				case 2:
					sb.append("Second Row, Right Cup on ");
					break;
	
				case 3:
					sb.append("Third Row, Left Cup on ");
					break;
	
				case 4:
					sb.append("Third Row, Middle Cup on ");
					break;
	
				case 5:
					sb.append("Third Row, Right Cup on ");
					break;
	
				case 6:
					sb.append("Fourth Row, Left Cup on ");
					break;
	
				case 7:
					sb.append("Fourth Row, Second from Left Cup on ");
					break;
	
				case 8:
					sb.append("Fourth Row, Second from Right Cup on ");
					break;
	
				case 9:
					sb.append("Fourth Row, Right Cup on ");
					break;
	
				}
			}
			
			sb.append("</td>");
			sb.append("<td>");
			// The image path is prefix plus rack number plus suffix; getO adds a second image only
			// when it is not 0.
			sb.append("<img src='" + PTConstants.RACK_PREFIX + let.getR() + PTConstants.RACK_SUFFIX + "' ></img>");
			if (let.getO()!=0) {
				sb.append("<img src='" + PTConstants.RACK_PREFIX + let.getO() + PTConstants.RACK_SUFFIX + "' ></img>");
			}
			sb.append("</td>");
			sb.append("</tr>");
			
		}
		
		// Runs only when there are fewer than seven entries, padding the table with blank rows up
		// to seven.
		for (int i=gl.getLe().size();i<7;i++) {
			sb.append("<tr>");
			sb.append("<td>&nbsp;</td>");
			sb.append("<td>&nbsp;</td>");
			sb.append("<td>&nbsp;</td>");
			sb.append("</tr>");
		}
		sb.append("</table>");
		
		sb.append("</body></html>");
		
		return sb.toString();

		
	}

	
	public void updateSize(){
		// Sets both the size and the preferred size to 375 by 290, so the layout manager also uses
		// that size.
		this.setSize(new Dimension(375, 290));
        this.setPreferredSize(new Dimension(375, 290));
	
	}


	/**
	 * The refresh order follows the undo, so each panel redraws from the game state after the shot
	 * is removed.
	 */
	public class UndoShotActionListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			PTGameActions.undoLastShot(game);
			refreshLogPanel();
			_statPanel.refreshStatPanel();
			_rackPanel.refreshPanel();
		}
	}


}
