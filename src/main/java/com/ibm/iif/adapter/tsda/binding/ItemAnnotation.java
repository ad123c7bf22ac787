package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAnnotation", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = { "diagnosticInfo", "annotation" })
public class ItemAnnotation
{
    @XmlElement(name = "DiagnosticInfo")
    protected String diagnosticInfo;
    @XmlElement(name = "Annotation")
    protected List<Annotation> annotation;
    @XmlAttribute(name = "ItemPath")
    protected String itemPath;
    @XmlAttribute(name = "ItemName")
    protected String itemName;
    @XmlAttribute(name = "ClientItemHandle")
    protected String clientItemHandle;
    @XmlAttribute(name = "ResultID")
    protected QName resultID;

    /**
     * Gets the value of the diagnosticInfo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDiagnosticInfo()
    {
        return diagnosticInfo;
    }

    /**
     * Sets the value of the diagnosticInfo property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDiagnosticInfo(String value)
    {
        this.diagnosticInfo = value;
    }

    /**
     * Gets the value of the annotation property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the annotation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAnnotation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Annotation }
     *
     *
     */
    public List<Annotation> getAnnotation()
    {
        if (annotation == null)
        {
            annotation = new ArrayList<>();
        }
        return this.annotation;
    }

    /**
     * Gets the value of the itemPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getItemPath()
    {
        return itemPath;
    }

    /**
     * Sets the value of the itemPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setItemPath(String value)
    {
        this.itemPath = value;
    }

    /**
     * Gets the value of the itemName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getItemName()
    {
        return itemName;
    }

    /**
     * Sets the value of the itemName property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setItemName(String value)
    {
        this.itemName = value;
    }

    /**
     * Gets the value of the clientItemHandle property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getClientItemHandle()
    {
        return clientItemHandle;
    }

    /**
     * Sets the value of the clientItemHandle property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setClientItemHandle(String value)
    {
        this.clientItemHandle = value;
    }

    /**
     * Gets the value of the resultID property.
     *
     * @return possible object is {@link QName }
     *
     */
    public QName getResultID()
    {
        return resultID;
    }

    /**
     * Sets the value of the resultID property.
     *
     * @param value
     *            allowed object is {@link QName }
     *
     */
    public void setResultID(QName value)
    {
        this.resultID = value;
    }

}
