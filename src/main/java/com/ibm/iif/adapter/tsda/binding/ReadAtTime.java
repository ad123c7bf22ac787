package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadAtTime element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadAtTime")
public class ReadAtTime {
}
