package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>ServerStatus complex type의 Java 클래스입니다.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerStatus", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
    "statusInfo",
    "vendorInfo",
    "maxReturnValues",
    "updateCapability",
    "annotationCapability",
    "supportedLocaleIDs",
    "supportedInterfaceVersions"
})
public class ServerStatus {

    @XmlElement(name = "StatusInfo")
    protected String statusInfo;
    @XmlElement(name = "VendorInfo")
    protected String vendorInfo;
    @XmlElement(name = "MaxReturnValues")
    protected Integer maxReturnValues;
    @XmlElement(name = "UpdateCapability")
    protected List<UpdateCapability> updateCapability;
    @XmlElement(name = "AnnotationCapability")
    protected List<AnnotationCapability> annotationCapability;
    @XmlElement(name = "SupportedLocaleIDs")
    protected List<String> supportedLocaleIDs;
    @XmlElement(name = "SupportedInterfaceVersions")
    protected List<InterfaceVersion> supportedInterfaceVersions;
    @XmlAttribute(name = "StartTime", required = true)
    protected XMLGregorianCalendar startTime;
    @XmlAttribute(name = "ProductVersion")
    protected String productVersion;

    /**
     * statusInfo 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusInfo() {
        return statusInfo;
    }

    /**
     * statusInfo 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusInfo(String value) {
        this.statusInfo = value;
    }

    /**
     * vendorInfo 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVendorInfo() {
        return vendorInfo;
    }

    /**
     * vendorInfo 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVendorInfo(String value) {
        this.vendorInfo = value;
    }

    /**
     * maxReturnValues 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxReturnValues() {
        return maxReturnValues;
    }

    /**
     * maxReturnValues 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxReturnValues(Integer value) {
        this.maxReturnValues = value;
    }

    /**
     * Gets the value of the updateCapability property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the updateCapability property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUpdateCapability().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdateCapability }
     * 
     * 
     */
    public List<UpdateCapability> getUpdateCapability() {
        if (updateCapability == null) {
            updateCapability = new ArrayList<UpdateCapability>();
        }
        return this.updateCapability;
    }

    /**
     * Gets the value of the annotationCapability property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the annotationCapability property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnnotationCapability().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnnotationCapability }
     * 
     * 
     */
    public List<AnnotationCapability> getAnnotationCapability() {
        if (annotationCapability == null) {
            annotationCapability = new ArrayList<AnnotationCapability>();
        }
        return this.annotationCapability;
    }

    /**
     * Gets the value of the supportedLocaleIDs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedLocaleIDs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedLocaleIDs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getSupportedLocaleIDs() {
        if (supportedLocaleIDs == null) {
            supportedLocaleIDs = new ArrayList<String>();
        }
        return this.supportedLocaleIDs;
    }

    /**
     * Gets the value of the supportedInterfaceVersions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedInterfaceVersions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedInterfaceVersions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InterfaceVersion }
     * 
     * 
     */
    public List<InterfaceVersion> getSupportedInterfaceVersions() {
        if (supportedInterfaceVersions == null) {
            supportedInterfaceVersions = new ArrayList<InterfaceVersion>();
        }
        return this.supportedInterfaceVersions;
    }

    /**
     * startTime 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    /**
     * startTime 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    /**
     * productVersion 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductVersion() {
        return productVersion;
    }

    /**
     * productVersion 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductVersion(String value) {
        this.productVersion = value;
    }

}
