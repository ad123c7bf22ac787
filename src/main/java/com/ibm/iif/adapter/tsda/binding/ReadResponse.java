package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
		"readResult", "rItemList", "errors"
})
@XmlRootElement(name = "ReadResponse")
public class ReadResponse {

	@XmlElement(name = "ReadResult")
	protected ReplyBase readResult;
	@XmlElement(name = "RItemList")
	protected ReplyItemList rItemList;
	@XmlElement(name = "Errors")
	protected List<OPCError> errors;

	/**
	 * Gets the value of the readResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getReadResult() {
		return readResult;
	}

	/**
	 * Sets the value of the readResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setReadResult(ReplyBase value) {
		this.readResult = value;
	}

	/**
	 * Gets the value of the rItemList property.
	 * 
	 * @return possible object is {@link ReplyItemList }
	 * 
	 */
	public ReplyItemList getRItemList() {
		return rItemList;
	}

	/**
	 * Sets the value of the rItemList property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyItemList }
	 * 
	 */
	public void setRItemList(ReplyItemList value) {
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

}
