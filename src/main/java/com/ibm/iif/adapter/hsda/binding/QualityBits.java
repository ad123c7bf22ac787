/*
 * Maps the OPC quality strings of the HSDA schema to Java constants and back. JAXB uses each
 * XmlEnumValue string when reading and writing XML, while value() and fromValue() give the same
 * mapping to code that builds or parses replies.
 */
package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for qualityBits: the OPC quality of a value.
 * 
 */
@XmlType(name = "qualityBits", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
@XmlEnum
public enum QualityBits {

	@XmlEnumValue("bad")
	BAD("bad"),
	@XmlEnumValue("badConfigurationError")
	BAD_CONFIGURATION_ERROR("badConfigurationError"),
	@XmlEnumValue("badNotConnected")
	BAD_NOT_CONNECTED("badNotConnected"),
	@XmlEnumValue("badDeviceFailure")
	BAD_DEVICE_FAILURE("badDeviceFailure"),
	@XmlEnumValue("badSensorFailure")
	BAD_SENSOR_FAILURE("badSensorFailure"),
	@XmlEnumValue("badLastKnownValue")
	BAD_LAST_KNOWN_VALUE("badLastKnownValue"),
	@XmlEnumValue("badCommFailure")
	BAD_COMM_FAILURE("badCommFailure"),
	@XmlEnumValue("badOutOfService")
	BAD_OUT_OF_SERVICE("badOutOfService"),
	@XmlEnumValue("badWaitingForInitialData")
	BAD_WAITING_FOR_INITIAL_DATA("badWaitingForInitialData"),
	@XmlEnumValue("uncertain")
	UNCERTAIN("uncertain"),
	@XmlEnumValue("uncertainLastUsableValue")
	UNCERTAIN_LAST_USABLE_VALUE("uncertainLastUsableValue"),
	@XmlEnumValue("uncertainSensorNotAccurate")
	UNCERTAIN_SENSOR_NOT_ACCURATE("uncertainSensorNotAccurate"),
	@XmlEnumValue("uncertainEUExceeded")
	UNCERTAIN_EU_EXCEEDED("uncertainEUExceeded"),
	@XmlEnumValue("uncertainSubNormal")
	UNCERTAIN_SUB_NORMAL("uncertainSubNormal"),
	@XmlEnumValue("good")
	GOOD("good"),
	@XmlEnumValue("goodLocalOverride")
	GOOD_LOCAL_OVERRIDE("goodLocalOverride");
	/**
	 * Holds the same string as the constant's XmlEnumValue, so a new constant needs both kept
	 * equal or code and XML will disagree.
	 */
	private final String value;

	QualityBits(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static QualityBits fromValue(String v) {
		for (QualityBits c : QualityBits.values()) {
			// Matching ignores case, so "GOODLOCALOVERRIDE" resolves to GOOD_LOCAL_OVERRIDE; a
			// null input never matches, because equalsIgnoreCase(null) returns false.
			if (c.value.equalsIgnoreCase(v)) {
				return c;
			}
		}
		// Reached for null or any unknown string, with the rejected input as the message.
		throw new IllegalArgumentException(v);
	}

}
