/*
 * Stand-in for the WebSphere web-services client engine: the type mapping of one encoding style.
 * It pairs Java classes with XML types and their serializer and deserializer factories.
 * Types that are not registered (strings and other simple values) are written as text.
 */
package com.ibm.ws.webservices.engine.encoding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TypeMapping implements javax.xml.rpc.encoding.TypeMapping {

	private static final class Entry {
		final Class javaType;
		final QName xmlType;
		javax.xml.rpc.encoding.SerializerFactory sf;
		javax.xml.rpc.encoding.DeserializerFactory df;

		Entry(Class javaType, QName xmlType) {
			this.javaType = javaType;
			this.xmlType = xmlType;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();
	private String[] encodings;

	public TypeMapping(String encodingStyle) {
		encodings = new String[] { encodingStyle };
	}

	public String[] getSupportedEncodings() {
		return encodings;
	}

	public void setSupportedEncodings(String[] encodingStyleURIs) {
		encodings = encodingStyleURIs;
	}

	public synchronized boolean isRegistered(Class javaType, QName xmlType) {
		return find(javaType, xmlType) != null;
	}

	public synchronized void register(Class javaType, QName xmlType, javax.xml.rpc.encoding.SerializerFactory sf,
			javax.xml.rpc.encoding.DeserializerFactory df) {
		Entry entry = javaType == null || xmlType == null ? null : find(javaType, xmlType);
		if (entry == null) {
			entry = new Entry(javaType, xmlType);
			entries.add(entry);
		}
		entry.sf = sf;
		entry.df = df;
	}

	/** Either key may be null; the match is then on the other one alone. */
	public synchronized javax.xml.rpc.encoding.SerializerFactory getSerializer(Class javaType, QName xmlType) {
		Entry entry = find(javaType, xmlType);
		return entry == null ? null : entry.sf;
	}

	/** Either key may be null; the match is then on the other one alone. */
	public synchronized javax.xml.rpc.encoding.DeserializerFactory getDeserializer(Class javaType, QName xmlType) {
		Entry entry = find(javaType, xmlType);
		return entry == null ? null : entry.df;
	}

	public synchronized void removeSerializer(Class javaType, QName xmlType) {
		Entry entry = find(javaType, xmlType);
		if (entry != null) {
			entry.sf = null;
		}
	}

	public synchronized void removeDeserializer(Class javaType, QName xmlType) {
		Entry entry = find(javaType, xmlType);
		if (entry != null) {
			entry.df = null;
		}
	}

	private Entry find(Class javaType, QName xmlType) {
		if (javaType == null && xmlType == null) {
			return null;
		}
		for (Entry entry : entries) {
			if ((javaType == null || javaType.equals(entry.javaType)) && (xmlType == null || xmlType.equals(entry.xmlType))) {
				return entry;
			}
		}
		return null;
	}
}
