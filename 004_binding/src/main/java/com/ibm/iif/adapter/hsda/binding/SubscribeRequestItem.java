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
	@XmlAttribute(name = "Deadband")
	protected Float deadband;
	@XmlAttribute(name = "RequestedSamplingRate")
	protected Integer requestedSamplingRate;
	@XmlAttribute(name = "EnableBuffering")
	protected Boolean enableBuffering;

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
	 * Sets the value of the itemPath property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setItemPath(String value) {
		this.itemPath = value;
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
	 * Sets the value of the reqType property.
	 * 
	 * @param value
	 *            allowed object is {@link QName }
	 * 
	 */
	public void setReqType(QName value) {
		this.reqType = value;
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
	 * Sets the value of the itemName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setItemName(String value) {
		this.itemName = value;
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
	 * Sets the value of the clientItemHandle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientItemHandle(String value) {
		this.clientItemHandle = value;
	}

	/**
	 * Gets the value of the deadband property.
	 * 
	 * @return possible object is {@link Float }
	 * 
	 */
	public Float getDeadband() {
		return deadband;
	}

	/**
	 * Sets the value of the deadband property.
	 * 
	 * @param value
	 *            allowed object is {@link Float }
	 * 
	 */
	public void setDeadband(Float value) {
		this.deadband = value;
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

	/**
	 * Sets the value of the requestedSamplingRate property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRequestedSamplingRate(Integer value) {
		this.requestedSamplingRate = value;
	}

	/**
	 * Gets the value of the enableBuffering property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isEnableBuffering() {
		return enableBuffering;
	}

	/**
	 * Sets the value of the enableBuffering property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setEnableBuffering(Boolean value) {
		this.enableBuffering = value;
	}

}
