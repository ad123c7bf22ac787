package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadModifiedResponse element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadModifiedResponse")
public class ReadModifiedResponse {
}
