/*
 * The adapter database could not be read, or holds no such record.
 */
package com.ibm.iif.adapter.exception;

public class DataAccessServiceException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public DataAccessServiceException(String message) {
		super(message);
	}

	public DataAccessServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
