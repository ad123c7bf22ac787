/*
 * A subscribe request could not be taken in.
 */
package com.ibm.iif.adapter.exception;

public class SubscribeRequestException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public SubscribeRequestException(Throwable cause) {
		super(cause);
	}
}
