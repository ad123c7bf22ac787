package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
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
	@XmlAttribute(name = "VendorField")
	@XmlSchemaType(name = "unsignedByte")
	protected Short vendorField;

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
	 * Gets the value of the limitField property.
	 * 
	 * @return the limit, or NONE if it is not set
	 * 
	 */
	public LimitBits getLimitField() {
		if (limitField == null) {
			return LimitBits.NONE;
		} else {
			return limitField;
		}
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

	/**
	 * Gets the value of the vendorField property.
	 * 
	 * @return the vendor field, or 0 if it is not set
	 * 
	 */
	public short getVendorField() {
		if (vendorField == null) {
			return 0;
		} else {
			return vendorField;
		}
	}

	/**
	 * Sets the value of the vendorField property.
	 * 
	 * @param value
	 *            allowed object is {@link Short }
	 * 
	 */
	public void setVendorField(Short value) {
		this.vendorField = value;
	}

}
