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
 *       &lt;attribute name="StartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="EndTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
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
@XmlRootElement(name = "DeleteRaw")
public class DeleteRaw {

	@XmlElement(name = "Options")
	protected RequestOptions options;
	@XmlElement(name = "ItemList")
	protected UpdateRequestItemList itemList;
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
