/*
 * The items of one subscription and the latest current values that the refresher read for them.
 * The values are written by the refresher's thread and read by the polled refresh, so the field is
 * volatile and each read result is replaced as a whole.
 */
package com.ibm.iif.adapter.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscribeItems {

	private final List<SubscribeInBO.SubscribeItem> subscribeItemList = new CopyOnWriteArrayList<SubscribeInBO.SubscribeItem>();
	private volatile ReadCurrentOutBO readCurrentOut = null;

	public void add(SubscribeInBO.SubscribeItem subscribeItem) {
		subscribeItemList.add(subscribeItem);
	}

	public List<SubscribeInBO.SubscribeItem> getSubscribeItemList() {
		return subscribeItemList;
	}

	public ReadCurrentOutBO getReadCurrentOut() {
		return readCurrentOut;
	}

	public void setReadCurrentOut(ReadCurrentOutBO readCurrentOut) {
		this.readCurrentOut = readCurrentOut;
	}
}
