/*
 * Makes radio buttons match the application background and share the bold 11-point Tahoma font
 * that PTButton uses.
 */
package com.ralnorel.desktop.components;

import com.ralnorel.desktop.PTConstants;

import java.awt.Font;

import javax.swing.JRadioButton;

public class PTRadioButton extends JRadioButton {
	private static final long serialVersionUID = 1L;

	public PTRadioButton(String label) {
		super(label);
		setBackground(PTConstants.APP_BACKGROUND);
		setFont(new Font("Tahoma", Font.BOLD, 11));
	}
}
