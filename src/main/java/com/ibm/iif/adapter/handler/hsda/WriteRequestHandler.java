/*
 * Handles a Write request: it copies each item into a WriteInBO, resolving its item id through the
 * model mapping facade. It then passes the WriteInBO to the connector for this server's UIB GUID.
 * The response is built from the same input items, with the values, timestamps and qualities
 * echoed only when the client asks for values on reply. getRequestDetails must run first, because
 * both the connector call and WriteResponseCreator read writeInput.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.data.ModelMappingBO;
import com.ibm.iif.adapter.data.WriteInBO;
import com.ibm.iif.adapter.data.WriteOutBO;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.exception.WriteRequestException;
import com.ibm.iif.adapter.exception.WriteResponseException;
import com.ibm.iif.adapter.hsda.binding.ItemValue;
import com.ibm.iif.adapter.hsda.binding.OPCQuality;
import com.ibm.iif.adapter.hsda.binding.QualityBits;
import com.ibm.iif.adapter.hsda.binding.ReplyItemList;
import com.ibm.iif.adapter.hsda.binding.Write;
import com.ibm.iif.adapter.hsda.binding.WriteRequestItemList;
import com.ibm.iif.adapter.hsda.binding.WriteResponse;
import com.ibm.iif.adapter.serveradapter.ConnectorFacade;
import com.ibm.iif.adapter.serveradapter.DataAccessServiceFacade;
import com.ibm.iif.adapter.serveradapter.ModelMappingServiceFacade;
import com.ibm.iif.adapter.utility.DateToStringConvertor;
import com.ibm.iif.adapter.utility.StringToDateConverter;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import java.text.ParseException;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Handles Write requests
 *
 */
public class WriteRequestHandler extends HSDARequestHandler {
	/**
	 * Logs each received value and the text taken from it at info level.
	 */
	private static final Logger m_log = Logger.getLogger(WriteRequestHandler.class.getName());
	/**
	 * writeInput is built per request; writeOutput holds what the connector returns from
	 * writeCurrent.
	 */
	private WriteInBO       writeInput      = null;
	private WriteOutBO      writeOutput     = null;

	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		Write writeRequest = (Write)rootRequestObject;
		getRequestDetails(writeRequest);
		// The connector is looked up by the server's UIB GUID, while the model mapping uses
		// adapterId.
		this.writeOutput = new ConnectorFacade(new DataAccessServiceFacade().
				getConnectorInstance(this.serverProxy.getServerInfo().getUibGUID())).writeCurrent(this.writeInput);
		return new WriteResponseCreator().createWriteResponse();
	}

	private void getRequestDetails(Write writeRequest) throws WriteRequestException, ModelMappingException {
		this.requestIn = new WriteInBO();
		// Also stored in the inherited requestIn field, so inherited code sees the same object.
		this.writeInput = (WriteInBO)this.requestIn;
		this.writeInput.setClientRequestHandle(writeRequest.getOptions().getClientRequestHandle());
		this.writeInput.setReturnValues(writeRequest.isReturnValuesOnReply());
		try {
			this.writeInput.setRequestReceiveTime(new XMLGregorianCalendarGenerator().getCurrentTime());
		} catch (DatatypeConfigurationException e) {
			throw new WriteRequestException(e);
		}
		WriteRequestItemList writeItemListObj = writeRequest.getItemList();
		String writeItemListPath = writeItemListObj.getItemPath();
		WriteInBO.WriteItem writeItem = null;
		QName writeResultIDObj = null;
		OPCQuality writeQualityObj = null;
		XMLGregorianCalendar writeTimeObj = null;
		Object value = null;
		for (ItemValue writeItemValue : writeItemListObj.getItems()) {
			writeItem = this.writeInput.new WriteItem();
			writeItem.setClientItemHandle(writeItemValue.getClientItemHandle());
			writeItem.setItemName(writeItemValue.getItemName());
			// An item without a path inherits the list-level path, so name lookup works against
			// the list path.
			writeItem.setItemPath(writeItemValue.getItemPath() != null ? writeItemValue.getItemPath() : writeItemListPath);
			writeResultIDObj = writeItemValue.getResultID();
			if (writeResultIDObj != null) {
				writeItem.setResultId(writeResultIDObj.toString());
			}
			writeQualityObj = writeItemValue.getQuality();
			// The quality is stored as the schema's quality value, and GOOD is used when the item
			// gives no quality.
			writeItem.setQuality(writeQualityObj != null ? writeQualityObj.getQualityField().value() : QualityBits.GOOD.value());
			writeTimeObj = writeItemValue.getTimestamp();
			try {
				// The timestamp is stored as a string; an item without one is stamped with the
				// current receive time.
				writeItem.setTimestamp(new DateToStringConvertor().convert(writeTimeObj != null ? 
						writeTimeObj : new XMLGregorianCalendarGenerator().getCurrentTime()));
			} catch (DatatypeConfigurationException e) {
				throw new WriteRequestException(e);
			}
			value = writeItemValue.getValue();
			m_log.info(new StringBuilder("Received Value : ").append(value).toString());
			// Only a DOM Element value is used, and then only its text, which is empty for an
			// empty element. Any other value type leaves the item's value unset.
			if(value instanceof Element){
				m_log.info(new StringBuilder("Setting value : ").append(((Element)value).getTextContent()).toString());
				writeItem.setValue(((Node)value).getTextContent());
			}
			// The id lookup runs before the item is added, so a ModelMappingException leaves this
			// item out and ends the request.
			getItemId(writeItem);
			this.writeInput.getWriteItemsList().add(writeItem);
		}

	}

	/**
	 * Resolves the item id from path and name, reading it back from the same ModelMappingBO after
	 * the facade call.
	 */
	private void getItemId(WriteInBO.WriteItem writeItem) throws ModelMappingException {
		ModelMappingBO modelMappingBO = new ModelMappingBO();
		modelMappingBO.setItemPath(writeItem.getItemPath());
		modelMappingBO.setItemName(writeItem.getItemName());
		new ModelMappingServiceFacade().getModelMapping(this.adapterId, modelMappingBO);
		writeItem.setItemId(modelMappingBO.getItemId());
	}

	private class WriteResponseCreator extends ResponseCreator {

		private WriteResponseCreator() {
			super();
		}

		/**
		 * Builds the reply from writeInput's items in request order, one ItemValue per item.
		 */
		private WriteResponse createWriteResponse() throws WriteResponseException {
			WriteResponse writeResponse = new WriteResponse();
			try {
				writeResponse.setWriteResult(createReplyBase());
			} catch (DatatypeConfigurationException e) {
				throw new WriteResponseException(e);
			}
			ReplyItemList replyItemList = new ReplyItemList();
			writeResponse.setRItemList(replyItemList);
			List<ItemValue> itemValueList = replyItemList.getItems();
			ItemValue itemValue = null;
			for (WriteInBO.WriteItem writeItem : writeInput.getWriteItemsList()) {
				itemValue = new ItemValue();
				itemValueList.add(itemValue);
				itemValue.setClientItemHandle(writeItem.getClientItemHandle());
				itemValue.setItemName(writeItem.getItemName());		
				itemValue.setItemPath(writeItem.getItemPath());
				// The result id echoed here is the one the client sent with the item.
				if (writeItem.getResultId() != null) {
					itemValue.setResultID(QName.valueOf(writeItem.getResultId()));
				}
				// Value, timestamp and quality are echoed only when returnValuesOnReply was set;
				// otherwise items carry only handle, name, path and result id.
				if (writeInput.isReturnValues()) {
					itemValue.setValue(writeItem.getValue());
					try {
						// The string stored by DateToStringConvertor is parsed back into a
						// calendar; a parse failure aborts the whole response.
						itemValue.setTimestamp(new StringToDateConverter().convert(writeItem.getTimestamp()));
					} catch (DatatypeConfigurationException e) {
						throw new WriteResponseException(e);
					} catch (ParseException e) {
						throw new WriteResponseException(e);
					}
					OPCQuality quality = new OPCQuality();
					// fromValue maps the stored schema value back to QualityBits.
					if (writeItem.getQuality() != null) {
						quality.setQualityField(QualityBits.fromValue(writeItem.getQuality()));
					} else {
						quality.setQualityField(QualityBits.GOOD);
					}
					itemValue.setQuality(quality);
				}
			}
			return writeResponse;
		}
	}

}
