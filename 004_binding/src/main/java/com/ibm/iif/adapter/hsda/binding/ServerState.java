package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for serverState: the state of the real-time data server.
 * 
 */
@XmlType(name = "serverState", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
@XmlEnum
public enum ServerState {

	@XmlEnumValue("running")
	RUNNING("running"),
	@XmlEnumValue("failed")
	FAILED("failed"),
	@XmlEnumValue("noConfig")
	NO_CONFIG("noConfig"),
	@XmlEnumValue("suspended")
	SUSPENDED("suspended"),
	@XmlEnumValue("test")
	TEST("test"),
	@XmlEnumValue("commFault")
	COMM_FAULT("commFault");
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
		throw new IllegalArgumentException(v);
	}

}
