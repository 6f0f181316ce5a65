package com.ralnorel.xml.user;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The user as files/UserDB&lt;id&gt;.xml and the site's getUserInfo hold it: user name (u),
 * password as Base64 of its MD5 (p), last (l) and first (f) name, expiration date (e),
 * default league id (d) and the user's leagues (lg).
 */
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserType {
	protected String id;
	protected String u;
	protected String p;
	protected String l;
	protected String f;
	protected String e;
	protected String d;
	protected List<LeaguesType> lg;

	public String getId() {
		return id;
	}

	public String getU() {
		return u;
	}

	public String getP() {
		return p;
	}

	public String getL() {
		return l;
	}

	public String getF() {
		return f;
	}

	public String getE() {
		return e;
	}

	public String getD() {
		return d;
	}

	public List<LeaguesType> getLg() {
		if (lg == null) {
			lg = new ArrayList<LeaguesType>();
		}
		return lg;
	}
}
