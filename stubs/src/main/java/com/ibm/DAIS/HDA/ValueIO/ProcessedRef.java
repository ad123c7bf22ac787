/*
 * Stand-in for the DAIS HDA type ProcessedRef: an item (by server handle) and the aggregate to compute.
 */
package com.ibm.DAIS.HDA.ValueIO;

public class ProcessedRef {

	private long server_handle;
	private long aggregate_id;

	public long getServer_handle() {
		return server_handle;
	}

	public void setServer_handle(long server_handle) {
		this.server_handle = server_handle;
	}

	public long getAggregate_id() {
		return aggregate_id;
	}

	public void setAggregate_id(long aggregate_id) {
		this.aggregate_id = aggregate_id;
	}
}
