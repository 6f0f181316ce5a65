package com.ralnorel.xml.user;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A league of the user: id, name (n) and parent league id (p), empty for a top league.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LeaguesType {
	protected String id;
	protected String n;
	protected String p;

	public String getId() {
		return id;
	}

	public String getN() {
		return n;
	}

	public String getP() {
		return p;
	}
}
