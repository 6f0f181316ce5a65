/*
 * Lets a JAXB context built from the game package name find G, the root element class.
 */
package com.ralnorel.xml.game;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public G createG() {
		return new G();
	}
}
