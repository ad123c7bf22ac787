package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="LocaleID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ClientRequestHandle" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetAggregates")
public class GetAggregates {

	@XmlAttribute(name = "LocaleID")
	protected String localeID;
	@XmlAttribute(name = "ClientRequestHandle")
	protected String clientRequestHandle;

	/**
	 * Gets the value of the localeID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocaleID() {
		return localeID;
	}

	/**
	 * Sets the value of the localeID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocaleID(String value) {
		this.localeID = value;
	}

	/**
	 * Gets the value of the clientRequestHandle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientRequestHandle() {
		return clientRequestHandle;
	}

	/**
	 * Sets the value of the clientRequestHandle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientRequestHandle(String value) {
		this.clientRequestHandle = value;
	}

}
