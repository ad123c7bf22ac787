package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAttribute", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
public class ItemAttribute
{
    @XmlAttribute(name = "Name", required = true)
    protected QName name;

    @XmlAttribute(name = "DataType", required = true)
    protected QName dataType;

    @XmlAttribute(name = "Description")
    protected String description;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link QName }
     *
     */
    public QName getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link QName }
     *
     */
    public void setName(QName value)
    {
        this.name = value;
    }

    /**
     * Gets the value of the dataType property.
     *
     * @return possible object is {@link QName }
     *
     */
    public QName getDataType()
    {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value
     *            allowed object is {@link QName }
     *
     */
    public void setDataType(QName value)
    {
        this.dataType = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDescription(String value)
    {
        this.description = value;
    }

}
