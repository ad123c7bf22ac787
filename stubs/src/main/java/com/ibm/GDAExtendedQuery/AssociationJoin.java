/*
 * Stand-in for the GDA struct com.ibm.GDAExtendedQuery.AssociationJoin: the left class and the association
 * followed from it.
 */
package com.ibm.GDAExtendedQuery;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFQuery.Association;

public class AssociationJoin {

	private ResourceID leftClass;

	private Association assoc;

	public ResourceID getLeftClass() {
		return leftClass;
	}

	public void setLeftClass(ResourceID leftClass) {
		this.leftClass = leftClass;
	}

	public Association getAssoc() {
		return assoc;
	}

	public void setAssoc(Association assoc) {
		this.assoc = assoc;
	}
}
