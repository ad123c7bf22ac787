/*
 * Maps the three server state words of the XML schema to enum constants and back: value() returns
 * the word a constant was built with, and fromValue scans the constants for an exact match.
 */
package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for serverState: the state of the historical data server.
 * 
 */
@XmlType(name = "serverState", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum ServerState {

	@XmlEnumValue("up")
	UP("up"),
	@XmlEnumValue("down")
	DOWN("down"),
	@XmlEnumValue("indeterminate")
	INDETERMINATE("indeterminate");
	private final String value;

	ServerState(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static ServerState fromValue(String v) {
		for (ServerState c : ServerState.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Any other word ends here, including null, and so does "Up", because equals is
		// case-sensitive.
		throw new IllegalArgumentException(v);
	}

}
