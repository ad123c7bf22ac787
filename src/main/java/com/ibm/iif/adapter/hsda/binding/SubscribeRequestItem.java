package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for SubscribeRequestItem complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeRequestItem", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
public class SubscribeRequestItem {

	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ReqType")
	protected QName reqType;
	@XmlAttribute(name = "ItemName")
	protected String itemName;
	@XmlAttribute(name = "ClientItemHandle")
	protected String clientItemHandle;
	@XmlAttribute(name = "RequestedSamplingRate")
	protected Integer requestedSamplingRate;

	/**
	 * Gets the value of the itemPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getItemPath() {
		return itemPath;
	}

	/**
	 * Gets the value of the reqType property.
	 * 
	 * @return possible object is {@link QName }
	 * 
	 */
	public QName getReqType() {
		return reqType;
	}

	/**
	 * Gets the value of the itemName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * Gets the value of the clientItemHandle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientItemHandle() {
		return clientItemHandle;
	}

	/**
	 * Gets the value of the requestedSamplingRate property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRequestedSamplingRate() {
		return requestedSamplingRate;
	}

}
