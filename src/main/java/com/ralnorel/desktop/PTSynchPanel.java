/*
 * Builds a two-section screen for syncing one user. The upper section downloads that user's data
 * again from a remote service, using the password typed in. The lower section sends every stored
 * game file to a remote service. The constructor places both bordered sections and then fills them
 * through refreshPanels. The download runs on the event thread and, on success, asks the top-level
 * window to refresh its menu; the upload runs on a worker thread and reports back through
 * SwingUtilities.invokeLater.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.entity.PTUser;
import com.ralnorel.desktop.entity.PTUserDB;
import com.ralnorel.desktop.soap.SoapDownloadUser;
import com.ralnorel.desktop.soap.SoapUploadGame;
import com.ralnorel.xml.game.G;
import com.ralnorel.xml.utils.XmlConstants;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class PTSynchPanel extends JPanel {
	private static final long serialVersionUID = -3599933172316645372L;
	private JLabel useridField;
	private JPasswordField passwordField;
	private JLabel messageLabel;

	private JLabel gameStatusLabel;
	private JLabel gameMessageLabel;
	
	private JPanel userPanel;
	private JPanel gamePanel;
	
	/**
	 * Supplies the name shown in the user section; it is read each time that section is built.
	 */
	private PTUser _user;
	
	public PTSynchPanel(PTUser user) {
		this._user = user;
		setLayout(new GridBagLayout());
		setBackground(PTConstants.APP_BACKGROUND);
		
		GridBagConstraints c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		
		c.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER makes the user section span the whole row, and HORIZONTAL lets it stretch in
		// width only, so it keeps its natural height.
		c.gridwidth = GridBagConstraints.REMAINDER;
		
		userPanel = new JPanel();
		userPanel.setLayout(new GridBagLayout());
		userPanel.setBackground(PTConstants.APP_BACKGROUND);
		userPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(PTConstants.SYNCH_USER_TITLE),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		add(userPanel, c);
		
		gamePanel = new JPanel();
		gamePanel.setLayout(new GridBagLayout());
		gamePanel.setBackground(PTConstants.APP_BACKGROUND);
		gamePanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(PTConstants.SYNCH_GAME_TITLE),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		// The game section goes on the next row, takes the remaining rows and stretches both ways,
		// so it takes up any extra space the panel gets.
		c.gridy++;
		c.gridheight = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH;

		add(gamePanel, c);
		
		// This must run after both sections exist, since it fills them.
		refreshPanels();
	}

	private void refreshPanels() {
		addUserPanel();
		addGamePanel();
	}

	private void addGamePanel() {
		// removeAll first, so a second call replaces the rows instead of stacking another set; the
		// labels are new objects each time and the fields point at the newest ones.
		gamePanel.removeAll();
		
		GridBagConstraints c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 0, 0, 5);
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// A single space keeps the label's row height reserved before any message arrives, so
		// later text doesn't shift the layout.
		gameMessageLabel = new JLabel(" ");
		gameMessageLabel.setForeground(Color.RED);
		gamePanel.add(gameMessageLabel, c);

		c.gridy++;
		gameStatusLabel = new JLabel(" ");
		gamePanel.add(gameStatusLabel, c);
		
		c.gridy++;
		JButton uploadGameButton = new JButton (PTConstants.SYNCH_UPLOAD);
		uploadGameButton.addActionListener(new UploadGameActionListener());
		gamePanel.add(uploadGameButton, c);
	}

	private void addUserPanel() {
		userPanel.removeAll();
		
		GridBagConstraints c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 0, 0, 5);
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		messageLabel = new JLabel(" ");
		messageLabel.setForeground(Color.RED);
		userPanel.add(messageLabel, c);
		
		c.insets = new Insets(5, 5, 0, 5);
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy++;
		
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.LINE_END;
		userPanel.add(new JLabel(PTConstants.LOGIN_USERID), c);

		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		// The user id comes from the user as a fixed label, not an editable field;
		// validateUserFields still reads its text.
		useridField = new JLabel(_user.getName());
		userPanel.add(useridField, c);
		
		//row 3 - Password
		c.insets = new Insets(0, 5, 5, 5);
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy++;
		
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.EAST;
		userPanel.add(new JLabel(PTConstants.LOGIN_PASSWORD), c);

		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		// 10 is the field's width in columns.
		passwordField = new JPasswordField(10);
		userPanel.add(passwordField, c);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.CENTER;
		JButton downloadUserButton = new JButton (PTConstants.LOGIN_DWNLD);
		downloadUserButton.addActionListener(new DownloadUserInfoActionListener());
		userPanel.add(downloadUserButton, c);

	}
	
	/**
	 * Counts the matching game files first so the status can read, say, "Game 2 of 5". It then
	 * unmarshals each file into a G object, sends it, and deletes the file once the send returns
	 * true.
	 */
	public class UploadGameActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			gameMessageLabel.setText("Uploading...");
			gameStatusLabel.setText(" ");

			// The games are sent off the event thread, so that the screen shows the progress. The
			// button waits for the run to end, so that no game is sent twice.
			JButton uploadGameButton = (JButton) e.getSource();
			uploadGameButton.setEnabled(false);
			new Thread(() -> {
			    // The game directory is a classpath resource turned into a file path; if it isn't
			    // a directory, nothing is sent and the run reports "Upload Complete".
			    File file = new File(PTUserDB.class.getResource(PTConstants.GAMEDIR_URL).getFile());
			    boolean failed = false;
	        
			    if (file.isDirectory()) {
			    	int count = 0;
			    	int uploadCount = 0;
		    	
		    		// This first pass only counts matching names, giving the total for the status
		    		// text.
		    		for (String fileName : file.list()) {
		    			if (fileName.matches(PTConstants.GAME_COMP_STR)) {
		    				count++;
		    			}
		    		}

		    		for (String fileName : file.list()) {
		    			if (fileName.matches(PTConstants.GAME_COMP_STR)) {
		    				uploadCount++;
		    				// status is a fresh local on each turn, so the lambda captures this
		    				// game's number; the second of three matches shows "Game 2 of 3".
		    				String status = "Game " + uploadCount + " of " + count;
		    				SwingUtilities.invokeLater(() -> gameStatusLabel.setText(status));
		    				File f = new File(PTSynchPanel.class.getResource(PTConstants.GAMEDIR_URL).getFile() + "/" + fileName);

		    				try {
								JAXBContext jc = JAXBContext.newInstance(XmlConstants.GAME_XML_PATH);

								// create Unmarshaller
								Unmarshaller unmarshaller = jc.createUnmarshaller();
							
								//download Game XML into object
								// game must be in the ./files/ directory
								G game = (G)unmarshaller.unmarshal(f);
							
								//call service to upload game
								boolean result = (new SoapUploadGame(game)).sendMessage();

								// A false result stops the whole run: break leaves the file loop,
								// so this game and any later ones stay on disk for the next
								// attempt.
								if (!result) {
									//if upload game failed, exit
									//display error message and don't remove the game.
									failed = true;
									break;
								}
								//successfully uploaded - delete game from files directory
								f.delete();
							
							} catch (Exception e1) {
								// An exception on one file leaves that file in place and moves on to
								// the next; the run then ends as failed.
								e1.printStackTrace();
								failed = true;
							}
		    			}
		    		}
		    	}
			    // failed is true if any send returned false or any file threw; the final text and
			    // the re-enabled button go to the event thread together.
			    String done = failed ? "game upload failed" : "Upload Complete";
			    SwingUtilities.invokeLater(() -> {
			    	gameMessageLabel.setText(done);
			    	uploadGameButton.setEnabled(true);
			    });
			}).start();
		}
	}
		
	/**
	 * Signals the enclosing window through an APP_STATE property change with old value -1L, so its
	 * listeners refresh the menu; the panel must sit inside a PTDesktop window for the cast to
	 * hold.
	 */
	private void refreshMenuBar() {
		PTDesktop root = (PTDesktop) this.getTopLevelAncestor();
		root.firePropertyChange(PTConstants.APP_STATE, -1L, PTConstants.PROP_APPSTATE_REFRESH_MENU);
	}

	public class DownloadUserInfoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {

			messageLabel.setText(" ");

			// Validation writes its own message, so nothing more is done here when it fails.
			if (validateUserFields()) {
				
				// The call runs on the event thread, so the screen waits until it returns.
				boolean result = SoapDownloadUser.downloadUser(useridField.getText(), String.valueOf(passwordField.getPassword()));
				if (result) {
					messageLabel.setText(PTConstants.REFRESH_USER_SUCCESS);
					refreshMenuBar();					
				} else {
					messageLabel.setText(PTConstants.DOWNLOAD_USER_FAILED);
				}
			}
		}

	}

	/**
	 * Returns false for the first empty field, setting that field's message and checking the user
	 * id before the password; an empty password under a shown name yields LOGIN_NULLPWD.
	 */
	private boolean validateUserFields() {
		
		if (useridField.getText() == null || useridField.getText().equals("")) {
			messageLabel.setText(PTConstants.LOGIN_NULLUSR);
			return false;
		}
		if (passwordField.getPassword() == null || String.valueOf(passwordField.getPassword()).equals("")) {
			messageLabel.setText(PTConstants.LOGIN_NULLPWD);
			return false;
		}
		return true;
	}
}
