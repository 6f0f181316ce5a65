package com.ralnorel.xml.game;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One shot: player id (p, "0" for a knock over), hit or knocked over (h), cup number (c, none
 * for a miss) and the numbers of the rack images (r, and o or 0).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LogEntryType {
	protected String p;
	protected boolean h;
	protected String c;
	protected int r;
	protected int o;

	public String getP() {
		return p;
	}

	public boolean isH() {
		return h;
	}

	public String getC() {
		return c;
	}

	public int getR() {
		return r;
	}

	public int getO() {
		return o;
	}
}
