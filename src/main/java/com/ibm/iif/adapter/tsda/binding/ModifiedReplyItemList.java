package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifiedReplyItemList", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = { "items" })
public class ModifiedReplyItemList
{
    @XmlElement(name = "Items")
    protected List<ModifiedHDAItem> items;
    @XmlAttribute(name = "Reserved")
    protected String reserved;

    /**
     * Gets the value of the items property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the items property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getItems().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ModifiedHDAItem }
     *
     *
     */
    public List<ModifiedHDAItem> getItems()
    {
        if (items == null)
        {
            items = new ArrayList<>();
        }
        return this.items;
    }

    /**
     * Gets the value of the reserved property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getReserved()
    {
        return reserved;
    }

    /**
     * Sets the value of the reserved property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setReserved(String value)
    {
        this.reserved = value;
    }

}
