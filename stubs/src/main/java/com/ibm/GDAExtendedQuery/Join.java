/*
 * Stand-in for the GDA struct com.ibm.GDAExtendedQuery.Join: join type (0 association join), the properties
 * wanted on each side and the join branch.
 */
package com.ibm.GDAExtendedQuery;

import com.ibm.DAFIdentifiers.ResourceIDSequence;

public class Join {

	private int joinType;

	private ResourceIDSequence leftProperties;

	private ResourceIDSequence rightProperties;

	private Join_u u;

	public int getJoinType() {
		return joinType;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	public ResourceIDSequence getLeftProperties() {
		return leftProperties;
	}

	public void setLeftProperties(ResourceIDSequence leftProperties) {
		this.leftProperties = leftProperties;
	}

	public ResourceIDSequence getRightProperties() {
		return rightProperties;
	}

	public void setRightProperties(ResourceIDSequence rightProperties) {
		this.rightProperties = rightProperties;
	}

	public Join_u getU() {
		return u;
	}

	public void setU(Join_u u) {
		this.u = u;
	}
}
