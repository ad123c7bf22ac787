package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadAttribute element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadAttribute")
public class ReadAttribute {
}
