package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hdaQualityBits.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="hdaQualityBits">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="none"/>
 *     &lt;enumeration value="extraData"/>
 *     &lt;enumeration value="interpolated"/>
 *     &lt;enumeration value="raw"/>
 *     &lt;enumeration value="calculated"/>
 *     &lt;enumeration value="noBound"/>
 *     &lt;enumeration value="noData"/>
 *     &lt;enumeration value="dataLost"/>
 *     &lt;enumeration value="conversion"/>
 *     &lt;enumeration value="partial"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "hdaQualityBits", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum HdaQualityBits {

	@XmlEnumValue("none")
	NONE("none"), @XmlEnumValue("extraData")
	EXTRA_DATA("extraData"), @XmlEnumValue("interpolated")
	INTERPOLATED("interpolated"), @XmlEnumValue("raw")
	RAW("raw"), @XmlEnumValue("calculated")
	CALCULATED("calculated"), @XmlEnumValue("noBound")
	NO_BOUND("noBound"), @XmlEnumValue("noData")
	NO_DATA("noData"), @XmlEnumValue("dataLost")
	DATA_LOST("dataLost"), @XmlEnumValue("conversion")
	CONVERSION("conversion"), @XmlEnumValue("partial")
	PARTIAL("partial");
	private final String value;

	HdaQualityBits(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static HdaQualityBits fromValue(String v) {
		for (HdaQualityBits c : HdaQualityBits.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
