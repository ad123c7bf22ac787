package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the GetStatus element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "GetStatus")
public class GetStatus {
}
