/*
 * The answer to a polled refresh could not be built.
 */
package com.ibm.iif.adapter.exception;

public class SubscriptionPolledRefreshResponseException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public SubscriptionPolledRefreshResponseException(Throwable cause) {
		super(cause);
	}
}
