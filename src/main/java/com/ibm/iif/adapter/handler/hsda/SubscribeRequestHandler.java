/*
 * Registers a new subscription from a Subscribe request and answers it with a server handle and
 * any values already cached for it. handleRequest first copies the request into a SubscribeInBO,
 * resolving each item's id through the model mapping facade. It then stores that object under a
 * fresh handle in the subscription cache for this server's UIB GUID and adapter id. Last, the
 * inner response creator reads the handle and the stored object back through the outer fields. The
 * order matters, because each step relies on fields that the step before it sets.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.data.ModelMappingBO;
import com.ibm.iif.adapter.data.ReadCurrentOutBO;
import com.ibm.iif.adapter.data.SubscribeInBO;
import com.ibm.iif.adapter.data.SubscriptionCache;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.ReadResponseException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.exception.SubscribeRequestException;
import com.ibm.iif.adapter.exception.SubscribeResponseException;
import com.ibm.iif.adapter.hsda.binding.ItemValue;
import com.ibm.iif.adapter.hsda.binding.LimitBits;
import com.ibm.iif.adapter.hsda.binding.OPCQuality;
import com.ibm.iif.adapter.hsda.binding.QualityBits;
import com.ibm.iif.adapter.hsda.binding.Subscribe;
import com.ibm.iif.adapter.hsda.binding.SubscribeItemValue;
import com.ibm.iif.adapter.hsda.binding.SubscribeReplyItemList;
import com.ibm.iif.adapter.hsda.binding.SubscribeRequestItem;
import com.ibm.iif.adapter.hsda.binding.SubscribeResponse;
import com.ibm.iif.adapter.serveradapter.ModelMappingServiceFacade;
import com.ibm.iif.adapter.serveradapter.SubscriptionCacheFactory;
import com.ibm.iif.adapter.utility.UniqueStringGenerator;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.namespace.QName;

public class SubscribeRequestHandler extends HSDARequestHandler {

	/**
	 * Request state built by getRequestDetails and kept for the whole call, because the cache
	 * entry and the response creator both read it.
	 */
	private SubscribeInBO  subscribeInBO = null;
	/**
	 * Server subscription handle that createSubscription sets and the response echoes; it stays
	 * null until createSubscription runs.
	 */
	private String         subHandle     = null;

	/**
	 * If an item's model mapping fails, the exception leaves this method before
	 * createSubscription, so nothing is added to the cache.
	 */
	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		Subscribe subscribeRequest = (Subscribe)rootRequestObject;
		getRequestDetails(subscribeRequest);
		createSubscription();
		return new SubscribeResponseCreator().createSubscribeResponse();
	}

	private void createSubscription() throws SubscribeResponseException{
		// Each call produces a new handle with the "Sub_" prefix, so a client that sends the same
		// Subscribe twice gets two separate cache entries.
		subHandle = new UniqueStringGenerator().generate("Sub_");
		// The same GUID and adapter id pair is used by the cancel and polled-refresh handlers, so
		// they look up this very cache.
		SubscriptionCache subscriptionCache = SubscriptionCacheFactory.getFactory().
				getSubscriptionCache(this.serverProxy.getServerInfo().getUibGUID(), this.adapterId);
		// Marks when the subscription entered the cache, in epoch milliseconds.
		subscribeInBO.setSampleTime(new Date().getTime());		
		subscriptionCache.addSubscription(subHandle, this.subscribeInBO);
	}

	private void getRequestDetails(Subscribe subscribeRequest) throws SubscribeRequestException,
			ModelMappingException {
		// The object is also stored in the inherited requestIn field, so inherited code sees the
		// same instance as subscribeInBO.
		this.requestIn = new SubscribeInBO();
		this.subscribeInBO = (SubscribeInBO)this.requestIn;
		this.subscribeInBO.setSessionId(this.sessionId);
		this.subscribeInBO.setListLevelItemPath(subscribeRequest.getItemList().getItemPath());
		this.subscribeInBO.setListLevelReqSamplingRate(subscribeRequest.getItemList().getRequestedSamplingRate());
		// reqType is optional, so the list-level type stays unset when the request omits it.
		QName reqTypeObj = subscribeRequest.getItemList().getReqType();
		if (reqTypeObj != null) {
			this.subscribeInBO.setListLevelReqType(reqTypeObj.toString());
		}
		this.subscribeInBO.setReturnValues(subscribeRequest.isReturnValuesOnReply());
		this.subscribeInBO.setSubscriptionPingRate(subscribeRequest.getSubscriptionPingRate());
		this.subscribeInBO.setClientRequestHandle(subscribeRequest.getOptions().getClientRequestHandle());
		try {
			this.subscribeInBO.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new SubscribeRequestException(e);
		}
		SubscribeInBO.SubscribeItem subscribeItem = null;
		Integer reqSamplingRate = null;
		// Each request item becomes a SubscribeItem that is built as an inner instance of this
		// request's SubscribeInBO.
		for (SubscribeRequestItem subscribeRequestItem : subscribeRequest.getItemList().getItems()) {
			subscribeItem = this.subscribeInBO.new SubscribeItem();
			subscribeItem.setClientItemHandle(subscribeRequestItem.getClientItemHandle());
			subscribeItem.setItemName(subscribeRequestItem.getItemName());
			subscribeItem.setItemPath(subscribeRequestItem.getItemPath() != null ? subscribeRequestItem.getItemPath() :
				subscribeRequest.getItemList().getItemPath());
			reqSamplingRate = subscribeRequestItem.getRequestedSamplingRate();
			// An item without its own rate inherits the list rate. For example, an item with no
			// rate under a list rate of 1000 gets 1000, while an item that asks for 500 keeps 500.
			subscribeItem.setReqSamplingRate(reqSamplingRate != null ? reqSamplingRate.intValue() : 
				this.subscribeInBO.getListLevelReqSamplingRate());
			// The item type is not defaulted from the list-level type; it stays unset when the
			// item omits it.
			reqTypeObj = subscribeRequestItem.getReqType();
			if (reqTypeObj != null) {
				subscribeItem.setReqType(reqTypeObj.toString());
			}
			getItemId(subscribeItem);
			this.subscribeInBO.getSubscribeItems().add(subscribeItem);
		}
	}

	/**
	 * Resolves the item's id from its path and name. The facade is handed a ModelMappingBO, and
	 * the id is read back from that same object afterwards.
	 */
	private void getItemId(SubscribeInBO.SubscribeItem subscribeItem) throws ModelMappingException {
		ModelMappingBO modelMappingObj = new ModelMappingBO();
		modelMappingObj.setItemPath(subscribeItem.getItemPath());
		modelMappingObj.setItemName(subscribeItem.getItemName());
		new ModelMappingServiceFacade().getModelMapping(this.adapterId, modelMappingObj);
		subscribeItem.setItemId(modelMappingObj.getItemId());
	}

	/**
	 * Non-static inner class, so it reads subHandle and subscribeInBO from the enclosing handler
	 * instance.
	 */
	private class SubscribeResponseCreator extends ResponseCreator {

		private SubscribeResponseCreator() {
			super();
		}

		private SubscribeResponse createSubscribeResponse() throws SubscribeResponseException, ReadResponseException {
			SubscribeResponse subscribeResponse = new SubscribeResponse();
			try {
				subscribeResponse.setSubscribeResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new SubscribeResponseException(e);				
			}
			subscribeResponse.setServerSubHandle(subHandle);
			subscribeResponse.setRItemList(createSubscribeReplyItemList());
			return subscribeResponse;
		}

		private SubscribeReplyItemList createSubscribeReplyItemList() throws ReadResponseException {
			SubscribeReplyItemList subscribeReplyItemList = new SubscribeReplyItemList();
			List<ReadCurrentOutBO.ReadCurrentOutItem> readCurrentOutList = null;
			// Values are present only if the item collection already holds a read result; for a
			// subscription that was just created, this is usually null.
			ReadCurrentOutBO readCurrentOut = subscribeInBO.getSubscribeItems().getReadCurrentOut();
			if (readCurrentOut != null) {
				readCurrentOutList = readCurrentOut.getReadCurrentOutItemsList();
			}
			// With no cached values, the reply still carries an empty item list and the revised
			// rate.
			if (readCurrentOutList != null && readCurrentOutList.size() > 0) {
				for (ReadCurrentOutBO.ReadCurrentOutItem readOutItem : readCurrentOutList) {
					subscribeReplyItemList.getItems().add(createSubscribeItemValue(readOutItem));
				}
			}
			// The revised rate is simply the requested list-level rate; per-item rates are not
			// reported.
			subscribeReplyItemList.setRevisedSamplingRate(subscribeInBO.getListLevelReqSamplingRate());
			return subscribeReplyItemList;
		}

		private SubscribeItemValue createSubscribeItemValue(ReadCurrentOutBO.ReadCurrentOutItem readOutItem) throws ReadResponseException {
			SubscribeItemValue subscribeItemValue = new SubscribeItemValue();
			subscribeItemValue.setItemValue(createItemValue(readOutItem));
			// Each item also reports the list-level rate, even when that item asked for its own
			// rate.
			subscribeItemValue.setRevisedSamplingRate(subscribeInBO.getListLevelReqSamplingRate());
			return subscribeItemValue;
		}

		private ItemValue createItemValue(ReadCurrentOutBO.ReadCurrentOutItem readOutItem) throws ReadResponseException {
			ItemValue itemValue = new ItemValue();
			itemValue.setClientItemHandle(readOutItem.getClientItemHandle());
			itemValue.setItemName(readOutItem.getItemName());
			itemValue.setItemPath(readOutItem.getItemPath());
			//Quality is always reported as good with no limit
			OPCQuality opcQuality = new OPCQuality();
			opcQuality.setQualityField(QualityBits.GOOD);
			opcQuality.setLimitField(LimitBits.NONE);
			itemValue.setQuality(opcQuality);
			// Every returned item carries the fixed result id S_OK, whatever was actually read.
			itemValue.setResultID(QName.valueOf("S_OK"));
			itemValue.setTimestamp(readOutItem.getTimeStamp());
			itemValue.setValue(readOutItem.getValue());
			return itemValue;
		}
	}
}
