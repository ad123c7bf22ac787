/*
 * Stand-in for the WebSphere web-services client engine: writes the XML of a request.
 * Namespaced elements get a declared prefix (ns1, ns2, ...); names with no namespace are
 * written bare, so unqualified children never fall into a default namespace.
 */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

public class SerializationContext {

	public static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String SOAP_ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final TypeMapping typeMapping;
	private final boolean sendXSIType;
	private final StringBuilder out = new StringBuilder();
	private final Deque<String> openElements = new ArrayDeque<String>();
	private final Deque<Map<String, String>> scopes = new ArrayDeque<Map<String, String>>();
	private final Map<String, String> pending = new LinkedHashMap<String, String>();
	private int lastPrefix;

	public SerializationContext(TypeMapping typeMapping, boolean sendXSIType) {
		this.typeMapping = typeMapping;
		this.sendXSIType = sendXSIType;
		Map<String, String> fixed = new HashMap<String, String>();
		fixed.put("http://www.w3.org/XML/1998/namespace", "xml");
		scopes.push(fixed);
	}

	/**
	 * Returns the prefixed name. A namespace not yet in scope gets a new prefix, declared
	 * on the next element started.
	 */
	public String qName2String(QName qName, boolean writeNS) {
		// The writeNS argument is ignored in this stub, so a namespace not yet in scope is
		// declared even when writeNS is false. In the WebSphere engine, false asks that no
		// declaration be written.
		String ns = qName.getNamespaceURI();
		if (ns == null || ns.isEmpty()) {
			return qName.getLocalPart();
		}
		String prefix = pending.get(ns);
		for (Map<String, String> scope : scopes) {
			if (prefix == null) {
				prefix = scope.get(ns);
			}
		}
		if (prefix == null) {
			prefix = XSI_NS.equals(ns) ? "xsi" : SOAP_ENV_NS.equals(ns) ? "soapenv" : "ns" + (++lastPrefix);
			pending.put(ns, prefix);
		}
		return prefix + ":" + qName.getLocalPart();
	}

	public boolean shouldSendXSIType() {
		return sendXSIType;
	}

	public void startElement(QName qName, Attributes attributes) throws IOException {
		String name = qName2String(qName, true);
		String[] attributeNames = new String[attributes == null ? 0 : attributes.getLength()];
		for (int i = 0; i < attributeNames.length; i++) {
			attributeNames[i] = qName2String(new QName(attributes.getURI(i), attributes.getLocalName(i)), true);
		}
		out.append('<').append(name);
		for (Map.Entry<String, String> declaration : pending.entrySet()) {
			out.append(" xmlns:").append(declaration.getValue()).append("=\"");
			escape(declaration.getKey(), true);
			out.append('"');
		}
		for (int i = 0; i < attributeNames.length; i++) {
			out.append(' ').append(attributeNames[i]).append("=\"");
			escape(attributes.getValue(i), true);
			out.append('"');
		}
		out.append('>');
		scopes.push(new HashMap<String, String>(pending));
		pending.clear();
		openElements.push(name);
	}

	public void endElement() throws IOException {
		scopes.pop();
		out.append("</").append(openElements.pop()).append('>');
	}

	public void simpleElement(QName qName, Attributes attributes, String text) throws IOException {
		startElement(qName, attributes);
		if (text != null) {
			escape(text, false);
		}
		endElement();
	}

	/**
	 * Writes one value through the serializer registered for its class or XML type; an
	 * unregistered value is written as its text. A null value is left out, or written as
	 * xsi:nil when nillable.
	 */
	public void serialize(QName name, Attributes attributes, Object value, QName xmlType, boolean nillable) throws IOException {
		if (value == null) {
			if (nillable) {
				AttributesImpl nil = attributes == null ? new AttributesImpl() : new AttributesImpl(attributes);
				nil.addAttribute(XSI_NS, "nil", "xsi:nil", "CDATA", "true");
				simpleElement(name, nil, null);
			}
			return;
		}
		javax.xml.rpc.encoding.SerializerFactory sf = typeMapping.getSerializer(value.getClass(), null);
		if (sf == null && xmlType != null) {
			sf = typeMapping.getSerializer(null, xmlType);
		}
		if (sendXSIType && xmlType != null) {
			AttributesImpl typed = attributes == null ? new AttributesImpl() : new AttributesImpl(attributes);
			typed.addAttribute(XSI_NS, "type", "xsi:type", "CDATA", qName2String(xmlType, true));
			attributes = typed;
		}
		if (sf == null) {
			simpleElement(name, attributes, value.toString());
		} else {
			((Serializer) sf.getSerializerAs(Serializer.MECHANISM_TYPE)).serialize(name, attributes, value, this);
		}
	}

	public String toString() {
		return out.toString();
	}

	private void escape(String text, boolean attribute) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append(attribute ? "&quot;" : "\""); break;
			case '\r': out.append("&#13;"); break;
			default: out.append(c);
			}
		}
	}
}
