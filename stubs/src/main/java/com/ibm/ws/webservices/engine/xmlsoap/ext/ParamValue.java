/*
 * Stand-in for the WebSphere web-services client engine: one value read back from a reply.
 */
package com.ibm.ws.webservices.engine.xmlsoap.ext;

public class ParamValue {

	private final Object value;

	public ParamValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
