/*
 * Stand-in for the GDA union com.ibm.GDAFilteredQuery.FilterNode: type 0 none, 1 operator, 2 property,
 * 3 value, and the branch holder.
 */
package com.ibm.GDAFilteredQuery;

public class FilterNode {

	private int type;

	private FilterNode_n n;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public FilterNode_n getN() {
		return n;
	}

	public void setN(FilterNode_n n) {
		this.n = n;
	}
}
