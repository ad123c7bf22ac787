package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OPCError", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = { "text" })
public class OPCError
{
    @XmlElement(name = "Text")
    protected String text;

    @XmlAttribute(name = "ID", required = true)
    protected QName id;

    /**
     * Gets the value of the text property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getText()
    {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setText(String value)
    {
        this.text = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link QName }
     *
     */
    public QName getID()
    {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *            allowed object is {@link QName }
     *
     */
    public void setID(QName value)
    {
        this.id = value;
    }

}
