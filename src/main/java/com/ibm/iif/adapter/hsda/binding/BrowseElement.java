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
 * Java class for BrowseElement complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowseElement", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"properties"
})
public class BrowseElement {

	@XmlElement(name = "Properties")
	protected List<ItemProperty> properties;
	@XmlAttribute(name = "Name")
	protected String name;
	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ItemName")
	protected String itemName;
	@XmlAttribute(name = "IsItem", required = true)
	protected boolean isItem;
	@XmlAttribute(name = "HasChildren", required = true)
	protected boolean hasChildren;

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
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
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

	/**
	 * Sets the value of the isItem property.
	 * 
	 * @param value
	 *            allowed object is boolean
	 * 
	 */
	public void setIsItem(boolean value) {
		this.isItem = value;
	}

	/**
	 * Sets the value of the hasChildren property.
	 * 
	 * @param value
	 *            allowed object is boolean
	 * 
	 */
	public void setHasChildren(boolean value) {
		this.hasChildren = value;
	}

}
