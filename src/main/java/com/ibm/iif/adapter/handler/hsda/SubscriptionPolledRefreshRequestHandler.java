/*
 * Answers a SubscriptionPolledRefresh by returning the latest cached read results for each
 * requested subscription handle. getRequestDetails copies the handles and options into a
 * SubscriptionPolledRefreshInBO. getRefreshedValues then looks up each handle in the shared
 * subscription cache and waits for values to appear. That gives a map from handle to results plus
 * a list of unknown handles, and the inner creator turns both into the response. The values
 * themselves are filled into the cached SubscribeInBO outside this handler; this class only reads
 * them.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.data.ReadCurrentOutBO;
import com.ibm.iif.adapter.data.SubscribeInBO;
import com.ibm.iif.adapter.data.SubscribeItems;
import com.ibm.iif.adapter.data.SubscriptionCache;
import com.ibm.iif.adapter.data.SubscriptionPolledRefreshInBO;
import com.ibm.iif.adapter.data.SubscriptionPolledRefreshOutBO;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.exception.SubscribeResponseException;
import com.ibm.iif.adapter.exception.SubscriptionPolledRefreshRequestException;
import com.ibm.iif.adapter.exception.SubscriptionPolledRefreshResponseException;
import com.ibm.iif.adapter.hsda.binding.ItemValue;
import com.ibm.iif.adapter.hsda.binding.OPCQuality;
import com.ibm.iif.adapter.hsda.binding.QualityBits;
import com.ibm.iif.adapter.hsda.binding.SubscribePolledRefreshReplyItemList;
import com.ibm.iif.adapter.hsda.binding.SubscriptionPolledRefresh;
import com.ibm.iif.adapter.hsda.binding.SubscriptionPolledRefreshResponse;
import com.ibm.iif.adapter.serveradapter.SubscriptionCacheFactory;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Handles SubscriptionPolledRefresh request
 *
 *
 */
public class SubscriptionPolledRefreshRequestHandler extends HSDARequestHandler {

	/**
	 * Request details, also stored in the inherited requestIn field; getRefreshedValues reads the
	 * handle list from here.
	 */
	private SubscriptionPolledRefreshInBO requestInput = null;
	/**
	 * Per-handle results and invalid handles, filled by getRefreshedValues and read by the
	 * response creator.
	 */
	private SubscriptionPolledRefreshOutBO requestOutput = null;

	/**
	 * The handler blocks inside getRefreshedValues until every handle has either values or an
	 * exhausted wait.
	 */
	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		SubscriptionPolledRefresh request = (SubscriptionPolledRefresh)rootRequestObject;
		getRequestDetails(request);
		getRefreshedValues();
		return new SubscriptionPolledRefreshResponseCreator().
				createSubscriptionPolledRefreshResponse();
	}

	private void getRequestDetails(SubscriptionPolledRefresh polledRefreshRequest) throws SubscriptionPolledRefreshRequestException {
		this.requestIn = new SubscriptionPolledRefreshInBO();
		this.requestInput = (SubscriptionPolledRefreshInBO)requestIn;
		this.requestInput.setClientRequestHandle(polledRefreshRequest.getOptions().getClientRequestHandle());
		// The handles are kept as given, so a repeated handle is looked up, and waited on, again.
		this.requestInput.setSubHandles(polledRefreshRequest.getServerSubHandles());
		this.requestInput.setReturnAll(polledRefreshRequest.isReturnAllItems());

		try {
			this.requestInput.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new SubscriptionPolledRefreshRequestException(e);
		}
	}

	private void getRefreshedValues() throws SubscribeResponseException {		
		this.requestOutput = new SubscriptionPolledRefreshOutBO();
		SubscriptionCache subCache = SubscriptionCacheFactory.getFactory().
				getSubscriptionCache(this.serverProxy.getServerInfo().getUibGUID(), this.adapterId);
		SubscribeItems subscribeItems = null;
		SubscribeInBO subscribeIn = null;
		// Handles are processed one after another, so their waits add up.
		for (String subHandle : this.requestInput.getSubHandles()) {
			subscribeIn = subCache.getSubscription(subHandle);
			if (subscribeIn != null) {
				subscribeItems = subscribeIn.getSubscribeItems();
				//Waits for values to arrive, at most six times per subscription
				int counter = 6;
				// Up to six 5-second waits are made. Example: if no values arrive, counter goes
				// from 6 down to 0 after 30 seconds and the loop breaks. With three such handles,
				// the call takes about 90 seconds.
				while (subscribeItems.getReadCurrentOut() == null || 
						subscribeItems.getReadCurrentOut().getReadCurrentOutItemsList().size() == 0) {
					waitForaWhile();
					counter--;
					if (counter <= 0) {
						break;
					}
				}
				// Stored even when still null after the waits; createReplyItemsList then emits
				// that handle with no items.
				this.requestOutput.addSubscriptionValue(subHandle, subscribeItems.getReadCurrentOut());
			} else {
				// A handle missing from the cache is reported back as invalid instead of raising
				// an error.
				this.requestOutput.getInvalidSubHandles().add(subHandle);
			}
		}
	}

	/**
	 * Blocks for about five seconds by repeatedly comparing the current time with a deadline. It
	 * never sleeps, so the thread stays busy throughout.
	 */
	private void waitForaWhile() {
		int noOfSeconds = 5;
		// Deadline in epoch milliseconds: now plus 5 × 1000.
		long futureDate = new Date().getTime() + (noOfSeconds * 1000);
		while ((new Date()).before(new Date(futureDate))) {
			//Waits as long as current date is before this one
		}
	}

	private class SubscriptionPolledRefreshResponseCreator extends ResponseCreator {

		private SubscriptionPolledRefreshResponseCreator() {
			super();
		}

		private SubscriptionPolledRefreshResponse createSubscriptionPolledRefreshResponse() throws 
		SubscriptionPolledRefreshResponseException {
			SubscriptionPolledRefreshResponse response = new SubscriptionPolledRefreshResponse();
			try {
				response.setSubscriptionPolledRefreshResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new SubscriptionPolledRefreshResponseException(e);
			}
			// Always reported false; no buffering state is tracked here.
			response.setDataBufferOverflow(false);
			// Fills the response's own lists in place: first the per-handle values, then the
			// invalid handles.
			createReplyItemsList(response.getRItemList());
			createInvalidSubHandlesList(response.getInvalidServerSubHandles());
			return response;
		}

		//based on the input list create the response.
		private void createInvalidSubHandlesList(List<String> invalidServerSubHandles) {
			for (String subHandle : requestOutput.getInvalidSubHandles()) {
				invalidServerSubHandles.add(subHandle);
			}
		}

		private void createReplyItemsList(List<SubscribePolledRefreshReplyItemList> replyItemListList) {
			// One reply list is produced per map entry, in the map's iteration order.
			Iterator<Map.Entry<String, ReadCurrentOutBO>> valuesIterator = requestOutput.getSubscriptionValuesMap().entrySet().iterator();
			Map.Entry<String, ReadCurrentOutBO> valueEntry = null;
			SubscribePolledRefreshReplyItemList replyItemListObj = null;
			while (valuesIterator.hasNext()) {
				replyItemListObj = new SubscribePolledRefreshReplyItemList();
				valueEntry = valuesIterator.next();
				replyItemListObj.setSubscriptionHandle(valueEntry.getKey());
				// A null value means that the wait ran out without data, so the reply list keeps
				// its handle but has no items.
				if (valueEntry.getValue() != null) {
					createItems(replyItemListObj.getItems(), valueEntry.getValue());
				}
				replyItemListList.add(replyItemListObj);
			}
		}

		/**
		 * Converts cached read results into ItemValue entries. The stored quality string is
		 * lowercased and mapped through QualityBits.fromValue.
		 */
		private void createItems(List<ItemValue> items, ReadCurrentOutBO value) {
			ItemValue itemValueObj = null;
			OPCQuality opcQualityObj = null;
			for (ReadCurrentOutBO.ReadCurrentOutItem readCurrentOutItem : value.getReadCurrentOutItemsList()) {
				itemValueObj = new ItemValue();
				itemValueObj.setClientItemHandle(readCurrentOutItem.getClientItemHandle());
				itemValueObj.setItemName(readCurrentOutItem.getItemName());
				itemValueObj.setItemPath(readCurrentOutItem.getItemPath());
				opcQualityObj = new OPCQuality();
				try {
					// A missing quality is reported as GOOD.
					if (readCurrentOutItem.getQuality() != null) {
						opcQualityObj.setQualityField(QualityBits.fromValue(readCurrentOutItem.getQuality().toLowerCase()));
					} else {
						opcQualityObj.setQualityField(QualityBits.GOOD);
					}
				} catch (IllegalArgumentException e) {
					opcQualityObj.setQualityField(QualityBits.GOOD);
				}
				itemValueObj.setQuality(opcQualityObj);
				itemValueObj.setTimestamp(readCurrentOutItem.getTimeStamp());
				itemValueObj.setValue(readCurrentOutItem.getValue());
				items.add(itemValueObj);
			}
		}
	}

}
