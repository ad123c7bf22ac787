package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SubscribeItemValue complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeItemValue", namespace = "http://www.sisconet.com/schemas/UIB/HSDA", propOrder = {
		"itemValue"
})
public class SubscribeItemValue {

	@XmlElement(name = "ItemValue")
	protected ItemValue itemValue;
	@XmlAttribute(name = "RevisedSamplingRate")
	protected Integer revisedSamplingRate;

	/**
	 * Sets the value of the itemValue property.
	 * 
	 * @param value
	 *            allowed object is {@link ItemValue }
	 * 
	 */
	public void setItemValue(ItemValue value) {
		this.itemValue = value;
	}

	/**
	 * Sets the value of the revisedSamplingRate property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRevisedSamplingRate(Integer value) {
		this.revisedSamplingRate = value;
	}

}
