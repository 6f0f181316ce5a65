/*
 * Lets a JAXB context built from the league package name find LeagueTypeImpl, the bound class
 * behind LeagueType.
 */
package com.ralnorel.xml.league;

import com.ralnorel.xml.league.impl.LeagueTypeImpl;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public LeagueTypeImpl createLeagueType() {
		return new LeagueTypeImpl();
	}
}
