package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ReplyBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyBase", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
public class ReplyBase {

	@XmlAttribute(name = "RcvTime", required = true)
	protected XMLGregorianCalendar rcvTime;
	@XmlAttribute(name = "ReplyTime", required = true)
	protected XMLGregorianCalendar replyTime;
	@XmlAttribute(name = "ClientRequestHandle")
	protected String clientRequestHandle;
	@XmlAttribute(name = "ServerState", required = true)
	protected ServerState serverState;

	/**
	 * Sets the value of the rcvTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRcvTime(XMLGregorianCalendar value) {
		this.rcvTime = value;
	}

	/**
	 * Sets the value of the replyTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setReplyTime(XMLGregorianCalendar value) {
		this.replyTime = value;
	}

	/**
	 * Sets the value of the clientRequestHandle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientRequestHandle(String value) {
		this.clientRequestHandle = value;
	}

	/**
	 * Sets the value of the serverState property.
	 * 
	 * @param value
	 *            allowed object is {@link ServerState }
	 * 
	 */
	public void setServerState(ServerState value) {
		this.serverState = value;
	}

}
