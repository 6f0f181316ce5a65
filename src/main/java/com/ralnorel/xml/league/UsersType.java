package com.ralnorel.xml.league;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A member of the league: id, user name (u), first (f) and last (l) name and the
 * expiration date (e) of the membership.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UsersType {
	protected String id;
	protected String u;
	protected String f;
	protected String l;
	protected String e;

	public String getId() {
		return id;
	}

	public String getU() {
		return u;
	}

	public String getF() {
		return f;
	}

	public String getL() {
		return l;
	}

	public String getE() {
		return e;
	}
}
