package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OPCQuality complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OPCQuality", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
public class OPCQuality {

	@XmlAttribute(name = "QualityField")
	protected QualityBits qualityField;
	@XmlAttribute(name = "LimitField")
	protected LimitBits limitField;

	/**
	 * Gets the value of the qualityField property.
	 * 
	 * @return the quality, or GOOD if it is not set
	 * 
	 */
	public QualityBits getQualityField() {
		if (qualityField == null) {
			return QualityBits.GOOD;
		} else {
			return qualityField;
		}
	}

	/**
	 * Sets the value of the qualityField property.
	 * 
	 * @param value
	 *            allowed object is {@link QualityBits }
	 * 
	 */
	public void setQualityField(QualityBits value) {
		this.qualityField = value;
	}

	/**
	 * Sets the value of the limitField property.
	 * 
	 * @param value
	 *            allowed object is {@link LimitBits }
	 * 
	 */
	public void setLimitField(LimitBits value) {
		this.limitField = value;
	}

}
