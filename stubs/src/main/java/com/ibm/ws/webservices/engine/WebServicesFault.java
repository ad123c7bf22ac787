/*
 * Stand-in for the WebSphere web-services client engine: the fault a call ends with.
 * A SOAP fault, an HTTP error or a local failure (I/O, serialization) becomes one.
 */
package com.ibm.ws.webservices.engine;

import java.rmi.RemoteException;

public class WebServicesFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	private final String faultCode;

	public WebServicesFault(String faultCode, String faultString) {
		super(faultString);
		this.faultCode = faultCode;
	}

	public WebServicesFault(Throwable cause) {
		super(cause.toString(), cause);
		this.faultCode = "Client";
	}

	public static WebServicesFault makeFault(Exception e) {
		if (e instanceof WebServicesFault) {
			return (WebServicesFault) e;
		}
		return new WebServicesFault(e);
	}

	public String getFaultCode() {
		return faultCode;
	}

	/**
	 * Returns the application exception that a fault detail carries. The operations
	 * declare no faults (their FaultDesc lists are empty), so no detail maps to one.
	 */
	public Exception getUserException() {
		return null;
	}
}
