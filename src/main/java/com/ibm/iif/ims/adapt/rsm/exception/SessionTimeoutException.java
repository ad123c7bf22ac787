package com.ibm.iif.ims.adapt.rsm.exception;

/**
 * Thrown when a response handle is unknown or its session has timed out.
 */
public class SessionTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTimeoutException(String message) {
		super(message);
	}
}
