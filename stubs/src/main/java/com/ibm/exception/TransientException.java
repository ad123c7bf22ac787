/*
 * Stand-in for the outside exception com.ibm.exception.TransientException: a plain checked exception.
 */
package com.ibm.exception;

public class TransientException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransientException(String message) {
		super(message);
	}
}
