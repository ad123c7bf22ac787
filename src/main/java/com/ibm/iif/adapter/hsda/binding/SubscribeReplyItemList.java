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
 * Java class for SubscribeReplyItemList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeReplyItemList", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"items"
})
public class SubscribeReplyItemList {

	@XmlElement(name = "Items")
	protected List<SubscribeItemValue> items;
	@XmlAttribute(name = "RevisedSamplingRate")
	protected Integer revisedSamplingRate;

	/**
	 * Gets the value of the items property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubscribeItemValue }
	 * 
	 */
	public List<SubscribeItemValue> getItems() {
		if (items == null) {
			items = new ArrayList<SubscribeItemValue>();
		}
		return this.items;
	}

	/**
	 * Sets the value of the revisedSamplingRate property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRevisedSamplingRate(Integer value) {
		this.revisedSamplingRate = value;
	}

}
