/*
 * Stand-in for the GDA struct com.ibm.DAFQuery.Association: the association property, an optional target type
 * (null or all-zero means any) and the direction.
 */
package com.ibm.DAFQuery;

import com.ibm.DAFIdentifiers.ResourceID;

public class Association {

	private ResourceID property;

	private ResourceID type;

	private boolean inverse;

	public ResourceID getProperty() {
		return property;
	}

	public void setProperty(ResourceID property) {
		this.property = property;
	}

	public ResourceID getType() {
		return type;
	}

	public void setType(ResourceID type) {
		this.type = type;
	}

	public boolean isInverse() {
		return inverse;
	}

	public void setInverse(boolean inverse) {
		this.inverse = inverse;
	}
}
