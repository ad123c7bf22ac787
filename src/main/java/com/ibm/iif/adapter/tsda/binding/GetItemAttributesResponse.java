package com.ibm.iif.adapter.tsda.binding;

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
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetItemAttributesResult" type="{http://www.sisconet.com/schemas/UIB/TSDA}ReplyBase"/>
 *         &lt;element name="ItemAttributes" type="{http://www.sisconet.com/schemas/UIB/TSDA}ItemAttribute" maxOccurs="unbounded" minOccurs="0"/>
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
		"getItemAttributesResult", "itemAttributes"
})
@XmlRootElement(name = "GetItemAttributesResponse")
public class GetItemAttributesResponse {

	@XmlElement(name = "GetItemAttributesResult")
	protected ReplyBase getItemAttributesResult;
	@XmlElement(name = "ItemAttributes")
	protected List<ItemAttribute> itemAttributes;

	/**
	 * Gets the value of the getItemAttributesResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getGetItemAttributesResult() {
		return getItemAttributesResult;
	}

	/**
	 * Sets the value of the getItemAttributesResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setGetItemAttributesResult(ReplyBase value) {
		this.getItemAttributesResult = value;
	}

	/**
	 * Gets the value of the itemAttributes property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the itemAttributes property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getItemAttributes().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ItemAttribute }
	 * 
	 * 
	 */
	public List<ItemAttribute> getItemAttributes() {
		if (itemAttributes == null) {
			itemAttributes = new ArrayList<ItemAttribute>();
		}
		return this.itemAttributes;
	}

}
