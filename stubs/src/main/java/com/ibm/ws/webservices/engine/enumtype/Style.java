/*
 * Stand-in for the WebSphere web-services client engine: operation styles. The engine
 * builds document/literal wrapped calls only.
 */
package com.ibm.ws.webservices.engine.enumtype;

public class Style {

	public static final Style WRAPPED = new Style("wrapped");

	private final String name;

	private Style(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
