/*
 * The answer to a browse or get-properties request could not be built.
 */
package com.ibm.iif.adapter.exception;

public class BrowseResponseException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public BrowseResponseException() {
		super();
	}

	public BrowseResponseException(String message) {
		super(message);
	}

	public BrowseResponseException(Throwable cause) {
		super(cause);
	}
}
