package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java class for the GetStatusResponse element; nothing uses its content.
 * 
 */
@XmlRootElement(name = "GetStatusResponse")
public class GetStatusResponse {
}
