/*
 * The answer to a polled refresh: the latest values per known subscription handle, in request
 * order (a handle without values maps to null), and the handles that are not known.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionPolledRefreshOutBO {

	private final Map<String, ReadCurrentOutBO> subscriptionValuesMap = new LinkedHashMap<String, ReadCurrentOutBO>();
	private final List<String> invalidSubHandles = new ArrayList<String>();

	public void addSubscriptionValue(String subHandle, ReadCurrentOutBO value) {
		subscriptionValuesMap.put(subHandle, value);
	}

	public Map<String, ReadCurrentOutBO> getSubscriptionValuesMap() {
		return subscriptionValuesMap;
	}

	public List<String> getInvalidSubHandles() {
		return invalidSubHandles;
	}
}
