/*
 * A history read request could not be taken in.
 */
package com.ibm.iif.adapter.exception;

public class ReadRequestException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public ReadRequestException(Throwable cause) {
		super(cause);
	}
}
