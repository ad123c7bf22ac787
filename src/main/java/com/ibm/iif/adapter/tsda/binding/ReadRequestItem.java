package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for ReadRequestItem complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadRequestItem", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
public class ReadRequestItem {

	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ItemName")
	protected String itemName;
	@XmlAttribute(name = "ClientItemHandle")
	protected String clientItemHandle;
	@XmlAttribute(name = "Aggregate")
	protected QName aggregate;
	@XmlAttribute(name = "Attribute")
	protected QName attribute;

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
	 * Gets the value of the aggregate property.
	 * 
	 * @return possible object is {@link QName }
	 * 
	 */
	public QName getAggregate() {
		return aggregate;
	}

	/**
	 * Sets the value of the aggregate property.
	 * 
	 * @param value
	 *            allowed object is {@link QName }
	 * 
	 */
	public void setAggregate(QName value) {
		this.aggregate = value;
	}

	/**
	 * Gets the value of the attribute property.
	 * 
	 * @return possible object is {@link QName }
	 * 
	 */
	public QName getAttribute() {
		return attribute;
	}

	/**
	 * Sets the value of the attribute property.
	 * 
	 * @param value
	 *            allowed object is {@link QName }
	 * 
	 */
	public void setAttribute(QName value) {
		this.attribute = value;
	}

}
