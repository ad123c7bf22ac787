package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for ItemValue complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemValue", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"value", "quality"
})
public class ItemValue {

	@XmlElement(name = "Value")
	protected Object value;
	@XmlElement(name = "Quality")
	protected OPCQuality quality;
	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ItemName")
	protected String itemName;
	@XmlAttribute(name = "ClientItemHandle")
	protected String clientItemHandle;
	@XmlAttribute(name = "Timestamp")
	protected XMLGregorianCalendar timestamp;
	@XmlAttribute(name = "ResultID")
	protected QName resultID;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 * 
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Gets the value of the quality property.
	 * 
	 * @return possible object is {@link OPCQuality }
	 * 
	 */
	public OPCQuality getQuality() {
		return quality;
	}

	/**
	 * Sets the value of the quality property.
	 * 
	 * @param value
	 *            allowed object is {@link OPCQuality }
	 * 
	 */
	public void setQuality(OPCQuality value) {
		this.quality = value;
	}

	/**
	 * Gets the value of the itemPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getItemPath() {
		return itemPath;
	}

	/**
	 * Sets the value of the itemPath property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setItemPath(String value) {
		this.itemPath = value;
	}

	/**
	 * Gets the value of the itemName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * Sets the value of the itemName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setItemName(String value) {
		this.itemName = value;
	}

	/**
	 * Gets the value of the clientItemHandle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientItemHandle() {
		return clientItemHandle;
	}

	/**
	 * Sets the value of the clientItemHandle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientItemHandle(String value) {
		this.clientItemHandle = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setTimestamp(XMLGregorianCalendar value) {
		this.timestamp = value;
	}

	/**
	 * Gets the value of the resultID property.
	 * 
	 * @return possible object is {@link QName }
	 * 
	 */
	public QName getResultID() {
		return resultID;
	}

	/**
	 * Sets the value of the resultID property.
	 * 
	 * @param value
	 *            allowed object is {@link QName }
	 * 
	 */
	public void setResultID(QName value) {
		this.resultID = value;
	}

}
