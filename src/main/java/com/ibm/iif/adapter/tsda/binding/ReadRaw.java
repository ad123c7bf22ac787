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
@XmlRootElement(name = "ReadRaw")
public class ReadRaw {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ItemList")
	protected ReadRequestItemList itemList;
	@XmlAttribute(name = "StartTime")
	protected XMLGregorianCalendar startTime;
	@XmlAttribute(name = "EndTime")
	protected XMLGregorianCalendar endTime;
	@XmlAttribute(name = "NumValues", required = true)
	protected int numValues;
	@XmlAttribute(name = "Bounds")
	protected Boolean bounds;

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
	 * Gets the value of the endTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEndTime() {
		return endTime;
	}

	/**
	 * Gets the value of the numValues property.
	 * 
	 * @return possible object is int
	 * 
	 */
	public int getNumValues() {
		return numValues;
	}

	/**
	 * Gets the value of the bounds property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isBounds() {
		return bounds;
	}

}
