/*
 * Stand-in for the WebSphere web-services client engine: the fault a call ends with.
 * A SOAP fault, an HTTP error or a local failure (I/O, serialization) becomes one.
 */
package com.ibm.ws.webservices.engine;

import java.rmi.RemoteException;

public class WebServicesFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	public WebServicesFault(String faultString) {
		super(faultString);
	}

	public WebServicesFault(Throwable cause) {
		super(cause.toString(), cause);
	}

	public static WebServicesFault makeFault(Exception e) {
		if (e instanceof WebServicesFault) {
			return (WebServicesFault) e;
		}
		return new WebServicesFault(e);
	}

	/**
	 * Returns the application exception that a fault detail carries. The operations
	 * declare no faults (their FaultDesc lists are empty), so no detail maps to one.
	 */
	public Exception getUserException() {
		return null;
	}
}
