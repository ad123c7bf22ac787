/*
 * A subscription could not be set up or answered.
 */
package com.ibm.iif.adapter.exception;

public class SubscribeResponseException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public SubscribeResponseException(Throwable cause) {
		super(cause);
	}
}
