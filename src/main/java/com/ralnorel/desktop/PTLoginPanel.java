/*
 * Login form with a logo, a red message line, user ID and password fields, and two buttons. Both
 * buttons first run validateUserFields, which writes the first problem found into the message
 * label. Submit does not check the credentials itself; it fires APP_LOGIN_SUBMIT on the top-level
 * PTDesktop, and the getters expose the fields and message label to the code that handles it. The
 * download button calls SoapDownloadUser.downloadUser on the event thread and reports the result
 * in the message label.
 */
package com.ralnorel.desktop;

import com.ralnorel.desktop.soap.SoapDownloadUser;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class PTLoginPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JTextField useridField;
	private JPasswordField passwordField;
	private JButton submitButton;
	private JLabel messageLabel;

	public PTLoginPanel() {
		setLayout(new GridBagLayout());
		setBackground(PTConstants.APP_BACKGROUND);
		
		GridBagConstraints c = new GridBagConstraints();	
		setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createTitledBorder(PTConstants.LOGIN_TITLE), BorderFactory
				.createEmptyBorder(5, 5, 5, 5)));

		
		// Add the Logo
		c.insets = new Insets(20, 20, 20, 20);
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
		// REMAINDER makes the logo and the message label span both columns.
		c.gridwidth = GridBagConstraints.REMAINDER;
		
		// The logo path is resolved against PTDesktop's class. If it is not found, no logo is
		// added, but the message label still goes to row 1.
		URL imageURL = PTDesktop.class.getResource(PTConstants.SPLASH_URL);
		if (imageURL != null) {
			ImageIcon icon = new ImageIcon(imageURL);
			add(new JLabel(icon), c);
		}
		
		// The Message Label
		c.insets = new Insets(5, 0, 0, 5);
		c.gridx = 0;
		c.gridy++;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		messageLabel = new JLabel("");
		messageLabel.setForeground(Color.RED);
		add(messageLabel, c);
		
		// User Name:
		c.insets = new Insets(5, 5, 0,5);
		// From here on, each row has a label in column 0 and a field in column 1.
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy++;
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.LINE_END;
		add(new JLabel(PTConstants.LOGIN_USERID), c);

		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		useridField = new JTextField(10);
		add(useridField, c);

		// Password:
		c.insets = new Insets(0, 5, 5, 5);
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy++;
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.EAST;
		add(new JLabel(PTConstants.LOGIN_PASSWORD), c);
		
		
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		passwordField = new JPasswordField(10);
		add(passwordField, c);
		
		c.gridx = 0;
		c.gridy += 1;
		c.anchor = GridBagConstraints.EAST;
		submitButton = new JButton(PTConstants.LOGIN_SUBMIT);
		// Submit is handled by the panel's own actionPerformed; the download button uses the inner
		// listener.
		submitButton.addActionListener(this);
		add(submitButton, c);
		
		c.gridx ++;
		c.anchor = GridBagConstraints.WEST;
		JButton downloadUserButton = new JButton(PTConstants.LOGIN_DWNLD);
		downloadUserButton.addActionListener(new DownloadUserInfoActionListener());
		add(downloadUserButton, c);

	}

	public JLabel getMessageLabel() {
		return messageLabel;
	}

	public JTextField getUseridField() {
		return useridField;
	}

	public JPasswordField getPasswordField() {
		return passwordField;
	}
	
	public JButton getSubmitButton() {
		return submitButton;
	}
	
	public class DownloadUserInfoActionListener implements ActionListener{

		public void actionPerformed(ActionEvent e) {
			
			// No download is attempted unless both fields are non-empty.
			if (validateUserFields()){
				boolean result=SoapDownloadUser.downloadUser(useridField.getText(), 
											String.valueOf(passwordField.getPassword()));
			
				if (result){
					messageLabel.setText(PTConstants.DOWNLOAD_USER_SUCCESS);
				}else{
					messageLabel.setText(PTConstants.DOWNLOAD_USER_FAILED);
				}
			}
		}
		
	}

	private boolean validateUserFields() {
		// Only emptiness is checked, so a user ID of spaces passes. The user ID is checked first,
		// so with both fields empty only LOGIN_NULLUSR is shown.
		if (useridField.getText() == null || useridField.getText().equals("")) {
			messageLabel.setText(PTConstants.LOGIN_NULLUSR);
			return false;
		}
		if (passwordField.getPassword() == null
				|| String.valueOf(passwordField.getPassword()).equals("")) {
			messageLabel.setText(PTConstants.LOGIN_NULLPWD);
			return false;
		}	
		return true;
	}

	public void actionPerformed(ActionEvent evt) {
		// The button's action command defaults to its label, LOGIN_SUBMIT.
		if (evt.getActionCommand().equals(PTConstants.LOGIN_SUBMIT)) {
			// The old and new values differ (-1 and 0), so the property change is delivered. The
			// cast assumes the panel sits inside a PTDesktop frame.
			if (validateUserFields()) {
				((PTDesktop)this.getTopLevelAncestor()).firePropertyChange(PTConstants.APP_LOGIN_SUBMIT, -1L, 0L);
			}
		}
	}

}
