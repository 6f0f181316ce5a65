package com.ralnorel.xml.league;

import java.util.List;

/**
 * The league as files/LeagueDB&lt;id&gt;.xml and the site's getLeagueInfo hold it: id, name (n),
 * parent league id (p) and the league's members (u). It is bound by impl.LeagueTypeImpl.
 */
public interface LeagueType {

	String getId();

	String getN();

	String getP();

	List<UsersType> getU();
}
