/*
 * A polled refresh request could not be taken in.
 */
package com.ibm.iif.adapter.exception;

public class SubscriptionPolledRefreshRequestException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public SubscriptionPolledRefreshRequestException(Throwable cause) {
		super(cause);
	}
}
