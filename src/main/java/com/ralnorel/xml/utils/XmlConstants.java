package com.ralnorel.xml.utils;

/**
 * Class holds the JAXB context paths of the program's XML files and the URIs of the
 * league web site's SOAP services.
 */
public class XmlConstants {

	// JAXB Context Paths
	public static final String USER_XML_PATH = "com.ralnorel.xml.user";
	public static final String LEAGUE_XML_PATH = "com.ralnorel.xml.league";
	public static final String GAME_XML_PATH = "com.ralnorel.xml.game";

	// SOAP Service URIs
	public static final String GET_USER_INFO = "urn:getUserInfo";
	public static final String GET_LEAGUE_INFO = "urn:getLeagueInfo";
	public static final String UPLOAD_GAME = "urn:uploadGame";
}
