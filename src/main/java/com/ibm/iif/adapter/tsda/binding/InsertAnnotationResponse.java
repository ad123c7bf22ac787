package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "insertResult", "rAnnotationList", "errors" })
@XmlRootElement(name = "InsertAnnotationResponse")
public class InsertAnnotationResponse
{
    @XmlElement(name = "InsertResult")
    protected ReplyBase insertResult;

    @XmlElement(name = "RAnnotationList")
    protected ReplyAnnotationList rAnnotationList;

    @XmlElement(name = "Errors")
    protected List<OPCError> errors;

    /**
     * Gets the value of the insertResult property.
     *
     * @return possible object is {@link ReplyBase }
     *
     */
    public ReplyBase getInsertResult()
    {
        return insertResult;
    }

    /**
     * Sets the value of the insertResult property.
     *
     * @param value
     *            allowed object is {@link ReplyBase }
     *
     */
    public void setInsertResult(ReplyBase value)
    {
        this.insertResult = value;
    }

    /**
     * Gets the value of the rAnnotationList property.
     *
     * @return possible object is {@link ReplyAnnotationList }
     *
     */
    public ReplyAnnotationList getRAnnotationList()
    {
        return rAnnotationList;
    }

    /**
     * Sets the value of the rAnnotationList property.
     *
     * @param value
     *            allowed object is {@link ReplyAnnotationList }
     *
     */
    public void setRAnnotationList(ReplyAnnotationList value)
    {
        this.rAnnotationList = value;
    }

    /**
     * Gets the value of the errors property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the errors property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getErrors().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link OPCError }
     *
     *
     */
    public List<OPCError> getErrors()
    {
        if (errors == null)
        {
            errors = new ArrayList<>();
        }
        return this.errors;
    }

}
