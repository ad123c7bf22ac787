package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadAnnotaionsResponse element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadAnnotaionsResponse")
public class ReadAnnotaionsResponse {
}
