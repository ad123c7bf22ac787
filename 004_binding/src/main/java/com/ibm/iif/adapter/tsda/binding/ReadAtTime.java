package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"options", "timestamps", "itemList"
})
@XmlRootElement(name = "ReadAtTime")
public class ReadAtTime {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "Timestamps")
	@XmlSchemaType(name = "dateTime")
	protected List<XMLGregorianCalendar> timestamps;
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
	 * Gets the value of the timestamps property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link XMLGregorianCalendar }
	 * 
	 */
	public List<XMLGregorianCalendar> getTimestamps() {
		if (timestamps == null) {
			timestamps = new ArrayList<XMLGregorianCalendar>();
		}
		return this.timestamps;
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

	/**
	 * Sets the value of the itemList property.
	 * 
	 * @param value
	 *            allowed object is {@link ReadRequestItemList }
	 * 
	 */
	public void setItemList(ReadRequestItemList value) {
		this.itemList = value;
	}

}
