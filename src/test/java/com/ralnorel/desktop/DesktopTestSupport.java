/*
 * Base of the desktop UI tests: a static set-up starts LeagueSiteStub on a free port and points
 * SoapConfiguration's URLs at it. Each test calls start, which deletes the saved XML files and
 * runs the program's main, then drives the window through type, click and clickToDialog, which
 * find components by walking the component tree depth first. Swing work goes through onEdt so it
 * runs on the event dispatch thread, and closeWindow disposes the window after each test.
 */
package com.ralnorel.desktop;

import static org.junit.Assert.assertFalse;

import com.ralnorel.desktop.entity.PTUserDB;
import com.ralnorel.desktop.soap.SoapConfiguration;
import com.ralnorel.desktop.soap.SoapDownloadUser;
import com.ralnorel.stubs.LeagueSiteStub;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Starts the league site stand-in once on a free port, points the program at it, and drives the
 * program's window as a user would. During tests the program's /files is target/test-classes/files.
 */
public abstract class DesktopTestSupport {
	protected static HttpServer site;
	protected static File files;
	protected static File received;
	protected PTDesktop desktop;

	@BeforeClass
	public static void startSite() throws Exception {
		// The static fields are shared by every subclass, so the null check keeps a second test
		// class from starting another server.
		if (site == null) {
			received = Files.createTempDirectory("received").toFile();
			// Port 0 lets the system choose a free port, read back from the server's address
			// below; received is the directory the upload tests check for what the site got.
			site = LeagueSiteStub.start(0, new File("stubs/site-data.properties"), received);
			SoapConfiguration.RPC_URL = "http://localhost:" + site.getAddress().getPort() + "/rpc";
			SoapConfiguration.MESSAGE_URL = "http://localhost:" + site.getAddress().getPort() + "/message";
			files = new File(PTUserDB.class.getResource("/files").getFile());
		}
	}

	/**
	 * Empties the program's files, then starts it as its main does.
	 */
	protected void start() throws Exception {
		// Only .xml files go, so each test begins with no saved users, leagues or games.
		for (File file : files.listFiles((dir, name) -> name.endsWith(".xml"))) {
			file.delete();
		}
		PTDesktop.main(new String[0]);
		// Frame.getFrames also returns frames disposed by earlier tests, so only the showing
		// PTDesktop is taken.
		onEdt(() -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof PTDesktop && frame.isShowing()) {
					desktop = (PTDesktop) frame;
				}
			}
		});
	}

	/**
	 * Saves alice's user and leagues from the site, then logs in on the Login screen.
	 */
	protected void loginAsAlice() throws Exception {
		// Downloading first writes the user and league files the login check reads; fields 0 and 1
		// are the first two text components, user name then password.
		SoapDownloadUser.downloadUser("alice", "alice1");
		type(0, "alice");
		type(1, "alice1");
		click("Submit");
	}

	@After
	public void closeWindow() throws Exception {
		if (desktop != null) {
			onEdt(desktop::dispose);
		}
	}

	protected static void onEdt(Runnable runnable) throws Exception {
		// invokeAndWait blocks until the runnable ends, and it cannot be called from the event
		// dispatch thread itself.
		SwingUtilities.invokeAndWait(runnable);
	}

	protected void type(int field, String text) throws Exception {
		// The index counts text components in depth-first tree order, so 0 is the first one in the
		// window.
		onEdt(() -> find(JTextComponent.class, t -> true, field).setText(text));
	}

	protected void click(String text) throws Exception {
		// doClick runs through invokeAndWait and returns after the action listeners end; a click
		// that opens a modal dialog would block here, which is why clickToDialog exists.
		AbstractButton button = find(AbstractButton.class, b -> text.equals(b.getText()), 0);
		onEdt(button::doClick);
	}

	/**
	 * Clicks the button, which opens a modal dialog, and returns the dialog's text once closed.
	 */
	protected String clickToDialog(String text) throws Exception {
		AbstractButton button = find(AbstractButton.class, b -> text.equals(b.getText()), 0);
		// invokeLater lets the modal dialog block the event thread while this thread polls every
		// 50 ms, 100 times, about five seconds.
		SwingUtilities.invokeLater(button::doClick);
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// The dialog's labels are read before it is disposed, and disposing it lets
					// the blocked click return.
					String dialogText = texts(window).trim();
					onEdt(window::dispose);
					return dialogText;
				}
			}
		}
		throw new AssertionError("no dialog opened");
	}

	protected String texts() {
		return texts(desktop);
	}

	private static String texts(Component root) {
		StringBuilder texts = new StringBuilder();
		// Labels are joined with a newline each in tree order, so tests can match one label
		// followed by the next one's text.
		for (JLabel label : all(root, JLabel.class, l -> l.getText() != null)) {
			texts.append(label.getText()).append('\n');
		}
		return texts.toString();
	}

	protected <T extends Component> T find(Class<T> type, Predicate<T> test, int index) {
		List<T> found = all(desktop, type, test);
		// Fails with the type's name and the index when there are fewer than index + 1 matches,
		// rather than with an index error.
		assertFalse("no " + type.getSimpleName() + " " + index, found.size() <= index);
		return found.get(index);
	}

	protected static <T extends Component> List<T> all(Component root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		collect(root, type, test, found);
		return found;
	}

	private static <T extends Component> void collect(Component component, Class<T> type, Predicate<T> test, List<T> found) {
		if (type.isInstance(component) && test.test(type.cast(component))) {
			found.add(type.cast(component));
		}
		// A menu's items live in its popup menu rather than among its children, so they are walked
		// too; without this click could not reach menu entries.
		if (component instanceof JMenu) {
			for (Component item : ((JMenu) component).getMenuComponents()) {
				collect(item, type, test, found);
			}
		}
		// A JMenu is also a Container, so its own children are walked after its items.
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				collect(child, type, test, found);
			}
		}
	}
}
