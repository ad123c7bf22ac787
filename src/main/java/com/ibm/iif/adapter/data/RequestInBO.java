/*
 * Base of the request business objects: what every request carries into its reply, the client's
 * request handle and the time the request was received.
 */
package com.ibm.iif.adapter.data;

import javax.xml.datatype.XMLGregorianCalendar;

public abstract class RequestInBO {

	private String clientRequestHandle = null;
	private XMLGregorianCalendar requestReceiveTime = null;

	public String getClientRequestHandle() {
		return clientRequestHandle;
	}

	public void setClientRequestHandle(String clientRequestHandle) {
		this.clientRequestHandle = clientRequestHandle;
	}

	public XMLGregorianCalendar getRequestReceiveTime() {
		return requestReceiveTime;
	}

	public void setRequestReceiveTime(XMLGregorianCalendar requestReceiveTime) {
		this.requestReceiveTime = requestReceiveTime;
	}
}
