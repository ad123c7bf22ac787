/*
 * Stand-in for WebSphere's asynchronous beans WorkException: a work item could not be started.
 */
package com.ibm.websphere.asynchbeans;

public class WorkException extends Exception {

	private static final long serialVersionUID = 1L;

	public WorkException(String message, Throwable cause) {
		super(message, cause);
	}
}
