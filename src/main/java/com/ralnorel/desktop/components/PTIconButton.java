package com.ralnorel.desktop.components;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class PTIconButton extends JButton {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the icon is drawn, with no fill, border or focus ring. All three sizes are pinned to 40
	 * by 40.
	 */
	public PTIconButton(URL file) {
		super(new ImageIcon(file));
		// DON'T INTERFERE WITH IMAGE
	    setContentAreaFilled(false);
	    //SO BACKGROUND/BORDER ISN'T VISIBLE
	    setBorderPainted(false);  
	    //JUST IN CASE BORDER IS
	    setFocusPainted(false);
	    setPreferredSize(new Dimension(40,40));
	    setMaximumSize(new Dimension(40,40));
	    setSize(new Dimension(40,40));
	}

}
