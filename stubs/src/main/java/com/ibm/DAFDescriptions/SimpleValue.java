/*
 * Stand-in for the GDA union com.ibm.DAFDescriptions.SimpleValue: a type code (0 none, 1 resource, 2 uri,
 * 3 string, 4 boolean, 5 int, 6 unsigned, 7 double, 101 resources) and the branch holder.
 */
package com.ibm.DAFDescriptions;

public class SimpleValue {

	private int type;

	private SimpleValue_tagV v = new SimpleValue_tagV();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public SimpleValue_tagV getV() {
		return v;
	}

	public void setV(SimpleValue_tagV v) {
		this.v = v;
	}

	@Override
	public String toString() {
		return type + ":" + v;
	}
}
