/*
 * The outcome of a write of current values.
 */
package com.ibm.iif.adapter.data;

public class WriteOutBO {

	private boolean writeStatus = false;

	public void setWriteStatus(boolean writeStatus) {
		this.writeStatus = writeStatus;
	}
}
