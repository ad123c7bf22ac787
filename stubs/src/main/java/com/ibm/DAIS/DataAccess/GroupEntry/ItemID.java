/*
 * Stand-in for the DAIS item id: a (property, resource) pair of GDA resource ids. Both start all zero.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

import com.ibm.DAFIdentifiers.ResourceID;

public class ItemID {

	private ResourceID property = new ResourceID();
	private ResourceID resource = new ResourceID();

	public ResourceID getProperty() {
		return property;
	}

	public ResourceID getResource() {
		return resource;
	}
}
