/*
 * Stand-in for the DAIS type com.ibm.DAIS.ItemError: one item that a DAIS server refused.
 */
package com.ibm.DAIS;

public class ItemError implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long client_handle;
	private long server_handle;
	private int err;
	private String reason;
	private String pathname;

	public ItemError(long client_handle, long server_handle, int err, String reason, String pathname) {
		this.client_handle = client_handle;
		this.server_handle = server_handle;
		this.err = err;
		this.reason = reason;
		this.pathname = pathname;
	}

	public long getClient_handle() {
		return client_handle;
	}

	public long getServer_handle() {
		return server_handle;
	}

	public int getErr() {
		return err;
	}

	public String getReason() {
		return reason;
	}

	public String getPathname() {
		return pathname;
	}
}
