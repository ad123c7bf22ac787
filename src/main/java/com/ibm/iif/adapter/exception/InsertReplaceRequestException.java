/*
 * An insert/replace request could not be taken in.
 */
package com.ibm.iif.adapter.exception;

public class InsertReplaceRequestException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public InsertReplaceRequestException(Throwable cause) {
		super(cause);
	}
}
