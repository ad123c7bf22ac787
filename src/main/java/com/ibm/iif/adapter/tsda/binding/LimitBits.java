/*
 * Maps the four limit names of the TSDA schema to enum constants; JAXB binds them by the
 * XmlEnumValue text, and value and fromValue convert by hand.
 */
package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for limitBits: the OPC limit of a value.
 * 
 */
@XmlType(name = "limitBits", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum LimitBits {

	@XmlEnumValue("none")
	NONE("none"),
	@XmlEnumValue("low")
	LOW("low"),
	@XmlEnumValue("high")
	HIGH("high"),
	@XmlEnumValue("constant")
	CONSTANT("constant");
	private final String value;

	LimitBits(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive: "low" gives LOW but "Low" throws
	 * IllegalArgumentException with that text, as does null.
	 */
	public static LimitBits fromValue(String v) {
		for (LimitBits c : LimitBits.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
