/*
 * Stand-in for the branch holder of the DAIS server item id union.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

public class ServerItemID_tagI {

	private ItemID item = new ItemID();

	public ItemID getItem() {
		return item;
	}
}
