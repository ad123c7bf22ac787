/*
 * Stand-in for the outside exception com.ibm.exception.SessionTimeoutException: a plain checked exception.
 */
package com.ibm.exception;

public class SessionTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTimeoutException(String message) {
		super(message);
	}
}
