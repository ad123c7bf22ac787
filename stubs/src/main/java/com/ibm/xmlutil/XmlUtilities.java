/*
 * Stand-in for the outside XML helper com.ibm.xmlutil.XmlUtilities: parses XML text into a DOM document.
 */
package com.ibm.xmlutil;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlUtilities {

	public static Document parseXmlString(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}
}
