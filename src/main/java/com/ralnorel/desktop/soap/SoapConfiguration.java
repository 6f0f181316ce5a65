/*
 * Reads the SOAP endpoint addresses once, when the class loads, from config.properties, which is
 * looked up in this class's package. If loading fails, both addresses stay empty; a missing key
 * sets its address to null.
 */
package com.ralnorel.desktop.soap;

import java.util.Properties;

public class SoapConfiguration {
	public static String RPC_URL = "";
	public static String MESSAGE_URL = "";
	static {
		try {
			Properties props = new Properties();
			props.load(SoapConfiguration.class.getResourceAsStream("config.properties"));			
			RPC_URL = props.getProperty("rpcUrl");
			MESSAGE_URL = props.getProperty("messageUrl");
		} catch (Exception ce) {
			ce.printStackTrace();
		}
		System.out.println("MESSAGE Url: " + MESSAGE_URL);
	}
}
