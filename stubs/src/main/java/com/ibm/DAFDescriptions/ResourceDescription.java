/*
 * Stand-in for the GDA struct com.ibm.DAFDescriptions.ResourceDescription: a resource id and property values.
 */
package com.ibm.DAFDescriptions;

import com.ibm.DAFIdentifiers.ResourceID;

public class ResourceDescription {

	private ResourceID id;

	private PropertyValueSequence values;

	public ResourceID getId() {
		return id;
	}

	public void setId(ResourceID id) {
		this.id = id;
	}

	public PropertyValueSequence getValues() {
		return values;
	}

	public void setValues(PropertyValueSequence values) {
		this.values = values;
	}
}
