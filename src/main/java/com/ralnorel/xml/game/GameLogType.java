/*
 * JAXB reads and writes the list field directly; getLe creates it on first use, so callers never
 * get null and can add to it at once.
 */
package com.ralnorel.xml.game;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The shots of a game, newest first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GameLogType {
	protected List<LogEntryType> le;

	public List<LogEntryType> getLe() {
		if (le == null) {
			le = new ArrayList<LogEntryType>();
		}
		return le;
	}
}
