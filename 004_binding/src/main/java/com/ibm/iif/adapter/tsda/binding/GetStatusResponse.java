package com.ibm.iif.adapter.tsda.binding;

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
		"getStatusResult", "status"
})
@XmlRootElement(name = "GetStatusResponse")
public class GetStatusResponse {

	@XmlElement(name = "GetStatusResult")
	protected ReplyBase getStatusResult;
	@XmlElement(name = "Status")
	protected ServerStatus status;

	/**
	 * Gets the value of the getStatusResult property.
	 * 
	 * @return possible object is {@link ReplyBase }
	 * 
	 */
	public ReplyBase getGetStatusResult() {
		return getStatusResult;
	}

	/**
	 * Sets the value of the getStatusResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setGetStatusResult(ReplyBase value) {
		this.getStatusResult = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link ServerStatus }
	 * 
	 */
	public ServerStatus getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link ServerStatus }
	 * 
	 */
	public void setStatus(ServerStatus value) {
		this.status = value;
	}

}
