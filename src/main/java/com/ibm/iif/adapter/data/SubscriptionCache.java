/*
 * The subscriptions of one server adapter by server subscription handle. Request handlers add,
 * look up and remove them while the adapter's refresher walks them, so the map is concurrent.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriptionCache {

	private final Map<String, SubscribeInBO> subscriptions = new ConcurrentHashMap<String, SubscribeInBO>();

	public void addSubscription(String subHandle, SubscribeInBO subscription) {
		subscriptions.put(subHandle, subscription);
	}

	public void removeSubscription(String subHandle) {
		if (subHandle != null) {
			subscriptions.remove(subHandle);
		}
	}

	/**
	 * @return the subscription, or null for an unknown handle
	 */
	public SubscribeInBO getSubscription(String subHandle) {
		return subHandle == null ? null : subscriptions.get(subHandle);
	}

	/**
	 * @return a copy of the current subscriptions
	 */
	public Collection<SubscribeInBO> getSubscriptions() {
		return new ArrayList<SubscribeInBO>(subscriptions.values());
	}

	/**
	 * Removes the subscriptions made in the session, or all of them for session -1.
	 */
	public void removeSubscriptions(int sessionId) {
		subscriptions.values().removeIf(subscription -> sessionId == -1 || subscription.getSessionId() == sessionId);
	}

	public boolean isEmpty() {
		return subscriptions.isEmpty();
	}
}
