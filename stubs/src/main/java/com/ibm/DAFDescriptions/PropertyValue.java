/*
 * Stand-in for the GDA struct com.ibm.DAFDescriptions.PropertyValue: a property id and its value.
 */
package com.ibm.DAFDescriptions;

import com.ibm.DAFIdentifiers.ResourceID;

public class PropertyValue {

	private ResourceID property;

	private SimpleValue value;

	public ResourceID getProperty() {
		return property;
	}

	public void setProperty(ResourceID property) {
		this.property = property;
	}

	public SimpleValue getValue() {
		return value;
	}

	public void setValue(SimpleValue value) {
		this.value = value;
	}
}
