package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for annotationCapability.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="annotationCapability">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="read"/>
 *     &lt;enumeration value="insert"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "annotationCapability", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum AnnotationCapability {

	@XmlEnumValue("read")
	READ("read"), @XmlEnumValue("insert")
	INSERT("insert");
	private final String value;

	AnnotationCapability(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static AnnotationCapability fromValue(String v) {
		for (AnnotationCapability c : AnnotationCapability.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
