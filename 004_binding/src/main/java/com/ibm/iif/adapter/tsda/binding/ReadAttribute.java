package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"options", "itemList"
})
@XmlRootElement(name = "ReadAttribute")
public class ReadAttribute {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ItemList")
	protected ReadRequestItemList itemList;
	@XmlAttribute(name = "StartTime")
	protected XMLGregorianCalendar startTime;
	@XmlAttribute(name = "EndTime")
	protected XMLGregorianCalendar endTime;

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

	/**
	 * Gets the value of the startTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getStartTime() {
		return startTime;
	}

	/**
	 * Sets the value of the startTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setStartTime(XMLGregorianCalendar value) {
		this.startTime = value;
	}

	/**
	 * Gets the value of the endTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEndTime() {
		return endTime;
	}

	/**
	 * Sets the value of the endTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEndTime(XMLGregorianCalendar value) {
		this.endTime = value;
	}

}
