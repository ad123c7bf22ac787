package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemValue", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = { "value", "quality" })
public class ItemValue
{
    @XmlElement(name = "Value")
    protected Object value;

    @XmlElement(name = "Quality")
    protected OPCQuality quality;

    @XmlAttribute(name = "ValueTypeQualifier")
    protected QName valueTypeQualifier;

    @XmlAttribute(name = "Timestamp")
    protected XMLGregorianCalendar timestamp;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *            allowed object is {@link Object }
     *
     */
    public void setValue(Object value)
    {
        this.value = value;
    }

    /**
     * Gets the value of the quality property.
     *
     * @return possible object is {@link OPCQuality }
     *
     */
    public OPCQuality getQuality()
    {
        return quality;
    }

    /**
     * Sets the value of the quality property.
     *
     * @param value
     *            allowed object is {@link OPCQuality }
     *
     */
    public void setQuality(OPCQuality value)
    {
        this.quality = value;
    }

    /**
     * Gets the value of the valueTypeQualifier property.
     *
     * @return possible object is {@link QName }
     *
     */
    public QName getValueTypeQualifier()
    {
        return valueTypeQualifier;
    }

    /**
     * Sets the value of the valueTypeQualifier property.
     *
     * @param value
     *            allowed object is {@link QName }
     *
     */
    public void setValueTypeQualifier(QName value)
    {
        this.valueTypeQualifier = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTimestamp()
    {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setTimestamp(XMLGregorianCalendar value)
    {
        this.timestamp = value;
    }

}
