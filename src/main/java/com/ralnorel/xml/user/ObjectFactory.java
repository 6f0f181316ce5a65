/*
 * Lets a JAXB context built from the user package name find UserType, the user root element class.
 */
package com.ralnorel.xml.user;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public UserType createUserType() {
		return new UserType();
	}
}
