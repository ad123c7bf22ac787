/*
 * Stand-in for the DAIS type com.ibm.DAIS.DataAccess.GroupEntry.Description: a request to add one item to a
 * group. A new Description already holds an all-zero item id to fill in.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

public class Description {

	private ServerItemID server_item_id = new ServerItemID();
	private long client_handle;
	private boolean active;

	public ServerItemID getServer_item_id() {
		return server_item_id;
	}

	public long getClient_handle() {
		return client_handle;
	}

	public void setClient_handle(long client_handle) {
		this.client_handle = client_handle;
	}

	public void setRequested_data_type(int requested_data_type) {
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
