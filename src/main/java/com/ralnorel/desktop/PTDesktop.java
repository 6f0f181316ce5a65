package com.ralnorel.desktop;

import com.ralnorel.desktop.entity.PTLeagueDB;
import com.ralnorel.desktop.entity.PTUser;
import com.ralnorel.desktop.entity.PTUserDB;
import com.ralnorel.desktop.util.StringUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

public class PTDesktop extends JFrame implements PropertyChangeListener {
	private static final long serialVersionUID = 1L;
	private PTLoginPanel loginPanel;
	private PTGamePanel gamePanel;
	private PTNewGamePanel newGamePanel;
	private PTWelcomePanel welcomePanel;
	private PTMenuBar menuBar;
	private PTSynchPanel synchPanel;
	private String activeUser;
	private String activeLeague;
	private int appState;
	
	/**
	 * Constructor sets up and initializes the shell of the main application
	 *
	 * 
	 * @param title 			the title of the base view
	 */
	public PTDesktop(String title) {
		// Call super constructor and set up application.
		super(title);
		URL imageURL = PTDesktop.class.getResource(PTConstants.ICON_URL);
		if (imageURL != null) {
			ImageIcon icon = new ImageIcon(imageURL);
			setIconImage(icon.getImage());
		}
		
		addPropertyChangeListener(PTConstants.APP_STATE, this);
		addPropertyChangeListener(PTConstants.APP_LOGIN_SUBMIT, this);
		addPropertyChangeListener(PTConstants.APP_NEWGAME_SUBMIT, this);
		addPropertyChangeListener(PTConstants.APP_CHANGELEAGUE, this);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	/**
	 * Starts the application on the login screen.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new PTDesktop(PTConstants.APP_TITLE).login());
	}
	
	public void showHelp() {
		// Create Message Text
		StringBuffer message = new StringBuffer(""); 
		message.append("<html>");
		message.append("Action Menu<br>");
		message.append("New Game - Use this option to start a new beer pong game.  On the new game screen, select the players and <br>");
		message.append("game type, and then click Start Game.<br>");
		message.append("Change League - Use this option to change the current league that you are in.  This will change the players <br>");
		message.append("available to play in games and where the results of the game are saved.<br><br>");
		message.append("Synchronize Menu<br>");
		message.append("Upload Games - Use this option to upload games that were recorded in the desktop version back to the server. <br>");
		message.append("Once uploaded, the games will be added to your stats and you can view the reports.  Please note, you must be <br>");
		message.append("connected to the Internet in order to upload games.  The main screen of Desktop RalnoRel will show the count <br>");
		message.append("of games that are saved on the desktop and need to be uploaded.<br>");
		message.append("Refresh User/League Information - Use this option to refresh the user and league information that is saved on the <br>");
		message.append("desktop.  You will need to do this as new users join the league or if a user’s account expires and the user renews <br>");
		message.append("the account through the web site. <br><br>");
		message.append("Game Play<br>");
		message.append("The game play screen is made up of a Game Log section, which shows a running log of the shots that were taken in the <br>");
		message.append("game, an In Game Stats section, which show brief stats about the shots each player in the current game have taken, and <br>");
		message.append("the Game Play section.  The Game Play section allows you to record each shot taken in the game.  Each set of racks is <br>");
		message.append("labeled with the name(s) of the players shooting at those racks along with arrows indicating that the player is shooting <br>");
		message.append("towards their specific racks.  Recording a game is as easy as selecting the radio button next to the player that is <br>");
		message.append("shooting and either clicking the Miss button if the player misses a shot, or clicking on the cup that was hit and then<br>");
		message.append("clicking on the Hit button.  There is also a Knock Over button in case a cup is accidentally knocked over and not returned<br>");
		message.append("to play.  Knock Overs do not count towards the stats of any players.<br>");
		message.append("The Undo Last Shot button in the Game Log section can be used if mistakes are made while recording the shots.  This will <br>");
		message.append("simply undo the last recorded action.<br>");
		message.append("The Double Cup button will automatically end the game and both players that shot the ball into the same cup will be <br>");
		message.append("credited with a hit.<br>");
		message.append("If all the cups are removed from the Game Play area, an Overtime button will appear and each team will get another rack <br>");
		message.append("of three cups to play with in overtime.  When all the cups on a side are cleared, an End Game button will appear.  <br>");
		message.append("Clicking this button will end the game and save the stats to be uploaded as described above.    ");
		message.append("</html>");
		// Display Alert to User
		JOptionPane.showMessageDialog(this, message.toString());
	}
	
	/**
	 * Method sets up the application to show login screen.
	 */
	public void login() {
		hideMenuBar();
		hideGamePlay();
		hideNewGame();
		hideWelcome();
		hideSynch();
		showLogin();
	}
	
	/**
	 * Method sets up the application to show synch screen.
	 */
	public void synch() {
		hideLogin();
		hideGamePlay();
		hideNewGame();
		hideWelcome();
		showSynch();
	}
	
	/**
	 * Method sets up the application to show welcome screen.
	 */
	public void welcome() {
		hideLogin();
		hideSynch();
		hideGamePlay();
		hideNewGame();
		showWelcome();
	}
	
	/**
	 * Method sets up the application to show newGame screen.
	 */
	public void newGame() {
		hideLogin();
		hideSynch();
		hideGamePlay();
		hideWelcome();
		showNewGame();
	}
	
	/**
	 * Method sets up the application to show the correct game screen
	 * based on the user selections it the new game screen.
	 */
	public void gamePlay() {
		String gameType = newGamePanel.getGameType();
		String t1p1 = newGamePanel.getT1P1();
		String t1p2 = newGamePanel.getT1P2();
		String t2p1 = newGamePanel.getT2P1();
		String t2p2 = newGamePanel.getT2P2();
		PTUser u = PTLeagueDB.getLeagueByID(activeLeague).getUsers().get(t1p1);
		String t1p1_n = u.getName() + " (" + u.getLast_name() + ", " + u.getFirst_name() +")";
		String t1p2_n = null;
		if(!StringUtil.isEmpty(t1p2)) {
			u = PTLeagueDB.getLeagueByID(activeLeague).getUsers().get(t1p2);
			t1p2_n = u.getName() + " (" + u.getLast_name() + ", " + u.getFirst_name() +")";
		}
		u = PTLeagueDB.getLeagueByID(activeLeague).getUsers().get(t2p1);
		String t2p1_n = u.getName() + " (" + u.getLast_name() + ", " + u.getFirst_name() +")";
		String t2p2_n = null;
		if(!StringUtil.isEmpty(t2p2)) {
			u = PTLeagueDB.getLeagueByID(activeLeague).getUsers().get(t2p2);
			t2p2_n = u.getName() + " (" + u.getLast_name() + ", " + u.getFirst_name() +")";
		}
		hideNewGame();
		// Order each team's players by id
		if(t1p2_n != null && (Long.valueOf(t1p2) < Long.valueOf(t1p1))) {
			String tempId = t1p1;
			String tempName = t1p1_n;
			t1p1 = t1p2;
			t1p1_n = t1p2_n;
			t1p2 = tempId; 
			t1p2_n = tempName; 
		}
		if(t2p2_n != null && (Long.valueOf(t2p2) < Long.valueOf(t2p1))) {
			String tempId = t2p1;
			String tempName = t2p1_n;
			t2p1 = t2p2;
			t2p1_n = t2p2_n;
			t2p2 = tempId; 
			t2p2_n = tempName; 
		}
		showGamePlay(gameType, t1p1, t1p1_n, t1p2, t1p2_n, t2p1, t2p1_n, t2p2, t2p2_n, activeLeague);
	}
	
	/**
	 * Method removes the game panel from the view
	 */
	public void hideGamePlay() {
		if (gamePanel != null) {
			getContentPane().remove(gamePanel);
			gamePanel = null;
		}
	}
	
	/**
	 * Method creates a new gamePanel, adds it to the view, and packs/shows it
	 * 
	 * @param gameType
	 * @param t1p1 
	 * @param t1p1_n 
	 * @param t1p2 
	 * @param t1p2_n 
	 * @param t2p1 
	 * @param t2p1_n 
	 * @param t2p2 
	 * @param t2p2_n 
	 * @param league 
	 */
	public void showGamePlay(String gameType, 
		String t1p1, String t1p1_n, String t1p2, String t1p2_n, String t2p1, String t2p1_n, String t2p2, String t2p2_n, String league) {
		addMenu();
		if (gamePanel == null) {
			gamePanel = new PTGamePanel(gameType, t1p1, t1p1_n, t1p2, t1p2_n, t2p1, t2p1_n, t2p2, t2p2_n, league);
		}
		getContentPane().add(gamePanel);
		appState = PTConstants.PROP_APPSTATE_GAMEPLAY;
		packAndShow();
		gamePanel.updateSize();
	}
	
	/**
	 * Add the menu bar to the application
	 */
	public void addMenu() {
		if(menuBar == null) {
			menuBar = new PTMenuBar(PTUserDB.getUserByID(activeUser), activeLeague, this);
		} 
		setJMenuBar(menuBar);
	}
	
	/**
	 * hide the menu bar from the application
	 */
	public void hideMenuBar() {
		menuBar = null;
		setJMenuBar(null);
	}
	
	/**
	 * Method hides the login panel from view
	 */
	public void hideLogin() {
		if (loginPanel != null) {
			getContentPane().remove(loginPanel);
			loginPanel = null;
		}
	}
	
	/**
	 * Method shows the login panel by adding it to the view and packing/showing it
	 */
	public void showLogin() {
		// Create a new PTLoginPanel if one is not created, add to view
		if (loginPanel == null) {
			loginPanel = new PTLoginPanel();
		}
		getContentPane().add(loginPanel);
		appState = PTConstants.PROP_APPSTATE_LOGIN;
		packAndShow();
	}
	
	/**
	 * Method hides the synch panel from view.
	 */
	public void hideSynch() {
		if (synchPanel != null) {
			getContentPane().remove(synchPanel);
			synchPanel = null;
		}
	}
	
	/**
	 * Method hides the welcome panel from view.
	 */
	public void hideWelcome() {
		if (welcomePanel != null) {
			getContentPane().remove(welcomePanel);
			welcomePanel = null;
		}
	}
	
	/**
	 * Method creates a new PTSynchPanel, adds it to the view and packs/shows it
	 */
	public void showSynch() {
		addMenu();
		// Create a new PTSynchPanel if one is not created, add to view
		if (synchPanel == null) {
			synchPanel = new PTSynchPanel(PTUserDB.getUserByID(activeUser));
		}
		getContentPane().add(synchPanel);
		appState = PTConstants.PROP_APPSTATE_DOWNLOADUSERS;
		packAndShow();
	}
	
	/**
	 * Method creates a new PTWelcomePanel, adds it to the view and packs/shows it
	 */
	public void showWelcome() {
		addMenu();
		// Create a new PTWelcomePanel if one is not created, add to view
		if (welcomePanel == null) {
			welcomePanel = new PTWelcomePanel(PTLeagueDB.getLeagueByID(activeLeague));
		}
		getContentPane().add(welcomePanel);
		appState = PTConstants.PROP_APPSTATE_WELCOME;
		packAndShow();
	}
	
	/**
	 * Method ends the current game and shows a welcome screen with a message
	 */
	public void endGame() {
		welcome();
		welcomePanel.setAlertMsg("The game has be saved.  You may upload the game through the Synchronize menu.");
	}
	
	/**
	 * Method removes newGamePanel from the view.
	 */
	public void hideNewGame() {
		if (newGamePanel != null) {
			getContentPane().remove(newGamePanel);
			newGamePanel = null;
		}
	}
	
	/**
	 * Method creates a new PTNewGamePanel, adds it to the view and packs/shows it
	 */
	public void showNewGame() {
		addMenu();
		// Create a new PTNewGamePanel if one is not created, add to view
		if (newGamePanel == null) {
			newGamePanel = new PTNewGamePanel(PTLeagueDB.getLeagueByID(activeLeague));
		}
		getContentPane().add(newGamePanel);
		appState = PTConstants.PROP_APPSTATE_NEWGAME;
		packAndShow();
	}
	
	/**
	 * Method packs and shows the application
	 */
	public void packAndShow() {
		pack();
		setSize(PTConstants.APP_WIDTH, PTConstants.APP_HEIGHT);		
		setVisible(true);
	}
	
	/**
	 * Method is called when events are fired. It receives the events and 
	 * perform the corresponding action.
	 * 
	 * @param evt 		the PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if(evt.getPropertyName().equals(PTConstants.APP_STATE)) {
			switch(((Long)evt.getNewValue()).intValue()) {
				case PTConstants.PROP_APPSTATE_LOGIN:
					login();
					break;
				case PTConstants.PROP_APPSTATE_UPLOADGAMES:
					synch();
					break;
				case PTConstants.PROP_APPSTATE_DOWNLOADUSERS:
					synch();
					break;
				case PTConstants.PROP_APPSTATE_WELCOME:
					welcome();
					break;
				case PTConstants.PROP_APPSTATE_NEWGAME:
					newGame();
					break;
				case PTConstants.PROP_APPSTATE_ENDGAME:
					endGame();
					break;
				case PTConstants.PROP_APPSTATE_REFRESH_MENU:
					hideMenuBar();
					addMenu();
					break;
				case PTConstants.PROP_APPSTATE_HELP:
					showHelp();
					break;
			} 
		} else if(evt.getPropertyName().equals(PTConstants.APP_LOGIN_SUBMIT)) {
			if(PTUserDB.getUserByName(loginPanel.getUseridField().getText()) == null || 
				(PTUserDB.getUserByName(loginPanel.getUseridField().getText()).validateLogin(
					new String(Base64.encodeBase64(DigestUtils.md5(String.valueOf(loginPanel.getPasswordField().getPassword())))))) == false) {
				loginPanel.getPasswordField().setText("");
				loginPanel.getMessageLabel().setText(PTConstants.LOGIN_UNAUTH);
			}
			else {
				loginPanel.getMessageLabel().setText("");
				activeUser = PTUserDB.getUserByName(loginPanel.getUseridField().getText()).getId();
				activeLeague = PTUserDB.getUserByName(loginPanel.getUseridField().getText()).getDefault_league_id();
				welcome();
			}
		} else if(evt.getPropertyName().equals(PTConstants.APP_NEWGAME_SUBMIT)) {
			gamePlay();
		} else if(evt.getPropertyName().equals(PTConstants.APP_CHANGELEAGUE)) {
			activeLeague = String.valueOf(((Long)evt.getNewValue()).intValue());
			switch(appState) {
				case PTConstants.PROP_APPSTATE_WELCOME:
					hideWelcome();
					welcome();
					break;
				case PTConstants.PROP_APPSTATE_NEWGAME: 
					hideNewGame();
					newGame();
					break;
				case PTConstants.PROP_APPSTATE_UPLOADGAMES:
					hideSynch();
					showSynch();
					break;
				case PTConstants.PROP_APPSTATE_DOWNLOADUSERS:
					hideSynch();
					showSynch();
					break;
			}
		}
	}
}
