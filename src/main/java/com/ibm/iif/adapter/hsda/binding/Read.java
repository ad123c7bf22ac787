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
		"options", "itemList"
})
@XmlRootElement(name = "Read")
public class Read {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ItemList")
	protected ReadRequestItemList itemList;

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
	 * @return possible object is {@link ReadRequestItemList }
	 * 
	 */
	public ReadRequestItemList getItemList() {
		return itemList;
	}

}
