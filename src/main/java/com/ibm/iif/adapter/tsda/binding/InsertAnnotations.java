package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "options", "annotationList" })
@XmlRootElement(name = "InsertAnnotations")
public class InsertAnnotations
{
    @XmlElement(name = "Options")
    protected RequestOptions options;

    @XmlElement(name = "AnnotationList")
    protected RequestAnnotationList annotationList;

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
     * Gets the value of the annotationList property.
     *
     * @return possible object is {@link RequestAnnotationList }
     *
     */
    public RequestAnnotationList getAnnotationList()
    {
        return annotationList;
    }

    /**
     * Sets the value of the annotationList property.
     *
     * @param value
     *            allowed object is {@link RequestAnnotationList }
     *
     */
    public void setAnnotationList(RequestAnnotationList value)
    {
        this.annotationList = value;
    }

}
