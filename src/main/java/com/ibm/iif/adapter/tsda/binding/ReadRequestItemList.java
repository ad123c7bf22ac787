package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ReadRequestItemList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadRequestItemList", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"items"
})
public class ReadRequestItemList {

	@XmlElement(name = "Items")
	protected List<ReadRequestItem> items;
	@XmlAttribute(name = "ItemPath")
	protected String itemPath;

	/**
	 * Gets the value of the items property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ReadRequestItem }
	 * 
	 */
	public List<ReadRequestItem> getItems() {
		if (items == null) {
			items = new ArrayList<ReadRequestItem>();
		}
		return this.items;
	}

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

}
