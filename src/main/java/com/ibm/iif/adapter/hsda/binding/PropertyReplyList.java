package com.ibm.iif.adapter.hsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PropertyReplyList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyReplyList", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"properties"
})
public class PropertyReplyList {

	@XmlElement(name = "Properties")
	protected List<ItemProperty> properties;
	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ItemName")
	protected String itemName;

	/**
	 * Gets the value of the properties property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ItemProperty }
	 * 
	 */
	public List<ItemProperty> getProperties() {
		if (properties == null) {
			properties = new ArrayList<ItemProperty>();
		}
		return this.properties;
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
	 * Sets the value of the itemName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setItemName(String value) {
		this.itemName = value;
	}

}
