/*
 * The answer to a write request could not be built.
 */
package com.ibm.iif.adapter.exception;

public class WriteResponseException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public WriteResponseException(Throwable cause) {
		super(cause);
	}
}
