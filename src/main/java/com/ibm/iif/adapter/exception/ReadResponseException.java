/*
 * The answer to a read could not be built.
 */
package com.ibm.iif.adapter.exception;

public class ReadResponseException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public ReadResponseException(Throwable cause) {
		super(cause);
	}
}
