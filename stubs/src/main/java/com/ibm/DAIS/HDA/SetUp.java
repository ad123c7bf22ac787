/*
 * Stand-in for the DAIS HDA type SetUp: one item to register in a session, with the client's handle.
 */
package com.ibm.DAIS.HDA;

public class SetUp {

	private long client_handle;
	private ItemID server_id = new ItemID();

	public long getClient_handle() {
		return client_handle;
	}

	public void setClient_handle(long client_handle) {
		this.client_handle = client_handle;
	}

	public ItemID getServer_id() {
		return server_id;
	}
}
