/*
 * Maps each of the four XML enumeration strings for update capability to a Java constant and back,
 * with value() giving the wire string and fromValue() the reverse lookup.
 */
package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>updateCapability의 Java 클래스입니다.
 */
@XmlType(name = "updateCapability", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum UpdateCapability {

    @XmlEnumValue("insert")
    INSERT("insert"),
    @XmlEnumValue("replace")
    REPLACE("replace"),
    @XmlEnumValue("insertReplace")
    INSERT_REPLACE("insertReplace"),
    @XmlEnumValue("deleteAtTime")
    DELETE_AT_TIME("deleteAtTime");
    private final String value;

    UpdateCapability(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static UpdateCapability fromValue(String v) {
        for (UpdateCapability c: UpdateCapability.values()) {
            // The match is exact and case-sensitive, so "Insert" or a null input matches no
            // constant.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched input, including null, with that input as the message.
        throw new IllegalArgumentException(v);
    }

}
