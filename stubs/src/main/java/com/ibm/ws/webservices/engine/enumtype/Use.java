/*
 * Stand-in for the WebSphere web-services client engine: operation uses. The engine
 * builds literal calls only.
 */
package com.ibm.ws.webservices.engine.enumtype;

public class Use {

	public static final Use LITERAL = new Use("literal");

	private final String name;

	private Use(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
