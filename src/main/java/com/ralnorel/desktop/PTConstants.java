/*
 * Central store of static constants for the desktop client: classpath resource paths, database
 * file-name patterns, the window size and title, the property names and integer state codes that
 * drive screen switching, and the label and message text for each panel. The frame listens on the
 * APP_* property names and switches on the PROP_APPSTATE_* codes, so those two groups form the
 * event protocol between the panels and the frame. Many strings carry HTML, so they render
 * formatted only in Swing components whose text starts with an html tag.
 */
package com.ralnorel.desktop;

import java.awt.Color;

/**
 * Class holds static strings for the application
 * 
 */
public class PTConstants {

	//Dir/File Constants
	public static final String ICON_URL = "/images/cupIcon.gif";
	/**
	 * Paths with a leading slash are resolved from the classpath root by Class.getResource; the
	 * frame loads ICON_URL that way and skips setting the window icon when the lookup returns
	 * null.
	 */
	public static final String SPLASH_URL = "/images/logo.gif"; 
	public static final String LOGO_TRANS_URL = "/images/logoTransparent.gif";
	public static final String CUP_URL = "/images/cup.gif"; 
	public static final String EMPTY_CUP_URL = "/images/emptycup.gif"; 
	public static final String HALF_EMPTY_CUP_URL = "/images/halfemptycup.gif"; 
	public static final String HIT_CUP_URL = "/images/hitcup.gif"; 
	/**
	 * Unlike the resource paths, this prefix is a file: URL, so RACK_PREFIX + name + RACK_SUFFIX
	 * points into an images directory relative to the working directory rather than the classpath.
	 */
	public static final String RACK_PREFIX = "file:images/";
	public static final String RACK_SUFFIX = ".gif";
	public static final String USERDB_URL = "/files/UserDB.txt";
	public static final String SHOOT_DOWN = "/images/shootingDirDown.gif"; 
	public static final String SHOOT_UP = "/images/shootingDirUp.gif";
	public static final String USERDBDIR_URL = "/files";
	public static final String USERDB_BASE = "UserDB";
	/**
	 * Anchored pattern of the base name, any run of digits including none, then the extension, so
	 * UserDB.xml and UserDB12.xml both match while UserDB_a.xml does not; the league and game
	 * patterns below are built the same way.
	 */
	public static final String USERDB_COMP_STR = "^" + USERDB_BASE + "[0-9]*.xml$";
	public static final String LEAGUEDB_BASE = "LeagueDB";
	public static final String LEAGUEDBDIR_URL = "/files";
	public static final String LEAGUEDB_COMP_STR = "^" + LEAGUEDB_BASE + "[0-9]*.xml$";
	public static final String GAMEDIR_URL = "/files";
	public static final String GAME_PREFIX = "GameDB";
	public static final String GAME_COMP_STR = "^"+GAME_PREFIX+"[0-9]*.xml$";
	public static final String DELIM = "~";
	
	// Application Constants
	public static final int APP_WIDTH = 770;
	/**
	 * The frame calls pack() and then setSize with these values on every screen change, so this
	 * fixed size replaces the packed size.
	 */
	public static final int APP_HEIGHT = 700;
	public static final String APP_TITLE = "RalnoRel - The Next Step In The Evolution Of Beer Pong";
	/**
	 * Property names the frame listens on; events under APP_STATE and APP_CHANGELEAGUE must carry
	 * a Long new value, which the frame casts and converts with intValue().
	 */
	public static final String APP_STATE = "applicationState";
	public static final String APP_LOGIN_SUBMIT = "loginSubmit";
	public static final String APP_NEWGAME_SUBMIT = "newGameSubmit";
	public static final String APP_CHANGELEAGUE = "changeLeague";
	public static final Color APP_BACKGROUND = Color.WHITE;
	
	// Synch Panel Constants
	public static final String SYNCH_USER_TITLE = "Refresh User/League Info";
	public static final String SYNCH_GAME_TITLE = "Upload Game Results";
	public static final String SYNCH_UPLOAD = "Upload Games";
	
	// Login Panel Constants
	public static final String LOGIN_TITLE = "Login";
	public static final String LOGIN_USERID = "User Name:";
	public static final String LOGIN_PASSWORD = "Password:";
	public static final String LOGIN_SUBMIT = "Submit";
	public static final String LOGIN_DWNLD = "Download User Info";
	public static final String LOGIN_RESET = "Reset";
	/**
	 * Shown when the user name is unknown or the password hash fails validation; the frame clears
	 * the password field at the same time.
	 */
	public static final String LOGIN_UNAUTH = "<html>The User Name or Password entered were not valid.<br>You must use a valid www.rackscore.example User Name.<br>If you don't have a User Name, go to www.rackscore.example and register.</html>";
	public static final String LOGIN_NULLUSR = "The User Name is required.";
	public static final String LOGIN_NULLPWD = "The Password is required.";
	
	// Menu Constants
	public static final String MENU_LOGOUT = "Logout";
	public static final String MENU_CHANGEUSER = "Change User";
	public static final String MENU_EXIT = "Exit";
	public static final String MENU_SYNCH = "Synchronize";
	public static final String MENU_ACTION = "Actions";
	public static final String MENU_NEWGAME = "New Game";
	public static final String MENU_CHANGELEAGUE = "Change League";
	public static final String MENU_UPLOADGAMES = "Upload Games";
	public static final String MENU_DOWNLOADUSERS = "Refresh User/League Information";
	
	// New Game Constants
	public static final String NEWGAME_TITLE = "New Game";
	public static final String NEWGAME_6CUP = "Six Cup";
	public static final String NEWGAME_10CUP = "Ten Cup";
	public static final String NEWGAME_12CUP = "Twelve Cup";
	public static final String NEWGAME_GAME_TYPE = "Game Type:";
	public static final String NEWGAME_TEAM1PLAYER1 = "Team 1 Player 1:";
	public static final String NEWGAME_TEAM1PLAYER2 = "Player 2:";
	public static final String NEWGAME_TEAM2PLAYER1 = "Team 2 Player 1:";
	public static final String NEWGAME_TEAM2PLAYER2 = "Player 2:";
	public static final String NEWGAME_SUBMIT = "Start Game";
	public static final String NEWGAME_LEAGUE = "League:";
	public static final String NEWGAME_ERR_T1P1NULL = "Team 1 Player 1 is required.";
	public static final String NEWGAME_ERR_T2P1NULL = "Team 2 Player 1 is required.";
	/**
	 * One message for each pair of the four player slots, six in all.
	 */
	public static final String NEWGAME_ERR_T1P1_T1P2 = "Team 1 Player 2 can not be the same as Team 1 Player 1.";
	public static final String NEWGAME_ERR_T2P1_T1P2 = "Team 2 Player 1 can not be the same as Team 1 Player 2.";
	public static final String NEWGAME_ERR_T2P1_T1P1 = "Team 2 Player 1 can not be the same as Team 1 Player 1.";
	public static final String NEWGAME_ERR_T2P2_T1P1 = "Team 2 Player 2 can not be the same as Team 1 Player 1.";
	public static final String NEWGAME_ERR_T2P2_T1P2 = "Team 2 Player 2 can not be the same as Team 1 Player 2.";
	public static final String NEWGAME_ERR_T2P2_T2P1 = "Team 2 Player 2 can not be the same as Team 2 Player 1.";

	// Application States As Constants
	public static final int PROP_APPSTATE_LOGIN = 0;
	public static final int PROP_APPSTATE_UPLOADGAMES = 1;
	public static final int PROP_APPSTATE_DOWNLOADUSERS = 2;
	public static final int PROP_APPSTATE_DOWNLOADLEAGUES = 3;
	public static final int PROP_APPSTATE_WELCOME = 4;
	public static final int PROP_APPSTATE_NEWGAME = 5;
	public static final int PROP_APPSTATE_GAMEPLAY = 6;
	public static final int PROP_APPSTATE_ENDGAME = 7;
	public static final int PROP_APPSTATE_REFRESH_MENU = 8;
	public static final int PROP_APPSTATE_HELP = 9;
	
	// Game Rack Constants
	public static final String RACK_TITLE = "Game";
	
	// Stat Panel Constants
	public static final String STAT_TITLE = "In Game Stats";
	/**
	 * The non-breaking space entities indent each stat line and render as spaces only when the
	 * label text is wrapped between HTMLS and HTMLE.
	 */
	public static final String STAT_SHOT = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Shots Taken: ";
	public static final String STAT_HITS = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Hits: ";
	public static final String STAT_PERC = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Shot %: ";
	public static final String STAT_SCORE_STYLES = "<font color=#cc0000>";
	public static final String STAT_SCORE_STYLEE = "</font>";
	public static final String HTMLS = "<html>";
	public static final String HTMLE = "</html>";
	
	// Log Panel Constants
	public static final String LOG_TITLE = "Game Log";

	// Welcome Panel Constants
	public static final String WELCOME_LEAGUE = "Current League:";
	public static final String WELCOME_GAMES = "# Games to be uploaded:";
	public static final String WELCOME_TITLE = "Welcome";
	
	// Messages
	public static final String DOWNLOAD_USER_SUCCESS = "<html><div align='center'>Your user information was downloaded successfully.  <br>Please login.</div></html>";
	public static final String REFRESH_USER_SUCCESS = "<html><div align='center'>Your user information was refreshed successfully.</div></html>";
	public static final String DOWNLOAD_USER_FAILED = "<html><div align='center'>Your user information could not be downloaded.  <br>Please be sure you can connect to the internet and that your user name and password are correct.</div></html>";
	public static final String ERR_NO_LEAGUE = "<html><div align='center'>You are not signed up for any leagues.<br>Please log in to the website and <br>create or join a league and synchronize.</div></html>";
	public static final String ERR_NO_LEAGUE_SHORT = "No Leagues Available";
}
