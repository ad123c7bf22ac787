/*
 * Stand-in for the outside exception com.ibm.exception.InvalidRequestException: a plain checked exception.
 */
package com.ibm.exception;

public class InvalidRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidRequestException(String message) {
		super(message);
	}
}
