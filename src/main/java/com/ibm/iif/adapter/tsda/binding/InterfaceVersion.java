/*
 * Binds the interface version's one XML enumeration text to a Java constant: value() returns that
 * text, and fromValue scans the constants for an exact, case-sensitive match.
 */
package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "interfaceVersion", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
@XmlEnum
public enum InterfaceVersion
{

    @XmlEnumValue("XML_HDA_Version_1_0")
    XML_HDA_VERSION_1_0("XML_HDA_Version_1_0");

    private final String value;

    InterfaceVersion(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    public static InterfaceVersion fromValue(String v)
    {
        for (InterfaceVersion c : InterfaceVersion.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        // Reached when no constant matches, including a null argument, since equals(null) is
        // false; the rejected text becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
