package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One resource row: parallel arrays of property URIs and their values as text, and the resource URI.
 */
public class PropertyValueDto implements Serializable {

	private static final long serialVersionUID = 1L;
	public String[] propertyName;
	public String[] propertyValue;
	private String uri;
	private String assocURI;

	public String[] getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String[] propertyName) {
		this.propertyName = propertyName;
	}

	public String[] getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String[] propertyValue) {
		this.propertyValue = propertyValue;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getAssocURI() {
		return assocURI;
	}

	public void setAssocURI(String assocURI) {
		this.assocURI = assocURI;
	}

	/** The value of the named property, or null when the row has none. */
	public String getPropertyValue(String propertyUri) {
		for (int i = 0; propertyName != null && propertyValue != null && i < propertyName.length; i++) {
			if (propertyName[i] != null && propertyName[i].equals(propertyUri)) {
				return propertyValue[i];
			}
		}
		return null;
	}
}
