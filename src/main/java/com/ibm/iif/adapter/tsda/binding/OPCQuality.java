package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OPCQuality", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = { "hdaQualityField" })
public class OPCQuality
{
    @XmlElement(name = "HDAQualityField")
    protected List<HdaQualityBits> hdaQualityField;
    @XmlAttribute(name = "QualityField")
    protected QualityBits qualityField;
    @XmlAttribute(name = "LimitField")
    protected LimitBits limitField;
    @XmlAttribute(name = "VendorField")
    @XmlSchemaType(name = "unsignedByte")
    protected Short vendorField;

    /**
     * Gets the value of the hdaQualityField property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the hdaQualityField property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getHDAQualityField().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link HdaQualityBits }
     *
     *
     */
    public List<HdaQualityBits> getHDAQualityField()
    {
        if (hdaQualityField == null)
        {
            hdaQualityField = new ArrayList<>();
        }
        return this.hdaQualityField;
    }

    /**
     * Gets the value of the qualityField property.
     *
     * @return possible object is {@link QualityBits }
     *
     */
    public QualityBits getQualityField()
    {
        if (qualityField == null)
        {
            return QualityBits.GOOD;
        }
        else
        {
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
    public void setQualityField(QualityBits value)
    {
        this.qualityField = value;
    }

    /**
     * Gets the value of the limitField property.
     *
     * @return possible object is {@link LimitBits }
     *
     */
    public LimitBits getLimitField()
    {
        if (limitField == null)
        {
            return LimitBits.NONE;
        }
        else
        {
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
    public void setLimitField(LimitBits value)
    {
        this.limitField = value;
    }

    /**
     * Gets the value of the vendorField property.
     *
     * @return the vendor field, or 0 if it is not set
     *
     */
    public short getVendorField()
    {
        if (vendorField == null)
        {
            return 0;
        }
        else
        {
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
    public void setVendorField(Short value)
    {
        this.vendorField = value;
    }

}
