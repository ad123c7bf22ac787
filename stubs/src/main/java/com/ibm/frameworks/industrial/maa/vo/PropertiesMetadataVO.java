/*
 * Stand-in for the industrial framework's value object PropertiesMetadataVO: one model property: resource id and description.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class PropertiesMetadataVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resourceID;
	private String description;

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
