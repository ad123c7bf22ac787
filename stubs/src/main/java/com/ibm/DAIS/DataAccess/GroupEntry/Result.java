/*
 * Stand-in for the DAIS type com.ibm.DAIS.DataAccess.GroupEntry.Result: an item the group accepted, with the
 * client handle echoed, the server handle the server gave it and its canonical data type.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

public class Result {

	private long client_handle;
	private long server_handle;
	private int canonical_data_type;

	public Result(long client_handle, long server_handle, int canonical_data_type) {
		this.client_handle = client_handle;
		this.server_handle = server_handle;
		this.canonical_data_type = canonical_data_type;
	}

	public long getClient_handle() {
		return client_handle;
	}

	public long getServer_handle() {
		return server_handle;
	}

	public int getCanonical_data_type() {
		return canonical_data_type;
	}
}
