/*
 * The Work that refreshes the current values of one adapter's subscriptions until it is released.
 * On each pass it reads, for every cached subscription whose sampling time has come, the current
 * values of its items from the adapter's connector, and stores them in the subscription's items,
 * where the polled refresh finds them. A subscription is due its sampling rate after its last
 * sample; the rate is the smallest requested rate of its items, or DEFAULT_RATE when none is
 * given. A failed read is logged and tried again at the next sampling time.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.iif.adapter.data.SubscribeInBO;
import com.ibm.iif.adapter.data.SubscriptionCache;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Logger;

public class SubscriptionRefresher implements Work {

	private static final Logger m_log = Logger.getLogger(SubscriptionRefresher.class.getName());

	/** Sampling rate in milliseconds of a subscription that requests none. */
	static final int DEFAULT_RATE = 1000;

	/** Pause between two passes over the cache, in milliseconds. */
	private static final long PASS_INTERVAL = 50;

	private final String uibGUID;
	private final SubscriptionCache cache;
	private volatile boolean released = false;

	public SubscriptionRefresher(String uibGUID, SubscriptionCache cache) {
		this.uibGUID = uibGUID;
		this.cache = cache;
	}

	public void run() {
		while (!released) {
			long now = System.currentTimeMillis();
			for (SubscribeInBO subscription : cache.getSubscriptions()) {
				if (!released && now >= subscription.getSampleTime() + getSamplingRate(subscription)) {
					refresh(subscription);
					subscription.setSampleTime(now);
				}
			}
			try {
				Thread.sleep(PASS_INTERVAL);
			} catch (InterruptedException e) {
				released = true;
			}
		}
	}

	public void release() {
		released = true;
	}

	private void refresh(SubscribeInBO subscription) {
		try {
			ConnectorFacade connectorFacade = new ConnectorFacade(new DataAccessServiceFacade().getConnectorInstance(uibGUID));
			subscription.getSubscribeItems().setReadCurrentOut(connectorFacade.readCurrent(subscription.getSubscribeItems()));
		} catch (ServerAdapterServiceException e) {
			m_log.warning("Could not refresh a subscription of " + uibGUID + ": " + e.getMessage());
		} catch (RuntimeException e) {
			m_log.warning("Could not refresh a subscription of " + uibGUID + ": " + e);
		}
	}

	private int getSamplingRate(SubscribeInBO subscription) {
		int rate = 0;
		for (SubscribeInBO.SubscribeItem item : subscription.getSubscribeItems().getSubscribeItemList()) {
			if (item.getReqSamplingRate() > 0 && (rate == 0 || item.getReqSamplingRate() < rate)) {
				rate = item.getReqSamplingRate();
			}
		}
		return rate > 0 ? rate : DEFAULT_RATE;
	}
}
