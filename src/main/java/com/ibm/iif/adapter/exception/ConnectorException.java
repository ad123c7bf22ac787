/*
 * The connector service failed or could not be reached.
 */
package com.ibm.iif.adapter.exception;

public class ConnectorException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public ConnectorException(Throwable cause) {
		super(cause);
	}
}
