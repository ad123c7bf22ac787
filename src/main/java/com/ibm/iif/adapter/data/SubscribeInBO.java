/*
 * A subscription: the session that made it, its list-level settings, the time of its last sample
 * (epoch milliseconds) and its items, which the refresher reads for it.
 */
package com.ibm.iif.adapter.data;

public class SubscribeInBO extends RequestInBO {

	/**
	 * SubscriptionCache.removeSubscriptions compares this id with its argument to drop the
	 * subscriptions of one session. It stays 0 until it is set.
	 */
	private int sessionId = 0;
	private String listLevelItemPath = null;
	/**
	 * This is an Integer, so null means the list level gave no rate. The item-level
	 * reqSamplingRate is an int, which is 0 when unset.
	 */
	private Integer listLevelReqSamplingRate = null;
	private String listLevelReqType = null;
	private boolean returnValues = false;
	private Integer subscriptionPingRate = null;
	/**
	 * This is volatile, so a thread that reads it sees the latest write as a whole. A plain long
	 * field may be read in two 32-bit halves.
	 */
	private volatile long sampleTime = 0;
	/**
	 * This is final and created with the subscription, so getSubscribeItems always returns the
	 * same SubscribeItems. The refresher and the polled refresh therefore share one item list and
	 * one latest-values slot.
	 */
	private final SubscribeItems subscribeItems = new SubscribeItems();

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public void setListLevelItemPath(String listLevelItemPath) {
		this.listLevelItemPath = listLevelItemPath;
	}

	public Integer getListLevelReqSamplingRate() {
		return listLevelReqSamplingRate;
	}

	public void setListLevelReqSamplingRate(Integer listLevelReqSamplingRate) {
		this.listLevelReqSamplingRate = listLevelReqSamplingRate;
	}

	public void setListLevelReqType(String listLevelReqType) {
		this.listLevelReqType = listLevelReqType;
	}

	public void setReturnValues(boolean returnValues) {
		this.returnValues = returnValues;
	}

	public void setSubscriptionPingRate(Integer subscriptionPingRate) {
		this.subscriptionPingRate = subscriptionPingRate;
	}

	public long getSampleTime() {
		return sampleTime;
	}

	public void setSampleTime(long sampleTime) {
		this.sampleTime = sampleTime;
	}

	public SubscribeItems getSubscribeItems() {
		return subscribeItems;
	}

	/**
	 * One subscribed item: the client's handle, name and path, its connector item id, and its
	 * sampling rate in milliseconds and request type.
	 */
	public class SubscribeItem {

		/**
		 * SubscribeItem is an inner (non-static) class, so each one is created through a
		 * SubscribeInBO, as in subscription.new SubscribeItem().
		 */
		private String clientItemHandle = null;
		private String itemName = null;
		private String itemPath = null;
		private String itemId = null;
		/**
		 * The rate is in milliseconds; an unset rate reads as 0, never as null.
		 */
		private int reqSamplingRate = 0;
		private String reqType = null;

		public String getClientItemHandle() {
			return clientItemHandle;
		}

		public void setClientItemHandle(String clientItemHandle) {
			this.clientItemHandle = clientItemHandle;
		}

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public String getItemPath() {
			return itemPath;
		}

		public void setItemPath(String itemPath) {
			this.itemPath = itemPath;
		}

		public String getItemId() {
			return itemId;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}

		public int getReqSamplingRate() {
			return reqSamplingRate;
		}

		public void setReqSamplingRate(int reqSamplingRate) {
			this.reqSamplingRate = reqSamplingRate;
		}

		public void setReqType(String reqType) {
			this.reqType = reqType;
		}
	}
}
