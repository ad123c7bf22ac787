package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Options" type="{http://www.sisconet.com/schemas/UIB/TSDA}RequestOptions" minOccurs="0"/>
 *         &lt;element name="ItemList" type="{http://www.sisconet.com/schemas/UIB/TSDA}UpdateRequestItemList" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"options", "itemList"
})
@XmlRootElement(name = "Insert")
public class Insert {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ItemList")
	protected UpdateRequestItemList itemList;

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
	 * Sets the value of the options property.
	 * 
	 * @param value
	 *            allowed object is {@link RequestOptions }
	 * 
	 */
	public void setOptions(RequestOptions value) {
		this.options = value;
	}

	/**
	 * Gets the value of the itemList property.
	 * 
	 * @return possible object is {@link UpdateRequestItemList }
	 * 
	 */
	public UpdateRequestItemList getItemList() {
		return itemList;
	}

	/**
	 * Sets the value of the itemList property.
	 * 
	 * @param value
	 *            allowed object is {@link UpdateRequestItemList }
	 * 
	 */
	public void setItemList(UpdateRequestItemList value) {
		this.itemList = value;
	}

}
