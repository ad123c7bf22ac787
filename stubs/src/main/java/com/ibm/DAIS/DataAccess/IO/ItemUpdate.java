/*
 * Stand-in for the DAIS type com.ibm.DAIS.DataAccess.IO.ItemUpdate: a value to write to one group entry,
 * named by its server handle.
 */
package com.ibm.DAIS.DataAccess.IO;

import com.ibm.DAFDescriptions.SimpleValue;

public class ItemUpdate {

	private long server_handle;
	private SimpleValue value;

	public long getServer_handle() {
		return server_handle;
	}

	public void setServer_handle(long server_handle) {
		this.server_handle = server_handle;
	}

	public SimpleValue getValue() {
		return value;
	}

	public void setValue(SimpleValue value) {
		this.value = value;
	}
}
