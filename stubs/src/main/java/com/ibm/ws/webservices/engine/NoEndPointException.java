/*
 * Stand-in for the WebSphere web-services client engine: a call on a stub with no endpoint.
 */
package com.ibm.ws.webservices.engine;

public class NoEndPointException extends WebServicesFault {

	private static final long serialVersionUID = 1L;

	public NoEndPointException() {
		super("No endpoint address is set on the stub");
	}
}
