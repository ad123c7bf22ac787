package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;

public class ErrorHandleDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String instanceURI;
	private boolean success;
	private String errString;
	private int errCode;

	/**
	 * @return the instanceURI
	 */
	public String getInstanceURI() {
		return instanceURI;
	}
	/**
	 * @param instanceURI the instanceURI to set
	 */
	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}
	/**
	 * @return true if the item was written
	 */
	public boolean isSuccess() {
		return success;
	}
	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * @return the reason the server gave for a failed item
	 */
	public String getErrString() {
		return errString;
	}
	/**
	 * @param errString the errString to set
	 */
	public void setErrString(String errString) {
		this.errString = errString;
	}
	/**
	 * @return the error code the server gave for a failed item
	 */
	public int getErrCode() {
		return errCode;
	}
	/**
	 * @param errCode the errCode to set
	 */
	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
}
