package com.ibm.iif.adapter.hsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"options", "serverSubHandles"
})
@XmlRootElement(name = "SubscriptionPolledRefresh")
public class SubscriptionPolledRefresh {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ServerSubHandles")
	protected List<String> serverSubHandles;
	@XmlAttribute(name = "HoldTime")
	protected XMLGregorianCalendar holdTime;
	@XmlAttribute(name = "WaitTime")
	protected Integer waitTime;
	@XmlAttribute(name = "ReturnAllItems")
	protected Boolean returnAllItems;

	/**
	 * Gets the value of the options property.
	 * 
	 * @return possible object is {@link RequestOptions }
	 * 
	 */
	public RequestOptions getOptions() {
		return options;
	}

	/**
	 * Sets the value of the options property.
	 * 
	 * @param value
	 *            allowed object is {@link RequestOptions }
	 * 
	 */
	public void setOptions(RequestOptions value) {
		this.options = value;
	}

	/**
	 * Gets the value of the serverSubHandles property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 */
	public List<String> getServerSubHandles() {
		if (serverSubHandles == null) {
			serverSubHandles = new ArrayList<String>();
		}
		return this.serverSubHandles;
	}

	/**
	 * Gets the value of the holdTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getHoldTime() {
		return holdTime;
	}

	/**
	 * Sets the value of the holdTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setHoldTime(XMLGregorianCalendar value) {
		this.holdTime = value;
	}

	/**
	 * Gets the value of the waitTime property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getWaitTime() {
		return waitTime;
	}

	/**
	 * Sets the value of the waitTime property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setWaitTime(Integer value) {
		this.waitTime = value;
	}

	/**
	 * Gets the value of the returnAllItems property.
	 * 
	 * @return the value, or false if it is not set
	 * 
	 */
	public boolean isReturnAllItems() {
		if (returnAllItems == null) {
			return false;
		} else {
			return returnAllItems;
		}
	}

	/**
	 * Sets the value of the returnAllItems property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setReturnAllItems(Boolean value) {
		this.returnAllItems = value;
	}

}
