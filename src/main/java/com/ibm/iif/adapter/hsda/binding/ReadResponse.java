package com.ibm.iif.adapter.hsda.binding;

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
		"readResult", "rItemList"
})
@XmlRootElement(name = "ReadResponse")
public class ReadResponse {

	@XmlElement(name = "ReadResult")
	protected ReplyBase readResult;
	@XmlElement(name = "RItemList")
	protected ReplyItemList rItemList;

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
	 * Sets the value of the rItemList property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyItemList }
	 * 
	 */
	public void setRItemList(ReplyItemList value) {
		this.rItemList = value;
	}

}
