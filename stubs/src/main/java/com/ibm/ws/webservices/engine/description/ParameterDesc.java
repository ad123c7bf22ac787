/*
 * Stand-in for the WebSphere web-services client engine: the description of one parameter
 * or return value of an operation.
 */
package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class ParameterDesc {

	public static final byte OUT = 2;

	private final QName name;
	private final byte mode;
	private final QName xmlType;
	private final Class javaType;
	private final boolean nillable;
	private final Map<String, String> options = new HashMap<String, String>();

	/**
	 * The flags after the Java type are: is the return value, travels in the request header,
	 * travels in the reply header, nillable, travels in the body, is a void return.
	 * The engine reads the mode, names, types and nillable; the others follow from the mode.
	 */
	public ParameterDesc(QName name, byte mode, QName xmlType, Class javaType, boolean isReturn, boolean inHeader,
			boolean outHeader, boolean nillable, boolean inBody, boolean isVoid) {
		this.name = name;
		this.mode = mode;
		this.xmlType = xmlType;
		this.javaType = javaType;
		this.nillable = nillable;
	}

	public QName getName() {
		return name;
	}

	public byte getMode() {
		return mode;
	}

	public QName getXmlType() {
		return xmlType;
	}

	public Class getJavaType() {
		return javaType;
	}

	public boolean isNillable() {
		return nillable;
	}

	public void setOption(String key, String value) {
		options.put(key, value);
	}
}
