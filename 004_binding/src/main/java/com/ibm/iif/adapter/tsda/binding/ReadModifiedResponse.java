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
		"readModifiedResult", "rItemList", "errors"
})
@XmlRootElement(name = "ReadModifiedResponse")
public class ReadModifiedResponse {

	@XmlElement(name = "ReadModifiedResult")
	protected ReplyBase readModifiedResult;
	@XmlElement(name = "RItemList")
	protected ModifiedReplyItemList rItemList;
	@XmlElement(name = "Errors")
	protected List<OPCError> errors;

	/**
	 * Gets the value of the readModifiedResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getReadModifiedResult() {
		return readModifiedResult;
	}

	/**
	 * Sets the value of the readModifiedResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setReadModifiedResult(ReplyBase value) {
		this.readModifiedResult = value;
	}

	/**
	 * Gets the value of the rItemList property.
	 * 
	 * @return possible object is {@link ModifiedReplyItemList }
	 * 
	 */
	public ModifiedReplyItemList getRItemList() {
		return rItemList;
	}

	/**
	 * Sets the value of the rItemList property.
	 * 
	 * @param value
	 *            allowed object is {@link ModifiedReplyItemList }
	 * 
	 */
	public void setRItemList(ModifiedReplyItemList value) {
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
