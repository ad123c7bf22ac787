/*
 * Holds the subscription cache of each server adapter and the refresher Work that keeps the cached
 * subscriptions' current values up to date. One factory serves the JVM. A cache is created on its
 * adapter's first use; a refresher is started through ServerAdapterWorkManager whenever the cache
 * is asked for and the adapter has none running, so a refresher removed by a cancel starts again
 * on the adapter's next request.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.iif.adapter.data.SubscriptionCache;
import com.ibm.iif.adapter.exception.SubscribeResponseException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class SubscriptionCacheFactory {

	private static final Logger m_log = Logger.getLogger(SubscriptionCacheFactory.class.getName());

	private static final SubscriptionCacheFactory factory = new SubscriptionCacheFactory();

	private final Map<Long, SubscriptionCache> caches = new HashMap<Long, SubscriptionCache>();
	private final Map<Long, SubscriptionRefresher> refreshers = new HashMap<Long, SubscriptionRefresher>();

	private SubscriptionCacheFactory() {
	}

	public static SubscriptionCacheFactory getFactory() {
		return factory;
	}

	/**
	 * Returns the adapter's cache, creating it on first use, and starts the adapter's refresher if
	 * none is running.
	 * @param uibGUID the adapter's UIB GUID, by which the refresher finds the connector instance
	 * @throws SubscribeResponseException if the refresher cannot be started
	 */
	public synchronized SubscriptionCache getSubscriptionCache(String uibGUID, long adapterId) throws SubscribeResponseException {
		SubscriptionCache cache = caches.get(adapterId);
		if (cache == null) {
			cache = new SubscriptionCache();
			caches.put(adapterId, cache);
		}
		if (!refreshers.containsKey(adapterId)) {
			SubscriptionRefresher refresher = new SubscriptionRefresher(uibGUID, cache);
			ServerAdapterWorkManager.addWork(refresher);
			refreshers.put(adapterId, refresher);
			m_log.info("Started the subscription refresher of adapter " + adapterId);
		}
		return cache;
	}

	/**
	 * Releases the adapter's refresher, if one is running.
	 */
	public synchronized void removeRefresher(long adapterId) {
		SubscriptionRefresher refresher = refreshers.remove(adapterId);
		if (refresher != null) {
			refresher.release();
			m_log.info("Released the subscription refresher of adapter " + adapterId);
		}
	}

	/**
	 * Drops the subscriptions that the session made with the adapter, or all of the adapter's
	 * subscriptions for session -1. The refresher is released when no subscription is left.
	 */
	public synchronized void purgeFactory(long adapterId, int sessionId) {
		SubscriptionCache cache = caches.get(adapterId);
		if (cache != null) {
			cache.removeSubscriptions(sessionId);
			if (cache.isEmpty()) {
				removeRefresher(adapterId);
			}
		}
	}
}
