/*
 * Handles a Read request for current values. Each item is copied into a ReadInBO and mapped to its
 * connector item id through the model mapping facade, as Write does: an item without a path takes
 * the list-level path. An item that maps to no id ends the request before the connector is called.
 * The ReadInBO then goes to the connector for this server's UIB GUID, and the response has one
 * ItemValue per value read.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.data.ModelMappingBO;
import com.ibm.iif.adapter.data.ReadCurrentOutBO;
import com.ibm.iif.adapter.data.ReadInBO;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.ReadRequestException;
import com.ibm.iif.adapter.exception.ReadResponseException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.hsda.binding.ItemValue;
import com.ibm.iif.adapter.hsda.binding.OPCQuality;
import com.ibm.iif.adapter.hsda.binding.QualityBits;
import com.ibm.iif.adapter.hsda.binding.Read;
import com.ibm.iif.adapter.hsda.binding.ReadRequestItem;
import com.ibm.iif.adapter.hsda.binding.ReadRequestItemList;
import com.ibm.iif.adapter.hsda.binding.ReadResponse;
import com.ibm.iif.adapter.hsda.binding.ReplyItemList;
import com.ibm.iif.adapter.serveradapter.ConnectorFacade;
import com.ibm.iif.adapter.serveradapter.DataAccessServiceFacade;
import com.ibm.iif.adapter.serveradapter.ModelMappingServiceFacade;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.namespace.QName;

/**
 * Handles Read request
 *
 */
public class ReadRequestHandler extends HSDARequestHandler {

	/**
	 * Built by getRequestDetails; it is the same object as requestIn, so createReplyBase echoes
	 * its client handle and receive time, and it carries each item's resolved item id to the
	 * connector.
	 */
	private ReadInBO readInput = null;
	/**
	 * Filled by the connector in handleRequest and read by ReadResponseCreator, so it must be set
	 * before createReadResponse runs.
	 */
	private ReadCurrentOutBO readOutput = null;

	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		Read readRequest = (Read)rootRequestObject;
		getRequestDetails(readRequest);
		// The connector instance is chosen by the UIB GUID in serverProxy's server info, so
		// serverProxy and its server info must be non-null here.
		this.readOutput = new ConnectorFacade(new DataAccessServiceFacade().
				getConnectorInstance(this.serverProxy.getServerInfo().getUibGUID())).readCurrent(this.readInput);
		return new ReadResponseCreator().createReadResponse();
	}

	private void getRequestDetails(Read readRequest) throws ReadRequestException, ModelMappingException {
		// requestIn is assigned before anything else, so createReplyBase, which reads requestIn,
		// sees this same ReadInBO.
		this.requestIn = new ReadInBO();
		this.readInput = (ReadInBO)this.requestIn;
		// Options may be absent; then no client handle is set here, and the reply echoes whatever
		// the ReadInBO holds.
		if (readRequest.getOptions() != null) {
			this.readInput.setClientRequestHandle(readRequest.getOptions().getClientRequestHandle());
		}
		try {
			this.readInput.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new ReadRequestException(e);
		}
		// A request without an item list returns early, but the connector is still called, with an
		// empty ReadInBO, and the reply has no ItemValues.
		ReadRequestItemList readItemListObj = readRequest.getItemList();
		if (readItemListObj == null) {
			return;
		}
		String readItemListPath = readItemListObj.getItemPath();
		ReadInBO.ReadItem readItem = null;
		for (ReadRequestItem readRequestItem : readItemListObj.getItems()) {
			readItem = this.readInput.new ReadItem();
			readItem.setClientItemHandle(readRequestItem.getClientItemHandle());
			readItem.setItemName(readRequestItem.getItemName());
			// Example: list path Plant/A and item path null give Plant/A; item path Plant/B is
			// kept; an empty-string path is not null, so it is kept too.
			readItem.setItemPath(readRequestItem.getItemPath() != null ? readRequestItem.getItemPath() : readItemListPath);
			// Runs before the item is added, so an unmapped item throws out of the loop and the
			// request goes no further.
			getItemId(readItem);
			this.readInput.getReadItemsList().add(readItem);
		}
	}

	/**
	 * The facade fills modelMappingBO in place for adapterId, path and name; the code relies on
	 * that, reading the item id afterwards, and a null id throws ModelMappingException.
	 */
	private void getItemId(ReadInBO.ReadItem readItem) throws ModelMappingException {
		ModelMappingBO modelMappingBO = new ModelMappingBO();
		modelMappingBO.setItemPath(readItem.getItemPath());
		modelMappingBO.setItemName(readItem.getItemName());
		new ModelMappingServiceFacade().getModelMapping(this.adapterId, modelMappingBO);
		if (modelMappingBO.getItemId() == null) {
			throw new ModelMappingException();
		}
		readItem.setItemId(modelMappingBO.getItemId());
	}

	private class ReadResponseCreator extends ResponseCreator {

		private ReadResponseCreator() {
			super();
		}

		private ReadResponse createReadResponse() throws ReadResponseException {
			ReadResponse readResponse = new ReadResponse();
			try {
				readResponse.setReadResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new ReadResponseException(e);
			}
			ReplyItemList replyItemList = new ReplyItemList();
			readResponse.setRItemList(replyItemList);
			List<ItemValue> itemValueList = replyItemList.getItems();
			ItemValue itemValue = null;
			OPCQuality quality = null;
			// One ItemValue per connector output item, in the connector's order, each with
			// ResultID S_OK.
			for (ReadCurrentOutBO.ReadCurrentOutItem readOutItem : readOutput.getReadCurrentOutItemsList()) {
				itemValue = new ItemValue();
				itemValue.setClientItemHandle(readOutItem.getClientItemHandle());
				itemValue.setItemName(readOutItem.getItemName());
				itemValue.setItemPath(readOutItem.getItemPath());
				itemValue.setResultID(QName.valueOf("S_OK"));
				itemValue.setTimestamp(readOutItem.getTimeStamp());
				itemValue.setValue(readOutItem.getValue());
				quality = new OPCQuality();
				try {
					// The connector keeps the quality text that Write stored; text that is no
					// quality value is reported as GOOD.
					if (readOutItem.getQuality() != null) {
						// The text is lowercased before lookup, so GOOD, Good and good all reach
						// fromValue as the same string.
						quality.setQualityField(QualityBits.fromValue(readOutItem.getQuality().toLowerCase()));
					} else {
						quality.setQualityField(QualityBits.GOOD);
					}
				} catch (IllegalArgumentException e) {
					quality.setQualityField(QualityBits.GOOD);
				}
				// Only the quality is set; LimitField is left unset.
				itemValue.setQuality(quality);
				itemValueList.add(itemValue);
			}
			return readResponse;
		}
	}
}
