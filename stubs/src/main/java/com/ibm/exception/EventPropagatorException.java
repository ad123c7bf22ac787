/*
 * Stand-in for the outside exception com.ibm.exception.EventPropagatorException: a plain checked exception.
 */
package com.ibm.exception;

public class EventPropagatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public EventPropagatorException(String message) {
		super(message);
	}

	public EventPropagatorException(Throwable cause) {
		super(cause);
	}
}
