/*
 * Stand-in for the GDA struct com.ibm.GDAFilteredQuery.ValueFilterNode: a constant operand.
 */
package com.ibm.GDAFilteredQuery;

import com.ibm.DAFDescriptions.SimpleValue;

public class ValueFilterNode {

	private SimpleValue value;

	public SimpleValue getValue() {
		return value;
	}

	public void setValue(SimpleValue value) {
		this.value = value;
	}
}
