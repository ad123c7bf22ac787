package com.ibm.iif.ims.adapt.config;

import java.util.HashMap;

/**
 * The RsmMetadata section of the configuration: the URIs of the standard properties and associations, by key.
 */
public class RsmMetadata {

	private HashMap properties = new HashMap();
	private HashMap associations = new HashMap();

	public void setProperties(HashMap properties) {
		this.properties = properties;
	}

	public void setAssociations(HashMap associations) {
		this.associations = associations;
	}

	/** The URI configured for the property key, or null. */
	public String getProperty(String key) {
		return (String) properties.get(key);
	}

	/** The URI configured for the association key, or null. */
	public String getAssociation(String key) {
		return (String) associations.get(key);
	}
}
