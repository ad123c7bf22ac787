package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;

/**
 * This error DTO encapsulate the error operation status. The attribute success
 * is the global success and the instanceUri that identify the operation
 * context.
 */
public class ErrorHandleDto implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Identify the success status of the operation.
	 */
	private boolean success;

	/**
	 * The instanceUri that identify the operation context.
	 */
	private String instanceURI;

   
	public boolean isSuccess() {
		return success;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	public String getInstanceURI() {
		return instanceURI;
	}
	
	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}
	
	
}
