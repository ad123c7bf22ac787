/*
 * A polled refresh: the subscription handles to report and whether all items are wanted.
 */
package com.ibm.iif.adapter.data;

import java.util.List;

public class SubscriptionPolledRefreshInBO extends RequestInBO {

	private List<String> subHandles = null;
	private boolean returnAll = false;

	public List<String> getSubHandles() {
		return subHandles;
	}

	public void setSubHandles(List<String> subHandles) {
		this.subHandles = subHandles;
	}

	public void setReturnAll(boolean returnAll) {
		this.returnAll = returnAll;
	}
}
