/*
 * The answer to an insert/replace request could not be built.
 */
package com.ibm.iif.adapter.exception;

public class UpdateResponseException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public UpdateResponseException(Throwable cause) {
		super(cause);
	}
}
