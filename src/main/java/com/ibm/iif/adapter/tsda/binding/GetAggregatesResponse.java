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
 *         &lt;element name="GetAggregatesResult" type="{http://www.sisconet.com/schemas/UIB/TSDA}ReplyBase"/>
 *         &lt;element name="Aggregates" type="{http://www.sisconet.com/schemas/UIB/TSDA}Aggregate" maxOccurs="unbounded" minOccurs="0"/>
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
		"getAggregatesResult", "aggregates"
})
@XmlRootElement(name = "GetAggregatesResponse")
public class GetAggregatesResponse {

	@XmlElement(name = "GetAggregatesResult")
	protected ReplyBase getAggregatesResult;
	@XmlElement(name = "Aggregates")
	protected List<Aggregate> aggregates;

	/**
	 * Gets the value of the getAggregatesResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getGetAggregatesResult() {
		return getAggregatesResult;
	}

	/**
	 * Sets the value of the getAggregatesResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setGetAggregatesResult(ReplyBase value) {
		this.getAggregatesResult = value;
	}

	/**
	 * Gets the value of the aggregates property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the aggregates property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAggregates().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Aggregate }
	 * 
	 * 
	 */
	public List<Aggregate> getAggregates() {
		if (aggregates == null) {
			aggregates = new ArrayList<Aggregate>();
		}
		return this.aggregates;
	}

}
