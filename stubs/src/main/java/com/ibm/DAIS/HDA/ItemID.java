/*
 * Stand-in for the DAIS HDA item identifier union: a type code (0 = item named by property and
 * resource) plus its branch holder.
 */
package com.ibm.DAIS.HDA;

public class ItemID {

	private int type;
	private ItemID_tagI i = new ItemID_tagI();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ItemID_tagI getI() {
		return i;
	}
}
