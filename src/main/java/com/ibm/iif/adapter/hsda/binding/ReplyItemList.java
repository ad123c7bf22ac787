package com.ibm.iif.adapter.hsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ReplyItemList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyItemList", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"items"
})
public class ReplyItemList {

	@XmlElement(name = "Items")
	protected List<ItemValue> items;

	/**
	 * Gets the value of the items property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ItemValue }
	 * 
	 */
	public List<ItemValue> getItems() {
		if (items == null) {
			items = new ArrayList<ItemValue>();
		}
		return this.items;
	}

}
