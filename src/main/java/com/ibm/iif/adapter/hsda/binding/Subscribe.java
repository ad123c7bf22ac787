package com.ibm.iif.adapter.hsda.binding;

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
		"options", "itemList"
})
@XmlRootElement(name = "Subscribe")
public class Subscribe {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ItemList")
	protected SubscribeRequestItemList itemList;
	@XmlAttribute(name = "ReturnValuesOnReply", required = true)
	protected boolean returnValuesOnReply;
	@XmlAttribute(name = "SubscriptionPingRate")
	protected Integer subscriptionPingRate;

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
	 * Gets the value of the itemList property.
	 * 
	 * @return possible object is {@link SubscribeRequestItemList }
	 * 
	 */
	public SubscribeRequestItemList getItemList() {
		return itemList;
	}

	/**
	 * Gets the value of the returnValuesOnReply property.
	 * 
	 * @return possible object is boolean
	 * 
	 */
	public boolean isReturnValuesOnReply() {
		return returnValuesOnReply;
	}

	/**
	 * Gets the value of the subscriptionPingRate property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSubscriptionPingRate() {
		return subscriptionPingRate;
	}

}
