/*
 * Describes one class or property by URI, resource id and label, with an optional comment and data
 * type name. ClassInformationDto and AssociationsDto use it for classes, super-classes, attributes
 * and associations.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * URI, resource id (high_low_high_low) and label of a class or property, with comment and data type where known.
 */
public class InformationTripletDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String uri;
	private String resourceID;
	private String label;
	private String comment;
	/**
	 * A type name as text, unlike the int type codes of FilterNodeDto; it stays null unless set.
	 */
	private String dataType;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
}
