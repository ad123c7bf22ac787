/*
 * Stand-in for the DAIS HDA type Description: a registered item, by client and server handle.
 */
package com.ibm.DAIS.HDA;

public class Description {

	private long client_handle;
	private long server_handle;

	public Description(long client_handle, long server_handle) {
		this.client_handle = client_handle;
		this.server_handle = server_handle;
	}

	public long getClient_handle() {
		return client_handle;
	}

	public long getServer_handle() {
		return server_handle;
	}
}
