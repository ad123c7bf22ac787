package com.ibm.iif.adapter.hsda.binding;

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
		"getPropertiesResult", "propertyLists"
})
@XmlRootElement(name = "GetPropertiesResponse")
public class GetPropertiesResponse {

	@XmlElement(name = "GetPropertiesResult")
	protected ReplyBase getPropertiesResult;
	@XmlElement(name = "PropertyLists")
	protected List<PropertyReplyList> propertyLists;

	/**
	 * Sets the value of the getPropertiesResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setGetPropertiesResult(ReplyBase value) {
		this.getPropertiesResult = value;
	}

	/**
	 * Gets the value of the propertyLists property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link PropertyReplyList }
	 * 
	 */
	public List<PropertyReplyList> getPropertyLists() {
		if (propertyLists == null) {
			propertyLists = new ArrayList<PropertyReplyList>();
		}
		return this.propertyLists;
	}

}
