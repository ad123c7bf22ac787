/*
 * Stand-in for the branch holder of the GDA union com.ibm.GDAExtendedQuery.Join.
 */
package com.ibm.GDAExtendedQuery;

public class Join_u {

	private AssociationJoin assocJoin;

	public AssociationJoin getAssocJoin() {
		return assocJoin;
	}

	public void setAssocJoin(AssociationJoin assocJoin) {
		this.assocJoin = assocJoin;
	}
}
