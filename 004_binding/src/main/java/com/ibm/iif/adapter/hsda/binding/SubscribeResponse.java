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
		"subscribeResult", "rItemList", "errors"
})
@XmlRootElement(name = "SubscribeResponse")
public class SubscribeResponse {

	@XmlElement(name = "SubscribeResult")
	protected ReplyBase subscribeResult;
	@XmlElement(name = "RItemList")
	protected SubscribeReplyItemList rItemList;
	@XmlElement(name = "Errors")
	protected List<OPCError> errors;
	@XmlAttribute(name = "ServerSubHandle")
	protected String serverSubHandle;

	/**
	 * Gets the value of the subscribeResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getSubscribeResult() {
		return subscribeResult;
	}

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
	 * Gets the value of the rItemList property.
	 * 
	 * @return possible object is {@link SubscribeReplyItemList }
	 * 
	 */
	public SubscribeReplyItemList getRItemList() {
		return rItemList;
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
	 * Gets the value of the errors property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link OPCError }
	 * 
	 */
	public List<OPCError> getErrors() {
		if (errors == null) {
			errors = new ArrayList<OPCError>();
		}
		return this.errors;
	}

	/**
	 * Gets the value of the serverSubHandle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServerSubHandle() {
		return serverSubHandle;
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
