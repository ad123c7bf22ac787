package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>RequestOptions complex type의 Java 클래스입니다.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestOptions", namespace = "http://www.sisconet.com/schemas/UIB/TSDA")
public class RequestOptions {

    @XmlAttribute(name = "ReturnErrorText")
    protected Boolean returnErrorText;
    @XmlAttribute(name = "ReturnDiagnosticInfo")
    protected Boolean returnDiagnosticInfo;
    @XmlAttribute(name = "ReturnItemPath")
    protected Boolean returnItemPath;
    @XmlAttribute(name = "ReturnItemName")
    protected Boolean returnItemName;
    @XmlAttribute(name = "RequestDeadline")
    protected XMLGregorianCalendar requestDeadline;
    @XmlAttribute(name = "ClientRequestHandle")
    protected String clientRequestHandle;
    @XmlAttribute(name = "LocaleID")
    protected String localeID;

    /**
     * returnErrorText 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReturnErrorText() {
        if (returnErrorText == null) {
            return true;
        } else {
            return returnErrorText;
        }
    }

    /**
     * returnErrorText 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnErrorText(Boolean value) {
        this.returnErrorText = value;
    }

    /**
     * returnDiagnosticInfo 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReturnDiagnosticInfo() {
        if (returnDiagnosticInfo == null) {
            return false;
        } else {
            return returnDiagnosticInfo;
        }
    }

    /**
     * returnDiagnosticInfo 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnDiagnosticInfo(Boolean value) {
        this.returnDiagnosticInfo = value;
    }

    /**
     * returnItemPath 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReturnItemPath() {
        if (returnItemPath == null) {
            return false;
        } else {
            return returnItemPath;
        }
    }

    /**
     * returnItemPath 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnItemPath(Boolean value) {
        this.returnItemPath = value;
    }

    /**
     * returnItemName 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReturnItemName() {
        if (returnItemName == null) {
            return false;
        } else {
            return returnItemName;
        }
    }

    /**
     * returnItemName 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnItemName(Boolean value) {
        this.returnItemName = value;
    }

    /**
     * requestDeadline 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRequestDeadline() {
        return requestDeadline;
    }

    /**
     * requestDeadline 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRequestDeadline(XMLGregorianCalendar value) {
        this.requestDeadline = value;
    }

    /**
     * clientRequestHandle 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientRequestHandle() {
        return clientRequestHandle;
    }

    /**
     * clientRequestHandle 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientRequestHandle(String value) {
        this.clientRequestHandle = value;
    }

    /**
     * localeID 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocaleID() {
        return localeID;
    }

    /**
     * localeID 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocaleID(String value) {
        this.localeID = value;
    }

}
