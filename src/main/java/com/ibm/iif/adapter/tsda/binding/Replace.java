package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the Replace element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "Replace")
public class Replace {
}
