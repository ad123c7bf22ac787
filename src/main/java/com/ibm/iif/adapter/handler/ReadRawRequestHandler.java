/*
 * Handles raw history reads. The ReadRaw request's times, value count, bounds flag and client
 * handle are copied into a ReadRawBO, and every requested item is mapped to an item id. The id
 * list goes to the connector chosen by the server's UIB GUID, and the connector's ReadRawOutBO is
 * turned into a ReadResponse. The steps in handleRequest must run in order: getItemTagIds needs
 * requestItems from getRequestDetails, and the response creator needs itemMap, readRawObj and
 * readRawOutObj, all held as per-request fields.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.data.ModelMappingBO;
import com.ibm.iif.adapter.data.ReadRawBO;
import com.ibm.iif.adapter.data.ReadRawOutBO;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.ReadRequestException;
import com.ibm.iif.adapter.exception.ReadResponseException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.serveradapter.ConnectorFacade;
import com.ibm.iif.adapter.serveradapter.DataAccessServiceFacade;
import com.ibm.iif.adapter.serveradapter.ModelMappingServiceFacade;
import com.ibm.iif.adapter.tsda.binding.HDAItem;
import com.ibm.iif.adapter.tsda.binding.HdaQualityBits;
import com.ibm.iif.adapter.tsda.binding.ItemValue;
import com.ibm.iif.adapter.tsda.binding.LimitBits;
import com.ibm.iif.adapter.tsda.binding.OPCQuality;
import com.ibm.iif.adapter.tsda.binding.QualityBits;
import com.ibm.iif.adapter.tsda.binding.ReadRaw;
import com.ibm.iif.adapter.tsda.binding.ReadRequestItem;
import com.ibm.iif.adapter.tsda.binding.ReadRequestItemList;
import com.ibm.iif.adapter.tsda.binding.ReadResponse;
import com.ibm.iif.adapter.tsda.binding.ReplyItemList;
import com.ibm.iif.adapter.tsda.binding.RequestOptions;
import com.ibm.iif.adapter.utility.DateToStringConvertor;
import com.ibm.iif.adapter.utility.StringToDateConverter;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This class handles requests for reading raw data values for a given time interval.
 * 
 */

public class ReadRawRequestHandler extends UIBRequestHandler
{
	protected ReadRawBO readRawObj=null;
	protected ReadRawOutBO readRawOutObj=null;
	
	protected String itemPathforList=null;
	protected RequestOptions requestOptions=null;
	protected List<ReadRequestItem> requestItems=null;
	
	/**
	 * Maps each item id to the request item it came from, so connector results, which carry only
	 * ids, can be matched back to name, path, client handle and aggregate; two request items
	 * mapping to the same id share one entry, and the later one wins.
	 */
	protected Map<String,ReadRequestItem> itemMap=null;
	
	@Override
	public Object  handleRequest(Object rootRequestObject) 
			throws ServerAdapterServiceException 
	{
		/* Get details of the object request */
		ReadRaw readRawRequest =(ReadRaw)rootRequestObject;
		
		getRequestDetails(readRawRequest);
		
		/* Get TagIds for the  items */
		getItemTagIds();
		
		/* Get only Tag Id to be read */
		readRawObj.setItemIDList(new ArrayList<String>(itemMap.keySet()));
		
		/* Callout to the connector service for processing   */
		ConnectorFacade connectorFacade = new ConnectorFacade(new DataAccessServiceFacade().getConnectorInstance(this.serverProxy.getServerInfo().getUibGUID()) );
		// The connector receives only the distinct ids from itemMap's key set, in no guaranteed
		// order, and its result object is the sole source for the response items.
		readRawOutObj = connectorFacade.readHistorical(readRawObj);

		return new ReadResponseCreator().createReadResponse();
	}
	
	private void getRequestDetails(ReadRaw requestObj) throws ReadRequestException 
	{
		// requestIn is set so that the inherited createReplyBase can echo this request's client
		// handle and receive time.
		requestIn = new ReadRawBO();
		readRawObj=(ReadRawBO)requestIn;

		try {
			 readRawObj.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} 
		catch (DatatypeConfigurationException e) {
			throw new ReadRequestException(e); 
		}
		
		XMLGregorianCalendar startTime = requestObj.getStartTime();
		DateToStringConvertor dateConvertor = new DateToStringConvertor();
		
		// Start and end times are converted to Strings only when present; a missing one is not set
		// by this method.
		if (startTime != null)
			readRawObj.setStartTime(dateConvertor.convert(startTime));
		
		XMLGregorianCalendar endTime = requestObj.getEndTime();
		
		if (endTime != null)
			readRawObj.setEndTime(dateConvertor.convert(endTime));
		
		// NumValues is also used by the response creator as the cap on values returned per item.
		readRawObj.setNumValues(requestObj.getNumValues());
		
		/* This is a Boolean (True/False) to decide if the Start and 
		 * End time are 'containing bounding values'*/
		if (requestObj.isBounds()!=null)
			readRawObj.setBounds(requestObj.isBounds());
		
		requestOptions = requestObj.getOptions();
		//Apply ClientHandle to Request
		readRawObj.setClientRequestHandle(requestOptions.getClientRequestHandle());
		
		
		
		ReadRequestItemList itemList = requestObj.getItemList();
		
		itemPathforList = itemList.getItemPath();
		
		requestItems = itemList.getItems();
		
		
	}
	
	private void getItemTagIds() throws ModelMappingException
	{
		itemMap = new HashMap<String,ReadRequestItem>();

	
		ModelMappingBO modelMappingObj=null;
		
		// Each item is mapped by its own path, or the list's path when it has none, and its name;
		// an item with no mapping (a null id) aborts the whole read with ModelMappingException
		// before the connector is called.
		for(ReadRequestItem item:requestItems)
		{
			modelMappingObj=new ModelMappingBO();
			modelMappingObj.setItemPath(item.getItemPath() != null ? item.getItemPath() : itemPathforList);
			modelMappingObj.setItemName(item.getItemName());

			ModelMappingServiceFacade modelMappingServiceFacade = new ModelMappingServiceFacade();
			modelMappingServiceFacade.getModelMapping(adapterId,modelMappingObj);
			
			String itemId=modelMappingObj.getItemId();
			
			if(itemId==null)
			{
			  throw new ModelMappingException(); 
			}
			
			itemMap.put(itemId,item);
		}
	}	
	
	/**
	 * Inner class for handling read responses.
	 */
	private class ReadResponseCreator extends ResponseCreator{

		private ReadResponseCreator(){}
		
		/**
		 * Create item value node  object in response  
		 * @param readItemValue
		 * @return
		 * @throws ReadResponseException
		 */
		private ItemValue createItemValue(ReadRawOutBO.ReadItemValue readItemValue) throws ReadResponseException
		{
			ItemValue itemValue =null;
			OPCQuality opcQuality =null;
			
			
			itemValue = new ItemValue();
			opcQuality = new OPCQuality();
			
			try { 
				// The quality string is lower-cased and falls back to GOOD when it is null or
				// rejected by QualityBits.fromValue; the limit and HDA quality values are
				// converted with no such fallback.
				if(readItemValue.getQuality() != null)
					opcQuality.setQualityField(QualityBits.fromValue(readItemValue.getQuality().toLowerCase()));
				else
					opcQuality.setQualityField(QualityBits.GOOD);
			} 
			catch (IllegalArgumentException e) 
			{
				opcQuality.setQualityField(QualityBits.GOOD);
			}
			
			opcQuality.setLimitField(LimitBits.fromValue(readItemValue.getLimit()));
			
			opcQuality.getHDAQualityField().add(HdaQualityBits.fromValue(readItemValue.getHdaQuality()));
			
			itemValue.setQuality(opcQuality);
			itemValue.setValue(readItemValue.getValue());
			
			try {
				// The connector's timestamp String is parsed back into a calendar; a parse or
				// calendar failure aborts the response as ReadResponseException.
				itemValue.setTimestamp(new StringToDateConverter().convert(readItemValue.getTimeStamp()));
			} catch (ParseException e) {
				throw new ReadResponseException(e); 
			} catch (DatatypeConfigurationException e) {
				throw new ReadResponseException(e); 
			}
			
			return itemValue;
		}
		
		/**
		 * create each item object  in response
		 * @param readOutItem
		 * @return
		 * @throws ReadResponseException
		 */
		private HDAItem createHDAItem(ReadRawOutBO.ReadOutItem readOutItem) throws ReadResponseException
		{
			// The connector's item id selects the original request item, whose name, path, handle
			// and aggregate are echoed; every item is reported with the result S_OK.
			ReadRequestItem requestItem= itemMap.get(readOutItem.getItemId());
			
			HDAItem hdaItem = new HDAItem();
			hdaItem.setItemName(requestItem.getItemName());
			hdaItem.setItemPath(requestItem.getItemPath());
			hdaItem.setClientItemHandle(requestItem.getClientItemHandle());
			hdaItem.setResultID(QName.valueOf("S_OK"));
			hdaItem.setAggregate(requestItem.getAggregate());
			
			List<ItemValue> readItemValueList = hdaItem.getItemValues();
			int iValues=readRawObj.getNumValues();
			
			// return at most the requested number of values
			for(ReadRawOutBO.ReadItemValue readItemValue:readOutItem.getItemValueList())
			{
				// The post-decrement caps values per item at NumValues: with NumValues 3 and five
				// values, the checks see 3, 2 and 1 and add three values, then see 0 and stop; a
				// NumValues of 0 or less returns no values.
				if(iValues--<=0) break;
				
				readItemValueList.add(createItemValue(readItemValue));
				
			}
			
			return hdaItem;
		}
		
		/**
		 *  method to create complete read response
		 * 
		 * @return
		 * @throws ReadResponseException
		 */
		private ReadResponse createReadResponse() throws ReadResponseException
		{
			ReadResponse readResponse=new ReadResponse();
			
			try { 
				readResponse.setReadResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new ReadResponseException(e); 
			}
			
			ReplyItemList replyItemList=new ReplyItemList();
			
			List<HDAItem> hdaItemList=replyItemList.getItems();
			List<ReadRawOutBO.ReadOutItem> readOutItemList=readRawOutObj.getReadOutItemList();
			
			// Items appear in the order the connector returned them, not the request order.
			for(ReadRawOutBO.ReadOutItem readOutItem:readOutItemList)
			{
				hdaItemList.add(createHDAItem(readOutItem));
			}
			
			readResponse.setRItemList(replyItemList);
			
			return readResponse;
		}
	}	
	
}
