/*
 * Stand-in for the DAIS HDA type TimeSeriesItem: the values read for one item (and aggregate).
 */
package com.ibm.DAIS.HDA.ValueIO;

import com.ibm.DAIS.HDA.Values;

public class TimeSeriesItem {

	private long client_handle;
	private long aggregate_id;
	private Values item_values;

	public TimeSeriesItem(long client_handle, long aggregate_id, Values item_values) {
		this.client_handle = client_handle;
		this.aggregate_id = aggregate_id;
		this.item_values = item_values;
	}

	public long getClient_handle() {
		return client_handle;
	}

	public long getAggregate_id() {
		return aggregate_id;
	}

	public Values getItem_values() {
		return item_values;
	}
}
