/*
 * Base of the checked exceptions that end the handling of a UIB request; the request
 * is answered with a fault whose code FaultHandler chooses by the exception's class.
 */
package com.ibm.iif.adapter.exception;

public class ServerAdapterServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServerAdapterServiceException() {
		super();
	}

	public ServerAdapterServiceException(String message) {
		super(message);
	}

	public ServerAdapterServiceException(Throwable cause) {
		super(cause);
	}

	public ServerAdapterServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
