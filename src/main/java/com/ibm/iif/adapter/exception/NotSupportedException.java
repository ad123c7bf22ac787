/*
 * The request kind is not supported by the server adapter.
 */
package com.ibm.iif.adapter.exception;

public class NotSupportedException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public NotSupportedException() {
		super();
	}
}
