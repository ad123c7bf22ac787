package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SubscriptionCancel")
public class SubscriptionCancel {

	@XmlAttribute(name = "ServerSubHandle")
	protected String serverSubHandle;
	@XmlAttribute(name = "ClientRequestHandle")
	protected String clientRequestHandle;

	/**
	 * Gets the value of the serverSubHandle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServerSubHandle() {
		return serverSubHandle;
	}

	/**
	 * Gets the value of the clientRequestHandle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientRequestHandle() {
		return clientRequestHandle;
	}

}
