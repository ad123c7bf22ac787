/*
 * Stand-in for the DAIS HDA item identifier branch: a (property, resource) pair of GDA resource ids.
 */
package com.ibm.DAIS.HDA;

import com.ibm.DAFIdentifiers.ResourceID;

public class PropertyResource {

	private ResourceID property = new ResourceID();
	private ResourceID resource = new ResourceID();

	public ResourceID getProperty() {
		return property;
	}

	public ResourceID getResource() {
		return resource;
	}
}
