/*
 * JAXB class bound to the league root element, reading and writing its fields directly; it serves
 * the LeagueType interface.
 */
package com.ralnorel.xml.league.impl;

import com.ralnorel.xml.league.LeagueType;
import com.ralnorel.xml.league.UsersType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "league")
@XmlAccessorType(XmlAccessType.FIELD)
public class LeagueTypeImpl implements LeagueType {
	protected String id;
	protected String n;
	protected String p;
	protected List<UsersType> u;

	public String getId() {
		return id;
	}

	public String getN() {
		return n;
	}

	public String getP() {
		return p;
	}

	/**
	 * Created on first use, so a league read without members, or built empty, still returns a list
	 * that callers can add to.
	 */
	public List<UsersType> getU() {
		if (u == null) {
			u = new ArrayList<UsersType>();
		}
		return u;
	}
}
