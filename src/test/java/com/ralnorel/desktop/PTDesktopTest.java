/*
 * UI tests of the main window: start-up on the login screen, the login checks, the welcome
 * screen's league and waiting-game count, switching league from the menu, the help dialog and
 * changing user. Each test starts the program anew with no saved files.
 */
package com.ralnorel.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnorel.desktop.soap.SoapDownloadUser;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JPasswordField;

import org.junit.Test;

public class PTDesktopTest extends DesktopTestSupport {

	@Test
	public void startOpensTheLoginWindow() throws Exception {
		start();
		assertEquals(PTConstants.APP_TITLE, desktop.getTitle());
		// under Xvfb the packed size can come back from the X server for a moment before the set one
		for (int i = 0; i < 40 && !desktop.getSize().equals(new Dimension(770, 700)); i++) {
			Thread.sleep(50);
		}
		// The loop above waits at most 40 times 50 ms, two seconds, for the size before this check
		// fails.
		assertEquals(new Dimension(770, 700), desktop.getSize());
		find(PTLoginPanel.class, panel -> true, 0);
	}

	@Test
	public void loginChecksTheFieldsAndTheSavedUser() throws Exception {
		start();
		// The user's files are saved but the fields stay empty, so the first Submit reaches the
		// required-field checks.
		SoapDownloadUser.downloadUser("alice", "alice1");
		click("Submit");
		assertTrue(texts().contains("The User Name is required."));
		type(0, "alice");
		click("Submit");
		assertTrue(texts().contains("The Password is required."));
		type(1, "alice2");
		click("Submit");
		assertTrue(texts().contains(PTConstants.LOGIN_UNAUTH));
		// A wrong password also clears the password field, and there is no menu bar until a login
		// succeeds.
		assertEquals("", new String(find(JPasswordField.class, field -> true, 0).getPassword()));
		assertNull(desktop.getJMenuBar());

		type(1, "alice1");
		click("Submit");
		find(PTWelcomePanel.class, panel -> true, 0);
		assertNotNull(desktop.getJMenuBar());
	}

	@Test
	public void welcomeShowsTheLeagueAndTheGamesWaiting() throws Exception {
		start();
		// An empty game file is enough to be counted as a game waiting for upload.
		new File(files, "GameDB1.xml").createNewFile();
		loginAsAlice();
		assertTrue(texts().contains("Current League:\nDowntown Pong League\n# Games to be uploaded:\n1\n"));
	}

	@Test
	public void changeLeagueRebuildsTheScreenShown() throws Exception {
		start();
		loginAsAlice();
		// click matches the whole text, so the menu item's leading spaces are part of it.
		click("   Downtown Tuesday Cup");
		assertTrue(texts().contains("Current League:\nDowntown Tuesday Cup\n"));

		// Switching league while New Game shows rebuilds that screen for the new league instead of
		// going back to the welcome screen.
		click("New Game");
		click("Downtown Pong League");
		assertTrue(texts().contains("League:\nDowntown Pong League\n"));
		find(PTNewGamePanel.class, panel -> true, 0);
	}

	@Test
	public void helpShowsTheHelpDialog() throws Exception {
		start();
		loginAsAlice();
		assertTrue(clickToDialog("Show Help").contains("Action Menu"));
	}

	@Test
	public void changeUserGoesBackToLogin() throws Exception {
		start();
		loginAsAlice();
		click("Change User");
		find(PTLoginPanel.class, panel -> true, 0);
		assertNull(desktop.getJMenuBar());
	}
}
