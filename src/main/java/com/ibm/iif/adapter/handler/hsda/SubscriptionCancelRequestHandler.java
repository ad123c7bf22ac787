/*
 * Cancels a subscription by removing its handle from the cache for this server's UIB GUID and
 * adapter id. It then removes the refresher registered for the adapter and replies by echoing the
 * client's request handle.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.data.SubscriptionCache;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.hsda.binding.SubscriptionCancel;
import com.ibm.iif.adapter.hsda.binding.SubscriptionCancelResponse;
import com.ibm.iif.adapter.serveradapter.SubscriptionCacheFactory;

/**
 * Handles SubscriptionCancel request
 *
 *
 */
public class SubscriptionCancelRequestHandler extends HSDARequestHandler {

	private String subHandle = null;
	private String clientHandle = null;

	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		SubscriptionCancel cancelRequest = (SubscriptionCancel)rootRequestObject;
		this.subHandle = cancelRequest.getServerSubHandle();
		this.clientHandle = cancelRequest.getClientRequestHandle();
		SubscriptionCacheFactory cacheFactory = SubscriptionCacheFactory.getFactory();
		SubscriptionCache subCache = cacheFactory.
				getSubscriptionCache(this.serverProxy.getServerInfo().getUibGUID(), this.adapterId);
		// An unknown handle is passed to the cache as is; nothing here checks whether it existed.
		subCache.removeSubscription(this.subHandle);
		// The refresher is removed by adapter id alone, not by subscription handle.
		cacheFactory.removeRefresher(this.adapterId);
		return new SubscriptionCancelResponseCreator().
				createSubscriptionCancelResponse();
	}

	private class SubscriptionCancelResponseCreator extends ResponseCreator {

		private SubscriptionCancelResponseCreator() {
			super();
		}

		private SubscriptionCancelResponse createSubscriptionCancelResponse() {
			SubscriptionCancelResponse cancelResponse = new SubscriptionCancelResponse();
			// The response carries only the client request handle that was saved from the request.
			cancelResponse.setClientRequestHandle(clientHandle);
			return cancelResponse;
		}
	}
}
