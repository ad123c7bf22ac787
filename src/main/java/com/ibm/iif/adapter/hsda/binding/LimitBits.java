package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for limitBits: the OPC limit of a value.
 * 
 */
@XmlType(name = "limitBits", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
@XmlEnum
public enum LimitBits {

	@XmlEnumValue("none")
	NONE,
	@XmlEnumValue("low")
	LOW,
	@XmlEnumValue("high")
	HIGH,
	@XmlEnumValue("constant")
	CONSTANT;

}
