/*
 * Stand-in for the DAIS union that names a server item in a group entry Description. Only the item branch
 * (a property and resource id pair) is used, so the discriminator stays 0.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

public class ServerItemID {

	private ServerItemID_tagI i = new ServerItemID_tagI();

	public ServerItemID_tagI getI() {
		return i;
	}
}
