package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"readAnnotationsResult", "rAnnotationList", "errors"
})
@XmlRootElement(name = "ReadAnnotaionsResponse")
public class ReadAnnotaionsResponse {

	@XmlElement(name = "ReadAnnotationsResult")
	protected ReplyBase readAnnotationsResult;
	@XmlElement(name = "RAnnotationList")
	protected ReplyAnnotationList rAnnotationList;
	@XmlElement(name = "Errors")
	protected List<OPCError> errors;

	/**
	 * Gets the value of the readAnnotationsResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getReadAnnotationsResult() {
		return readAnnotationsResult;
	}

	/**
	 * Sets the value of the readAnnotationsResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setReadAnnotationsResult(ReplyBase value) {
		this.readAnnotationsResult = value;
	}

	/**
	 * Gets the value of the rAnnotationList property.
	 * 
	 * @return possible object is {@link ReplyAnnotationList }
	 * 
	 */
	public ReplyAnnotationList getRAnnotationList() {
		return rAnnotationList;
	}

	/**
	 * Sets the value of the rAnnotationList property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyAnnotationList }
	 * 
	 */
	public void setRAnnotationList(ReplyAnnotationList value) {
		this.rAnnotationList = value;
	}

	/**
	 * Gets the value of the errors property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link OPCError }
	 * 
	 */
	public List<OPCError> getErrors() {
		if (errors == null) {
			errors = new ArrayList<OPCError>();
		}
		return this.errors;
	}

}
