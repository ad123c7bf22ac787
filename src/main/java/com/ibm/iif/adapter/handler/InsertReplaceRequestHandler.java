/*
 * Handles a combined insert/replace history write. The request's items are copied into an
 * InsertReplaceInBO, and each item's path and name are resolved to an item id through the model
 * mapping service. The business object then goes to the connector chosen by the server's UIB GUID,
 * and a reply is built back from the same stored input. getRequestDetails must run first because
 * it sets both insertReplaceInput and the inherited requestIn, which the inner response creator
 * reads for the item list, client handle and receive time. The reply therefore echoes what was
 * sent rather than any values returned by the connector.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.data.InsertReplaceInBO;
import com.ibm.iif.adapter.data.InsertReplaceOutBO;
import com.ibm.iif.adapter.data.ModelMappingBO;
import com.ibm.iif.adapter.exception.InsertReplaceRequestException;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.exception.UpdateResponseException;
import com.ibm.iif.adapter.serveradapter.ConnectorFacade;
import com.ibm.iif.adapter.serveradapter.DataAccessServiceFacade;
import com.ibm.iif.adapter.serveradapter.ModelMappingServiceFacade;
import com.ibm.iif.adapter.tsda.binding.HDAItem;
import com.ibm.iif.adapter.tsda.binding.InsertReplace;
import com.ibm.iif.adapter.tsda.binding.ItemValue;
import com.ibm.iif.adapter.tsda.binding.OPCQuality;
import com.ibm.iif.adapter.tsda.binding.QualityBits;
import com.ibm.iif.adapter.tsda.binding.ReplyItemList;
import com.ibm.iif.adapter.tsda.binding.UpdateRequestItem;
import com.ibm.iif.adapter.tsda.binding.UpdateRequestItemList;
import com.ibm.iif.adapter.tsda.binding.UpdateResponse;
import com.ibm.iif.adapter.utility.DateToStringConvertor;
import com.ibm.iif.adapter.utility.StringToDateConverter;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.text.ParseException;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InsertReplaceRequestHandler extends UIBRequestHandler
{

	private static final Logger m_log = Logger.getLogger(InsertReplaceRequestHandler.class.getName());
	
	/**
	 * Set by getRequestDetails on every call and read later by InsertReplaceResponseCreator, so
	 * one handler instance holds the state of its latest request only.
	 */
	private InsertReplaceInBO insertReplaceInput = null;
	private InsertReplaceOutBO insertReplaceOutput = null;
	
	@Override
	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {

		 InsertReplace insertReplaceRequest = (InsertReplace)rootRequestObject;
		 
		 // Store request parameters in InsertReplaceInBO
		 getRequestDetails(insertReplaceRequest);
		 
		 // The connector instance is looked up by the UIB GUID of this handler's server proxy, so
		 // setServerProxy must be called before handleRequest.
		 ConnectorFacade connectorFacade = new ConnectorFacade(new DataAccessServiceFacade().getConnectorInstance(this.serverProxy.getServerInfo().getUibGUID()) );
		 
		 // Call connectorservice facade implementation
		 // to handle insert replace request
		 connectorFacade.insertreplace(insertReplaceInput);
		 
		 // Prepare insert replace response and send to serverproxy
		 return new InsertReplaceResponseCreator().createInsertReplaceReponse();
	}

	/**
	 * Copy the insert replace request into the request business object
	 * @param insertReplaceRequest
	 * @throws InsertReplaceRequestException
	 * @throws ModelMappingException 
	 */
	private void getRequestDetails(InsertReplace insertReplaceRequest) throws InsertReplaceRequestException, ModelMappingException 
	{
		// Assigning requestIn as well as the typed field lets the inherited createReplyBase read
		// the client request handle and receive time from the same object.
		requestIn = new InsertReplaceInBO();
		insertReplaceInput = (InsertReplaceInBO) requestIn;
		
		// set client request handle
		insertReplaceInput.setClientRequestHandle(insertReplaceRequest.getOptions().getClientRequestHandle());
		
		// set request receive time
		try {
			// The receive time is taken when parsing starts and is later echoed as RcvTime in the
			// reply base; a calendar factory failure aborts the request as
			// InsertReplaceRequestException.
			insertReplaceInput.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new InsertReplaceRequestException(e);
		}
		
		// get update item list
		UpdateRequestItemList updateItemListObj = insertReplaceRequest.getItemList();
		
		// With no item list, the business object carries only the handle and time, and the reply
		// gets an empty item list.
		if(updateItemListObj!=null)
		{
			// set item path
			insertReplaceInput.setItemPath(updateItemListObj.getItemPath());
			 
			// get insert replace items
			List<UpdateRequestItem> updateRequestItemList = updateItemListObj.getItems();
			InsertReplaceInBO.InsertReplaceItem insertReplaceItem = null;
			
			if(updateRequestItemList!=null)
			{
				
				for(UpdateRequestItem updateRequestItem : updateRequestItemList)
				{
					// InsertReplaceItem is an inner class of InsertReplaceInBO, so each item is
					// created from the current input object and added to its list before its
					// fields are filled.
					insertReplaceItem = insertReplaceInput.new InsertReplaceItem();
					insertReplaceInput.getInsertReplaceItemList().add(insertReplaceItem);
					
					// get item path - if it is null, assign item path from itempathlist
					insertReplaceItem.setItemPath(updateRequestItem.getItemPath()!=null ? updateRequestItem.getItemPath(): insertReplaceInput.getItemPath());
					
					// set item name and item id
					insertReplaceItem.setItemName(updateRequestItem.getItemName());
					// The mapping lookup uses the path and name just set, including the fallback
					// to the list-level path: an item with no path of its own under list path
					// "Plant/Line1" is looked up as "Plant/Line1" plus its name.
					getItemId(insertReplaceItem);
					
					// set client item handle
					insertReplaceItem.setClientItemHandle(updateRequestItem.getClientItemHandle());
					
					// get item values
					List<ItemValue> itemValuesList = updateRequestItem.getItemValues();
					
					if(itemValuesList!=null)
					{
						InsertReplaceInBO.InsertReplaceValue insertReplaceValue = null;
						Object value = null;
						
						for(ItemValue itemValue : itemValuesList)
						{
							insertReplaceValue = insertReplaceInput.new InsertReplaceValue();
							
							// set item value attributes
							insertReplaceValue.setQuality(itemValue.getQuality().getQualityField().value());
							// The timestamp is stored as a String and parsed back into a calendar
							// by StringToDateConverter when the reply is built, so the two
							// converters must agree on the text format.
							insertReplaceValue.setTimestamp(new DateToStringConvertor().convert(itemValue.getTimestamp()));
							// Only a DOM Element value is copied, as its text (empty for an empty
							// element); any other value type leaves the stored value unset, while the
							// quality and timestamp are still recorded and the value is still
							// added.
							value = itemValue.getValue();
							
							// check whether value is of 'Element' type
							if(value instanceof Element)
							{
								m_log.info(new StringBuilder("Setting value : ").append( ((Element)value).getTextContent()).toString());
								insertReplaceValue.setValue(((Node)value).getTextContent());
							}
							insertReplaceItem.getInsertReplaceValueList().add(insertReplaceValue);
						} 
					}
				}
			}
		} 
	}

	/**
	 * Map item path and item name to item id 
	 * @param insertReplaceItem
	 * @throws ModelMappingException 
	 */
	private void getItemId(InsertReplaceInBO.InsertReplaceItem insertReplaceItem) throws ModelMappingException 
	{
		ModelMappingBO modelMappingBO = new ModelMappingBO();
		modelMappingBO.setItemPath(insertReplaceItem.getItemPath());
		modelMappingBO.setItemName(insertReplaceItem.getItemName());
		
		ModelMappingServiceFacade modelMappingServiceFacade = new ModelMappingServiceFacade();
		modelMappingServiceFacade.getModelMapping(adapterId, modelMappingBO);
		
		insertReplaceItem.setItemId(modelMappingBO.getItemId());
		
	}

	/**
	 * Builds the UpdateResponse from insertReplaceInput; it is an inner class so that it can read
	 * that field and the enclosing handler's inherited requestIn.
	 */
	private class InsertReplaceResponseCreator extends ResponseCreator
	{

		private InsertReplaceResponseCreator(){}
		
		private UpdateResponse createInsertReplaceReponse() throws UpdateResponseException
		{
			UpdateResponse response = new UpdateResponse();
			 
			// set response base
			try {
				response.setUpdateResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new UpdateResponseException(e);
			}
			
			// create reply item list
			ReplyItemList replyItemList = new ReplyItemList();
			response.setRItemList(replyItemList);
			List<HDAItem> hdaItemList = replyItemList.getItems();
			
			HDAItem hdaItem = null;
			List<InsertReplaceInBO.InsertReplaceValue> valueList = null;
			List<ItemValue> itemvalueList = null;
			ItemValue itemValue = null;
			
			// Produces one HDAItem per stored item in request order, each with one ItemValue per
			// stored value.
			for (InsertReplaceInBO.InsertReplaceItem item: insertReplaceInput.getInsertReplaceItemList() ) 
			{
				hdaItem = new HDAItem();
				hdaItemList.add(hdaItem);
							
				//set client item handle
				hdaItem.setClientItemHandle(item.getClientItemHandle());
							
				// set item name
				hdaItem.setItemName(item.getItemName());
							
				// set item path
				hdaItem.setItemPath(item.getItemPath());
							
				// get item values
				itemvalueList = hdaItem.getItemValues();
							
				valueList = item.getInsertReplaceValueList();
				for(InsertReplaceInBO.InsertReplaceValue value : valueList)
				{
					itemValue = new ItemValue();
					itemvalueList.add(itemValue);
							
					// set value
					itemValue.setValue(value.getValue());
							
					// set timestamp
					try {
						// Parses the String stored during request parsing; any parse or calendar
						// failure aborts the whole response as UpdateResponseException.
						itemValue.setTimestamp(new StringToDateConverter().convert(value.getTimestamp())) ;
					} catch (DatatypeConfigurationException e1) {
						throw new UpdateResponseException(e1);
					} catch (ParseException e1) {
						throw new UpdateResponseException(e1);
					}
							
					// set quality
					OPCQuality quality = new OPCQuality();
							
					try 
					{
						// The stored quality is lower-cased before lookup; a null quality, or one
						// that QualityBits.fromValue rejects with IllegalArgumentException, is
						// reported as GOOD instead of failing the reply.
						if(value.getQuality() != null)
							quality.setQualityField(QualityBits.fromValue(value.getQuality().toLowerCase()));
						else
							quality.setQualityField(QualityBits.GOOD);
					} 
					catch (IllegalArgumentException e) 
					{
						quality.setQualityField(QualityBits.GOOD);
					}
							
					itemValue.setQuality(quality);
				}
			}
			
			return response;
		}
	}

}
