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
		"subscriptionPolledRefreshResult", "invalidServerSubHandles", "rItemList"
})
@XmlRootElement(name = "SubscriptionPolledRefreshResponse")
public class SubscriptionPolledRefreshResponse {

	@XmlElement(name = "SubscriptionPolledRefreshResult")
	protected ReplyBase subscriptionPolledRefreshResult;
	@XmlElement(name = "InvalidServerSubHandles")
	protected List<String> invalidServerSubHandles;
	@XmlElement(name = "RItemList")
	protected List<SubscribePolledRefreshReplyItemList> rItemList;
	@XmlAttribute(name = "DataBufferOverflow")
	protected Boolean dataBufferOverflow;

	/**
	 * Sets the value of the subscriptionPolledRefreshResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setSubscriptionPolledRefreshResult(ReplyBase value) {
		this.subscriptionPolledRefreshResult = value;
	}

	/**
	 * Gets the value of the invalidServerSubHandles property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 */
	public List<String> getInvalidServerSubHandles() {
		if (invalidServerSubHandles == null) {
			invalidServerSubHandles = new ArrayList<String>();
		}
		return this.invalidServerSubHandles;
	}

	/**
	 * Gets the value of the rItemList property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubscribePolledRefreshReplyItemList }
	 * 
	 */
	public List<SubscribePolledRefreshReplyItemList> getRItemList() {
		if (rItemList == null) {
			rItemList = new ArrayList<SubscribePolledRefreshReplyItemList>();
		}
		return this.rItemList;
	}

	/**
	 * Sets the value of the dataBufferOverflow property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDataBufferOverflow(Boolean value) {
		this.dataBufferOverflow = value;
	}

}
