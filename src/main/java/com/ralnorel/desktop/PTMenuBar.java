/*
 * Builds the menu bar for a logged-in user: an Action menu, a Synchronize menu, a Help menu, and a
 * Logout menu pushed to the right. Menu choices change no state here. Each one fires a property
 * change on the top-level PTDesktop, either APP_STATE with one of the PROP_APPSTATE constants or
 * APP_CHANGELEAGUE with the chosen league's ID. Exit is the only choice handled directly, by
 * ending the JVM.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.entity.PTLeague;
import com.ralnorel.desktop.entity.PTUser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class PTMenuBar extends JMenuBar implements ActionListener, ItemListener {

	private static final long serialVersionUID = 1L;

	JMenu synchMenu;
	JMenu helpMenu;
	JMenu logoutMenu;
	
	JMenu actionMenu = new JMenu(PTConstants.MENU_ACTION);
	JMenuItem newGameItem;
	JMenuItem changeLeagueItem;
	
	JMenuItem uploadGamesItem;
	JMenuItem downloadUsersItem;
	JMenuItem exitItem;
	JMenuItem changeUserItem;
	
	JMenu leagueMenu;
	JMenuItem leagueItem;
	
	public PTMenuBar(PTUser user, String activeLeague,PTDesktop frame) {

		add(actionMenu);
	
		// With no leagues, there is no New Game item and no league submenu, only a placeholder.
		Collection leagues=user.getLeagues();
		
		if(leagues.size()!=0) {
			//Add New Game
			newGameItem=new JMenuItem(PTConstants.MENU_NEWGAME);
			newGameItem.addActionListener(this);
			
			actionMenu.add(newGameItem);
			
			// The ButtonGroup lets only one league radio item be selected at a time.
			ButtonGroup group=new ButtonGroup();
			
			// Build Change League sub menu
			Iterator leagueIter=leagues.iterator();
			
			leagueMenu=new JMenu(PTConstants.MENU_CHANGELEAGUE);
	
			while (leagueIter.hasNext()) {
				PTLeague ptl=(PTLeague)leagueIter.next();
				
				
				
				// The empty-string test comes first and is null-safe; a league with a parent ID is
				// indented by three spaces.
				if ("".equals(ptl.getParent_id()) || ptl.getParent_id()==null){
					leagueItem=new JRadioButtonMenuItem(ptl.getName());
				}else{
					leagueItem=new JRadioButtonMenuItem("   "+ptl.getName());
				}
				
				
	
				// The active league is selected before its listener is attached, so building the
				// menu fires no change-league event.
				if(ptl.getId().equals(activeLeague)) { 
					leagueItem.setSelected(true);
				}
	
				leagueItem.addItemListener(this);
				// The league ID becomes the action command, which itemStateChanged passes to
				// Integer.parseInt, so IDs must be numeric strings.
				leagueItem.setActionCommand(ptl.getId());
				
				group.add(leagueItem);
				leagueMenu.add(leagueItem);
				
			}
			actionMenu.add(leagueMenu);
		} else {
			//A blank place holder to make menu blank...
			JMenuItem m=new JMenuItem(PTConstants.ERR_NO_LEAGUE_SHORT);
			// The placeholder has no listener, so choosing it does nothing.
			actionMenu.add(m);
		}
	
		// Build Synchronize menu
		synchMenu = new JMenu(PTConstants.MENU_SYNCH);
		add(synchMenu);

		uploadGamesItem = new JMenuItem(PTConstants.MENU_UPLOADGAMES);
		uploadGamesItem.addActionListener(this);

		downloadUsersItem = new JMenuItem(PTConstants.MENU_DOWNLOADUSERS);
		downloadUsersItem.addActionListener(this);

		synchMenu.add(uploadGamesItem);
		synchMenu.add(downloadUsersItem);
		
		//Build the Help Menu
		helpMenu=new JMenu("Help");
		JMenuItem showHelp=new JMenuItem("Show Help");
		showHelp.addActionListener(this);
		helpMenu.add(showHelp);
		add(helpMenu);
		
		// The glue takes up the spare width, right-aligning the Logout menu.
		add(Box.createHorizontalGlue());
		
		//Build Logout Menu
		logoutMenu=new JMenu(PTConstants.MENU_LOGOUT);
		changeUserItem=new JMenuItem(PTConstants.MENU_CHANGEUSER);
		changeUserItem.addActionListener(this);
		logoutMenu.add(changeUserItem);
		
		exitItem=new JMenuItem(PTConstants.MENU_EXIT);
		exitItem.addActionListener(this);
		logoutMenu.add(exitItem);
		add(logoutMenu);

	}


	/**
	 * Menu items dispatch by action command, which defaults to the item's label, so each label
	 * constant here must match its item's text. Help matches the literal "Show Help".
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals(PTConstants.MENU_UPLOADGAMES)) {

			((PTDesktop) this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_UPLOADGAMES);
		} else if (e.getActionCommand().equals(PTConstants.MENU_DOWNLOADUSERS)) {
			((PTDesktop) this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_DOWNLOADUSERS);
		}  else if (e.getActionCommand().equals(PTConstants.MENU_CHANGEUSER)) { 
			((PTDesktop) this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_LOGIN);
		} else if (e.getActionCommand().equals(PTConstants.MENU_EXIT)) {
			// Ends the JVM at once without firing any event.
			System.exit(0);
		} else if (e.getActionCommand().equals(PTConstants.MENU_NEWGAME)) {
			((PTDesktop) this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_NEWGAME);
		} else if (e.getActionCommand().equals("Show Help")) {
			// show help screen
			((PTDesktop) this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_HELP);
		}
	}


	public void itemStateChanged(ItemEvent e) {
		// Choosing a new league also deselects the old one; only the SELECTED event is acted on,
		// so each switch fires APP_CHANGELEAGUE once.
		if (e.getStateChange()==ItemEvent.SELECTED) { 
		
			JRadioButtonMenuItem jrbmi=(JRadioButtonMenuItem)e.getItem();
		
			((PTDesktop) this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_CHANGELEAGUE, -1L, Integer.parseInt(jrbmi.getActionCommand()));
		}
		
		
	}

}
