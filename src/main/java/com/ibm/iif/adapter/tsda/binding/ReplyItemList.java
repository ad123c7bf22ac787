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
 * Java class for ReplyItemList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyItemList", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"items"
})
public class ReplyItemList {

	@XmlElement(name = "Items")
	protected List<HDAItem> items;
	@XmlAttribute(name = "Reserved")
	protected String reserved;

	/**
	 * Gets the value of the items property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link HDAItem }
	 * 
	 */
	public List<HDAItem> getItems() {
		if (items == null) {
			items = new ArrayList<HDAItem>();
		}
		return this.items;
	}

	/**
	 * Gets the value of the reserved property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReserved() {
		return reserved;
	}

	/**
	 * Sets the value of the reserved property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReserved(String value) {
		this.reserved = value;
	}

}
