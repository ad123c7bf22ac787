package com.ibm.iif.adapter.hsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for SubscribeRequestItemList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeRequestItemList", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"items"
})
public class SubscribeRequestItemList {

	@XmlElement(name = "Items")
	protected List<SubscribeRequestItem> items;
	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ReqType")
	protected QName reqType;
	@XmlAttribute(name = "RequestedSamplingRate")
	protected Integer requestedSamplingRate;

	/**
	 * Gets the value of the items property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubscribeRequestItem }
	 * 
	 */
	public List<SubscribeRequestItem> getItems() {
		if (items == null) {
			items = new ArrayList<SubscribeRequestItem>();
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
	 * Gets the value of the reqType property.
	 * 
	 * @return possible object is {@link QName }
	 * 
	 */
	public QName getReqType() {
		return reqType;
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

}
