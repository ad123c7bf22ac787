/*
 * Stand-in for the WebSphere web-services client engine: the QName table.
 * It hands out one shared QName per namespace and local name, since the generated
 * deserializers compare names with ==.
 */
package com.ibm.ws.webservices.engine.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

public class QNameTable {

	private static final Map<String, QName> TABLE = new ConcurrentHashMap<String, QName>();

	public static QName createQName(String namespaceURI, String localPart) {
		String ns = namespaceURI == null ? "" : namespaceURI;
		return TABLE.computeIfAbsent("{" + ns + "}" + localPart, key -> new QName(ns, localPart));
	}
}
