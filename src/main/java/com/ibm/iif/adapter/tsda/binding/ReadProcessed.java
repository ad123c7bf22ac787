package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadProcessed element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadProcessed")
public class ReadProcessed {
}
