package com.ralnorel.xml.game;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A played game as files/GameDB&lt;time&gt;.xml and the uploaded message hold it: league (l),
 * l1 and l2, game type (g: 1 six, 2 ten, 3 twelve cup), winning team (w), overtimes
 * played (o), the game log (gl) and both teams (t1, t2).
 */
@XmlRootElement(name = "g")
@XmlAccessorType(XmlAccessType.FIELD)
public class G {
	protected String l;
	protected String l1;
	protected String l2;
	protected String g;
	protected String w;
	protected String o;
	protected GameLogType gl;
	protected TeamType t1;
	protected TeamType t2;

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getL1() {
		return l1;
	}

	public void setL1(String l1) {
		this.l1 = l1;
	}

	public String getL2() {
		return l2;
	}

	public void setL2(String l2) {
		this.l2 = l2;
	}

	public String getG() {
		return g;
	}

	public void setG(String g) {
		this.g = g;
	}

	public String getW() {
		return w;
	}

	public void setW(String w) {
		this.w = w;
	}

	public String getO() {
		return o;
	}

	public void setO(String o) {
		this.o = o;
	}

	public GameLogType getGl() {
		return gl;
	}

	public void setGl(GameLogType gl) {
		this.gl = gl;
	}

	public TeamType getT1() {
		return t1;
	}

	public void setT1(TeamType t1) {
		this.t1 = t1;
	}

	public TeamType getT2() {
		return t2;
	}

	public void setT2(TeamType t2) {
		this.t2 = t2;
	}
}
