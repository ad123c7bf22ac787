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
		"writeResult", "rItemList"
})
@XmlRootElement(name = "WriteResponse")
public class WriteResponse {

	@XmlElement(name = "WriteResult")
	protected ReplyBase writeResult;
	@XmlElement(name = "RItemList")
	protected ReplyItemList rItemList;

	/**
	 * Sets the value of the writeResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setWriteResult(ReplyBase value) {
		this.writeResult = value;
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
