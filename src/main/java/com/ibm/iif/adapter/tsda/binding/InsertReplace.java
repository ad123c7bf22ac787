package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "options", "itemList" })
@XmlRootElement(name = "InsertReplace")
public class InsertReplace
{
    @XmlElement(name = "Options")
    protected RequestOptions options;

    @XmlElement(name = "ItemList")
    protected UpdateRequestItemList itemList;

    /**
     * Gets the value of the options property.
     *
     * @return possible object is {@link RequestOptions }
     *
     */
    public RequestOptions getOptions()
    {
        return options;
    }

    /**
     * Sets the value of the options property.
     *
     * @param value
     *            allowed object is {@link RequestOptions }
     *
     */
    public void setOptions(RequestOptions value)
    {
        this.options = value;
    }

    /**
     * Gets the value of the itemList property.
     *
     * @return possible object is {@link UpdateRequestItemList }
     *
     */
    public UpdateRequestItemList getItemList()
    {
        return itemList;
    }

    /**
     * Sets the value of the itemList property.
     *
     * @param value
     *            allowed object is {@link UpdateRequestItemList }
     *
     */
    public void setItemList(UpdateRequestItemList value)
    {
        this.itemList = value;
    }

}
