/*
 * Gives buttons a shared 100 by 20 preferred size and a bold 11-point Tahoma font, so layouts size
 * them alike.
 */
package com.ralnorel.desktop.components;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

public class PTButton extends JButton {

	private static final long serialVersionUID = 1L;

	public PTButton(String label) {
		super(label);
		setPreferredSize(new Dimension(100,20));
		setFont(new Font("Tahoma", Font.BOLD, 11));
	}
}
