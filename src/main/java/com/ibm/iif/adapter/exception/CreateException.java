/*
 * A service object (such as the model mapping cache) could not be created. This is the
 * adapter's own exception, not javax.ejb.CreateException.
 */
package com.ibm.iif.adapter.exception;

public class CreateException extends Exception {

	private static final long serialVersionUID = 1L;

	public CreateException(Throwable cause) {
		super(cause);
	}
}
