package com.ralnorel.xml.game;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A team: id and name of each player (no second player: null) with the shots (S) and hits (H)
 * each took.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TeamType {
	protected String p1Id;
	protected String p1N;
	protected String p2Id;
	protected String p2N;
	protected int p1S;
	protected int p1H;
	protected int p2S;
	protected int p2H;

	public String getP1Id() {
		return p1Id;
	}

	public String getP1N() {
		return p1N;
	}

	public String getP2Id() {
		return p2Id;
	}

	public String getP2N() {
		return p2N;
	}

	public int getP1S() {
		return p1S;
	}

	public int getP1H() {
		return p1H;
	}

	public int getP2S() {
		return p2S;
	}

	public int getP2H() {
		return p2H;
	}
}
