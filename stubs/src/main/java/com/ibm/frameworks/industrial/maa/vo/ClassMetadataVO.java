/*
 * Stand-in for the industrial framework's value object ClassMetadataVO: one model class, by resource id.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class ClassMetadataVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resourceID;

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}
}
