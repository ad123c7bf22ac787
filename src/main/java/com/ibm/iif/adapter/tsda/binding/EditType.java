package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for editType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="editType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="insert"/>
 *     &lt;enumeration value="replace"/>
 *     &lt;enumeration value="insertReplace"/>
 *     &lt;enumeration value="delete"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "editType", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum EditType {

	@XmlEnumValue("insert")
	INSERT("insert"), @XmlEnumValue("replace")
	REPLACE("replace"), @XmlEnumValue("insertReplace")
	INSERT_REPLACE("insertReplace"), @XmlEnumValue("delete")
	DELETE("delete");
	private final String value;

	EditType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static EditType fromValue(String v) {
		for (EditType c : EditType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
