/*
 * An item could not be mapped to a connector item id, or the model could not be read.
 */
package com.ibm.iif.adapter.exception;

public class ModelMappingException extends ServerAdapterServiceException {

	private static final long serialVersionUID = 1L;

	public ModelMappingException() {
		super();
	}

	public ModelMappingException(Throwable cause) {
		super(cause);
	}
}
