/*
 * Stand-in for the DAIS HDA session: registers items ((property, resource) id pairs of the GDA model) under
 * server handles, and offers the item value home. Its data lives in the in-process historian
 * (standin.HdaHistorian).
 */
package com.ibm.DAIS.HDA;

import com.ibm.DAIS.HDA.ValueIO.Home;
import com.ibm.DAIS.ItemError;
import com.ibm.DAIS.ItemErrors;

import java.util.HashMap;
import java.util.Map;

import standin.HdaHistorian;

public class Session {

	private final HdaHistorian historian;
	private final Home home;
	private final Map<Long, String> itemKeys = new HashMap<Long, String>();
	private final Map<Long, Long> clientHandles = new HashMap<Long, Long>();
	private boolean destroyed = false;

	public Session(HdaHistorian historian) {
		this.historian = historian;
		this.home = new Home(this, historian);
	}

	public Home item_value_home() {
		return home;
	}

	public synchronized Descriptions create(SetUps setUps, ItemErrors errors) {
		Descriptions descriptions = new Descriptions();
		for (SetUp setUp : setUps) {
			ItemID id = setUp.getServer_id();
			PropertyResource pair = id.getI().getItem();
			if (destroyed) {
				errors.add(new ItemError(setUp.getClient_handle(), 0, HdaHistorian.ERR_UNKNOWN_ITEM,
						"session destroyed", null));
			} else if (id.getType() != 0 || !historian.isKnownItem(pair.getProperty(), pair.getResource())) {
				errors.add(new ItemError(setUp.getClient_handle(), 0, HdaHistorian.ERR_UNKNOWN_ITEM,
						"unknown item " + HdaHistorian.itemKey(pair.getProperty(), pair.getResource()), null));
			} else {
				long serverHandle = historian.newHandle();
				itemKeys.put(serverHandle, HdaHistorian.itemKey(pair.getProperty(), pair.getResource()));
				clientHandles.put(serverHandle, setUp.getClient_handle());
				descriptions.add(new Description(setUp.getClient_handle(), serverHandle));
			}
		}
		return descriptions;
	}

	public synchronized void destroy() {
		destroyed = true;
		itemKeys.clear();
		clientHandles.clear();
	}

	public synchronized boolean isDestroyed() {
		return destroyed;
	}

	public synchronized String getItemKey(long serverHandle) {
		return itemKeys.get(serverHandle);
	}

	public synchronized long getClientHandle(long serverHandle) {
		Long clientHandle = clientHandles.get(serverHandle);
		return clientHandle == null ? 0 : clientHandle;
	}
}
