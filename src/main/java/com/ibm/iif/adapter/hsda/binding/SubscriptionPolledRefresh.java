package com.ibm.iif.adapter.hsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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

}
