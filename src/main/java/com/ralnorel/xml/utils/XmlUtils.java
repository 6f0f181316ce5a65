/*
 * Builds DOM documents from a new factory on each call, so no factory settings are shared between
 * callers.
 */
package com.ralnorel.xml.utils;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XmlUtils {

	/**
	 * Returns a new, empty, namespace aware DOM document.
	 */
	public static Document newDocument() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness the document builder would not keep element namespace URIs
		// apart from their prefixes.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().newDocument();
	}
}
