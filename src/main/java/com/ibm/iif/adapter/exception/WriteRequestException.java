/*
 * A write request could not be taken in.
 */
package com.ibm.iif.adapter.exception;

public class WriteRequestException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public WriteRequestException(Throwable cause) {
		super(cause);
	}
}
