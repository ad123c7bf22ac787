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
		"subscribeResult", "rItemList"
})
@XmlRootElement(name = "SubscribeResponse")
public class SubscribeResponse {

	@XmlElement(name = "SubscribeResult")
	protected ReplyBase subscribeResult;
	@XmlElement(name = "RItemList")
	protected SubscribeReplyItemList rItemList;
	@XmlAttribute(name = "ServerSubHandle")
	protected String serverSubHandle;

	/**
	 * Sets the value of the subscribeResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setSubscribeResult(ReplyBase value) {
		this.subscribeResult = value;
	}

	/**
	 * Sets the value of the rItemList property.
	 * 
	 * @param value
	 *            allowed object is {@link SubscribeReplyItemList }
	 * 
	 */
	public void setRItemList(SubscribeReplyItemList value) {
		this.rItemList = value;
	}

	/**
	 * Sets the value of the serverSubHandle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServerSubHandle(String value) {
		this.serverSubHandle = value;
	}

}
