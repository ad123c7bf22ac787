package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadModified element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadModified")
public class ReadModified {
}
