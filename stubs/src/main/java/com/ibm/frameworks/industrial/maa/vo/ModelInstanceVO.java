/*
 * Stand-in for the industrial framework's value object ModelInstanceVO: one model instance: its
 * resource id, parent and type resource ids, path name, description and label, and whether a
 * mapping reaches it.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class ModelInstanceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resourceID;
	private String parentResourceID;
	private String typeResourceID;
	private String pathName;
	private String description;
	private String label;
	private boolean mapped;

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getParentResourceID() {
		return parentResourceID;
	}

	public void setParentResourceID(String parentResourceID) {
		this.parentResourceID = parentResourceID;
	}

	public String getTypeResourceID() {
		return typeResourceID;
	}

	public void setTypeResourceID(String typeResourceID) {
		this.typeResourceID = typeResourceID;
	}

	public String getPathName() {
		return pathName;
	}

	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isMapped() {
		return mapped;
	}

	public void setMapped(boolean mapped) {
		this.mapped = mapped;
	}
}
