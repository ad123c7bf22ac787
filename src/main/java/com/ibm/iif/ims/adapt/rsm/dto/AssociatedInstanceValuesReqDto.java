package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Request for the instances an instance is associated with: the association, an optional target class, the properties wanted and an optional filter.
 */
public class AssociatedInstanceValuesReqDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String fromURI;
	private String associationName;
	private String type;
	private String[] propertyNames;
	private FilterNodeDto filter;

	public String getFromURI() {
		return fromURI;
	}

	public void setFromURI(String fromURI) {
		this.fromURI = fromURI;
	}

	public String getAssociationName() {
		return associationName;
	}

	public void setAssociationName(String associationName) {
		this.associationName = associationName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}

	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}

	public FilterNodeDto getFilter() {
		return filter;
	}

	public void setFilter(FilterNodeDto filter) {
		this.filter = filter;
	}
}
