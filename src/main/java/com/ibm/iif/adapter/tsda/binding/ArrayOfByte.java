package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfByte complex type; nothing uses its content.
 * 
 */
@XmlType(name = "ArrayOfByte", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
public class ArrayOfByte {
}
