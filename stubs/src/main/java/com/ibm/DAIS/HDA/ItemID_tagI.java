/*
 * Stand-in for the branch holder of the DAIS HDA item identifier union (the "item" branch).
 */
package com.ibm.DAIS.HDA;

public class ItemID_tagI {

	private PropertyResource item = new PropertyResource();

	public PropertyResource getItem() {
		return item;
	}
}
