package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the ReadAnnotations element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "ReadAnnotations")
public class ReadAnnotations {
}
