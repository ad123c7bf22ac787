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
		"propertyNames"
})
@XmlRootElement(name = "Browse")
public class Browse {

	@XmlElement(name = "PropertyNames")
	protected List<String> propertyNames;
	@XmlAttribute(name = "ClientRequestHandle")
	protected String clientRequestHandle;
	@XmlAttribute(name = "ItemName")
	protected String itemName;
	@XmlAttribute(name = "ReturnAllProperties")
	protected Boolean returnAllProperties;

	/**
	 * Gets the value of the propertyNames property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 */
	public List<String> getPropertyNames() {
		if (propertyNames == null) {
			propertyNames = new ArrayList<String>();
		}
		return this.propertyNames;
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
	 * Gets the value of the returnAllProperties property.
	 * 
	 * @return the value, or false if it is not set
	 * 
	 */
	public boolean isReturnAllProperties() {
		if (returnAllProperties == null) {
			return false;
		} else {
			return returnAllProperties;
		}
	}

}
