/*
 * Stand-in for the outside exception com.ibm.exception.SessionTimeoutException: a plain checked exception.
 */
package com.ibm.exception;

public class SessionTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTimeoutException() {
		super();
	}

	public SessionTimeoutException(String message) {
		super(message);
	}

	public SessionTimeoutException(Throwable cause) {
		super(cause);
	}

	public SessionTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}
}
