/*
 * Stand-in for the WebSphere web-services client engine: one value read back from a reply.
 */
package com.ibm.ws.webservices.engine.xmlsoap.ext;

import javax.xml.namespace.QName;

public class ParamValue {

	private final QName name;
	private final Object value;

	public ParamValue(QName name, Object value) {
		this.name = name;
		this.value = value;
	}

	public QName getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
