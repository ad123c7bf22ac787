/*
 * Stand-in for the outside exception com.ibm.exception.NoRecordException: a plain checked exception.
 */
package com.ibm.exception;

public class NoRecordException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoRecordException(String message) {
		super(message);
	}
}
