package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for HDAItem complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="HDAItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DiagnosticInfo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ItemValues" type="{http://www.sisconet.com/schemas/UIB/TSDA}ItemValue" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Attribute" type="{http://www.sisconet.com/schemas/UIB/TSDA/DT/hdaAttribute}hdaAttribute" />
 *       &lt;attribute name="Aggregate" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *       &lt;attribute name="ItemPath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ItemName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ClientItemHandle" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ResultID" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HDAItem", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"diagnosticInfo", "itemValues"
})
public class HDAItem {

	@XmlElement(name = "DiagnosticInfo")
	protected String diagnosticInfo;
	@XmlElement(name = "ItemValues")
	protected List<ItemValue> itemValues;
	@XmlAttribute(name = "Attribute")
	protected QName attribute;
	@XmlAttribute(name = "Aggregate")
	protected QName aggregate;
	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ItemName")
	protected String itemName;
	@XmlAttribute(name = "ClientItemHandle")
	protected String clientItemHandle;
	@XmlAttribute(name = "ResultID")
	protected QName resultID;

	/**
	 * Gets the value of the diagnosticInfo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDiagnosticInfo() {
		return diagnosticInfo;
	}

	/**
	 * Sets the value of the diagnosticInfo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDiagnosticInfo(String value) {
		this.diagnosticInfo = value;
	}

	/**
	 * Gets the value of the itemValues property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the itemValues property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getItemValues().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ItemValue }
	 * 
	 * 
	 */
	public List<ItemValue> getItemValues() {
		if (itemValues == null) {
			itemValues = new ArrayList<ItemValue>();
		}
		return this.itemValues;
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
