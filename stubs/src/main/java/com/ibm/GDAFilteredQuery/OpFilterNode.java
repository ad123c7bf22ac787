/*
 * Stand-in for the GDA struct com.ibm.GDAFilteredQuery.OpFilterNode: an operator code and its operand nodes.
 */
package com.ibm.GDAFilteredQuery;

public class OpFilterNode {

	private int op;

	private FilterNodes nodes;

	public int getOp() {
		return op;
	}

	public void setOp(int op) {
		this.op = op;
	}

	public FilterNodes getNodes() {
		return nodes;
	}

	public void setNodes(FilterNodes nodes) {
		this.nodes = nodes;
	}
}
