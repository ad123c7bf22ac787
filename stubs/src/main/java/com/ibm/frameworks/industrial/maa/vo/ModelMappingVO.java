/*
 * Stand-in for the industrial framework's value object ModelMappingVO: one mapping of a model instance (resource id, LONG
 * form) to a connector item id (the property).
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class ModelMappingVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resourceID;
	private String property;

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
}
