/*
 * Translates the adapter's business objects into calls on a remote connector through web-service
 * proxies, and translates the replies back. Historical reads and insert-replace go through the
 * TSDA proxy, while current reads and writes go through the HSDA proxy. Each public method gets a
 * new proxy from ConnectorFactory for the stored endpoint and sends one request per item or value.
 * Any remote or connector fault is wrapped in a ConnectorException. Timestamps are converted
 * between UTC and the connector's own time zone and format, both taken from the connector
 * instance, and readHistorical returns a fixed sample instead when PropertyLoader reports testing.
 */
package com.ibm.iif.adapter.serveradapter;

import MAAdapterLib.HSDAReadIn;
import MAAdapterLib.HSDAReadOut;
import MAAdapterLib.HSDAWriteIn;
import MAAdapterLib.IIFMAHSDAAdapter;
import MAAdapterLib.IIFMATSDAAdapter;
import MAAdapterLib.ReadHistorical_IIFMATSDAAdapterExceptionMsg;
import MAAdapterLib.ReadHistorical_InvalidParameterExceptionMsg;
import MAAdapterLib.ReadItemValues;
import MAAdapterLib.ReadOutItem;
import MAAdapterLib.ReadTSDAIn;
import MAAdapterLib.Read_IIFMAHSDAAdapterExceptionMsg;
import MAAdapterLib.Read_InvalidParameterExceptionMsg;
import MAAdapterLib.SimpleTypeValue;
import MAAdapterLib.TSDAWriteIn;

import com.ibm.frameworks.industrial.maa.vo.ConnectorInstanceVO;
import com.ibm.iif.adapter.data.InsertReplaceInBO;
import com.ibm.iif.adapter.data.InsertReplaceOutBO;
import com.ibm.iif.adapter.data.ReadCurrentOutBO;
import com.ibm.iif.adapter.data.ReadInBO;
import com.ibm.iif.adapter.data.ReadRawBO;
import com.ibm.iif.adapter.data.ReadRawOutBO;
import com.ibm.iif.adapter.data.SubscribeInBO;
import com.ibm.iif.adapter.data.SubscribeItems;
import com.ibm.iif.adapter.data.WriteInBO;
import com.ibm.iif.adapter.data.WriteOutBO;
import com.ibm.iif.adapter.exception.ConnectorException;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.StringToDateConverter;
import com.ibm.util.utc.UTCConverter;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.rpc.ServiceException;

public class ConnectorFacade {
	private static final Logger m_log = Logger.getLogger(ConnectorFacade.class.getName());
	/**
	 * Endpoint URL used to build every proxy; both constructors set it.
	 */
	private String connectorServiceEndpoint = null;
	/**
	 * Source of the time zone ID and time format for all timestamp conversion. The endpoint-only
	 * constructor leaves it null, and among the public calls only writeCurrent and the testing
	 * path of readHistorical never read it.
	 */
	private ConnectorInstanceVO connectorInstance = null;

	/**
	 * Constructor that accepts the service end point of the Connector.
	 * This service end point will be used to invoke the connector.
	 * 
	 * @param endpoint - service end point of the connector
	 */
	public ConnectorFacade(String endpoint) {
		this.connectorServiceEndpoint = endpoint;
	}

	/**
	 * Constructor that accepts the connector instance.
	 * 
	 * @param connectorInstance - instance of the connector to be invoked
	 */
	public ConnectorFacade(ConnectorInstanceVO connectorInstance) {
		this.connectorInstance = connectorInstance;
		// The URL string is copied once here, so replacing the instance's URL afterwards does not
		// change this facade's endpoint.
		this.connectorServiceEndpoint = connectorInstance.getServiceEndpointURL();
	}

	/**
	 * This method is used for invoking the methods on the actual connector.
	 * 
	 * @return - concrete connector stub
	 */
	private IIFMATSDAAdapter getConnector() throws ConnectorException {
		try {
			// Builds a new proxy on every call. An unparsable URL (MalformedURLException) and a
			// locator failure (ServiceException) both reach the caller as ConnectorException.
			return ConnectorFactory.getConnectorFactory().createConnectorProxy(this.connectorServiceEndpoint);
		} catch (MalformedURLException e) {
			throw new ConnectorException(e);
		} catch (ServiceException e) {
			throw new ConnectorException(e);
		}
	}

	/**
	 * This method is used for invoking the HSDA methods on the actual connector.
	 * 
	 * @return - concrete connector stub
	 */

	private IIFMAHSDAAdapter getHSDAConnector() throws ConnectorException {
		try {
			// Same as getConnector, but returns the HSDA port used for current-value reads and
			// writes.
			return ConnectorFactory.getConnectorFactory().createHSDAConnectorProxy(this.connectorServiceEndpoint);
		} catch (MalformedURLException e) {
			throw new ConnectorException(e);
		} catch (ServiceException e) {
			throw new ConnectorException(e);
		}
	}

	/**
	 * This method is used to convert ReadRaw business object into ReadTSDAIn object
	 * that is required by the connector.
	 * 
	 * @param readInput - ReadRawBO that represents read historical request
	 * 
	 * @return - ReadTSDAIn object required by the connector
	 */
	private ReadTSDAIn createConnectorInput(ReadRawBO readInput) {
		ReadTSDAIn connectorInputObj = new ReadTSDAIn();
		connectorInputObj.setBounds(readInput.isBounds());
		// Request times arrive in UTC and are shifted into the connector's zone and rendered in
		// its time format. TimeZone.getTimeZone falls back to GMT for an unrecognised ID instead
		// of failing.
		connectorInputObj.setStartDate(UTCConverter.convertUTC2Target(readInput.getStartTime(), TimeZone.getTimeZone(connectorInstance.getTimeZone()), connectorInstance.getTimeFormat()));
		connectorInputObj.setEndDate(UTCConverter.convertUTC2Target(readInput.getEndTime(), TimeZone.getTimeZone(connectorInstance.getTimeZone()), connectorInstance.getTimeFormat()));
		List<String> inputItemIdList = readInput.getItemIDList();
		// Item IDs are copied into an array in list order; an empty list gives an empty array.
		connectorInputObj.setItemIds(inputItemIdList.toArray(new String[inputItemIdList.size()]));
		return connectorInputObj;
	}

	/**
	 * This method is used to convert ReadOutItem array obtained from connector
	 * to ReadRawOutBO object.
	 * 
	 * @param readOutput - array of ReadOutItem objects obtained from the connector
	 * 
	 * @return - ReadRawOutBO object
	 */	
	private ReadRawOutBO createConnectorOutput(ReadOutItem[] readOutput) {
		ReadRawOutBO readRawOutBO = new ReadRawOutBO();
		ReadRawOutBO.ReadOutItem item = null;
		ReadRawOutBO.ReadItemValue itemValue = null;
		// Produces one output item per connector item and, inside it, one value per returned
		// reading, keeping the connector's order at both levels.
		for (ReadOutItem tsdaItem : readOutput) {
			item = readRawOutBO.new ReadOutItem();

			m_log.fine("Item ID : " + tsdaItem.getItemId());
			item.setItemId(tsdaItem.getItemId());

			m_log.fine("Data type : " + tsdaItem.getDataType());
			item.setDataType(tsdaItem.getDataType());

			m_log.fine("UoM : " + tsdaItem.getUom());
			item.setUom(tsdaItem.getUom());

			for (ReadItemValues tsdaItemValue : tsdaItem.getReadItemValues()) {
				itemValue = readRawOutBO.new ReadItemValue();

				m_log.fine("Quality : " + tsdaItemValue.getQuality());
				itemValue.setQuality(tsdaItemValue.getQuality());

				// Limit and HDA quality are not read from the connector; every value built here
				// gets these same fixed markers.
				itemValue.setLimit("none");
				itemValue.setHdaQuality("raw");

				m_log.fine("Timestamp: " + tsdaItemValue.getTimestamp());
				// The connector's local timestamp is turned back into UTC text, with the T
				// separator replaced by a space.
				itemValue.setTimeStamp(getUTCString(tsdaItemValue.getTimestamp()));

				m_log.fine("Value : " + tsdaItemValue.getValue());
				// Every value must be a SimpleTypeValue; any other value type makes this cast
				// throw ClassCastException.
				itemValue.setValue(((SimpleTypeValue)tsdaItemValue.getValue()).getValue());

				item.getItemValueList().add(itemValue);
			}
			readRawOutBO.getReadOutItemList().add(item);
		}

		return readRawOutBO;
	}


	/**
	 * This method is used for invoking the read historical method of the connector.
	 * 
	 * @param readInput - input object that represents read historical request
	 *        
	 * @return - object that represents read historical response
	 */
	public ReadRawOutBO readHistorical(ReadRawBO readInput) throws ConnectorException {

		ReadRawOutBO readOutput = null;

		PropertyLoader propertyLoader = new PropertyLoader();

		// When testing is on, no proxy is created and nothing in readInput is used.
		if (propertyLoader.isTesting() == true) {
			readOutput = stubReadHistorical(readInput);
		} else {
			try {
				// invoke the connector
				IIFMATSDAAdapter connectorProxy = getConnector();
				// The proxy is created first, so an unusable endpoint fails before any timestamp
				// conversion runs.
				ReadTSDAIn readServerInput = createConnectorInput(readInput);
				ReadOutItem[] readConnectorOutput = connectorProxy.readHistorical(readServerInput);
				// prepare the output for returning to caller
				readOutput = createConnectorOutput(readConnectorOutput);
			} catch (RemoteException e) {
				// All three failure kinds from the remote call are wrapped the same way, so
				// callers only ever see ConnectorException.
				throw new ConnectorException(e);
			} catch (ReadHistorical_IIFMATSDAAdapterExceptionMsg e) {
				throw new ConnectorException(e);
			} catch (ReadHistorical_InvalidParameterExceptionMsg e) {
				throw new ConnectorException(e);
			}
		}
		return readOutput;
	}

	/**
	 * Returns a fixed sample read historical response, used when testing is active.
	 */
	public ReadRawOutBO stubReadHistorical(ReadRawBO readInput) {

		// Always returns exactly one item holding one value, whatever readInput contains. Its
		// timestamp already uses the space-separated form that createConnectorOutput produces.
		ReadRawOutBO readOutput = new ReadRawOutBO();
		List<ReadRawOutBO.ReadOutItem> itemList = readOutput.getReadOutItemList();

		ReadRawOutBO.ReadOutItem item = readOutput.new ReadOutItem();
		item.setDataType("String");
		item.setItemId("6410/12-1##maatable##GOR");
		item.setUom("");
		List<ReadRawOutBO.ReadItemValue> itemValueList = item.getItemValueList();

		ReadRawOutBO.ReadItemValue itemValue = readOutput.new ReadItemValue();
		itemValue.setQuality("good");
		itemValue.setLimit("none");
		itemValue.setHdaQuality("raw");
		itemValue.setTimeStamp("2010-06-14 13:40:00");
		itemValue.setValue("6.071334e+001");
		itemValueList.add(itemValue);

		itemList.add(item);

		return readOutput;
	}

	/**
	 * This method is used for invoking the read current method of the connector.
	 * All the items to be read will be retrieved from SubscribeItems.
	 * 
	 * @param readInput - input object that represents read current request
	 *        
	 * @return - object that represents read current response
	 */	
	public ReadCurrentOutBO readCurrent(SubscribeItems readInput) throws ConnectorException {

		List<SubscribeInBO.SubscribeItem> subscribeItems = readInput.getSubscribeItemList();
		if (subscribeItems != null)  {
			m_log.fine("Number of items to read : " + subscribeItems.size());
		} 

		ReadCurrentOutBO readCurrentOutBO = new ReadCurrentOutBO();
		// One HSDA proxy serves every item read in this call.
		IIFMAHSDAAdapter connectorProxy = getHSDAConnector();
		HSDAReadOut hsdaReadOut = null;
		HSDAReadIn hsdaReadIn = null;

		// Items are read one remote call at a time. The first failure throws and discards all
		// results gathered so far, so the caller gets all items or none.
		for (SubscribeInBO.SubscribeItem item: readInput.getSubscribeItemList()) {
			try {
				hsdaReadIn = createHSDAReadInput(item);
				// Wall-clock time around the call is measured only for the fine-level timing log.
				long before_Call = System.currentTimeMillis();
				m_log.fine("Calling connector proxy : " + connectorProxy);
				hsdaReadOut = connectorProxy.read(hsdaReadIn);
				long aftercall = System.currentTimeMillis();
				m_log.fine("Received Read output in : " + (aftercall - before_Call) + " ms");
			} catch (RemoteException e){ 
				throw new ConnectorException(e);
			} catch (Read_IIFMAHSDAAdapterExceptionMsg e) {
				throw new ConnectorException(e);
			} catch (Read_InvalidParameterExceptionMsg e) {
				throw new ConnectorException(e);
			}

			// Runs outside the try, so a ConnectorException from timestamp parsing propagates as
			// is rather than being caught by the remote-call handlers.
			createHSDAReadOutput(hsdaReadOut, item, readCurrentOutBO);
		}

		m_log.fine("Number of items read: " + readCurrentOutBO.getReadCurrentOutItemsList().size());
		return readCurrentOutBO;

	}

	/**
	 * This method is used to create ReadCurrentOutItem from HSDAReadOut object
	 * and SubscribeItem object.
	 *  
	 * @param hsdaReadOut - object of HSDAReadOut obtained from the connector
	 * @param item - object representing each subscribe item
	 * @param readOutBO - This parameter is used to hold the data obtained from the connector. 
	 *        All the data, the adapter read from the connector will be held in this object
	 */
	private void createHSDAReadOutput(HSDAReadOut hsdaReadOut, SubscribeInBO.SubscribeItem item, ReadCurrentOutBO readOutBO) throws ConnectorException {
		ReadCurrentOutBO.ReadCurrentOutItem readOutItem = readOutBO.new ReadCurrentOutItem();
		// Client handle, name and path are copied from the request item, so each result can be
		// matched to what was asked for. Results are appended in request order.
		readOutItem.setClientItemHandle(item.getClientItemHandle());
		readOutItem.setItemName(item.getItemName()); 
		readOutItem.setItemPath(item.getItemPath());
		// The connector's local timestamp becomes a UTC XMLGregorianCalendar through getUTCTime; a
		// parse failure aborts the whole read.
		readOutItem.setTimeStamp(getUTCTime(hsdaReadOut.getTimestamp()));
		readOutItem.setQuality(hsdaReadOut.getQuality());
		readOutItem.setValue(((SimpleTypeValue)hsdaReadOut.getValue()).getValue());
		readOutBO.getReadCurrentOutItemsList().add(readOutItem);
	}


	/**
	 * This method is used to convert SubscribeItem object to HSDAReadIn object
	 * that is required by the concrete connector. 
	 * 
	 * @param readInput - object representing each subscribe item
	 * 
	 * @return - HSDAReadIn object
	 */

	private HSDAReadIn createHSDAReadInput(SubscribeInBO.SubscribeItem readInput) {
		// Only the item ID goes to the connector; name, path and client handle stay on the adapter
		// side.
		HSDAReadIn hsdaReadInput = new HSDAReadIn();
		m_log.fine("Reading item id: " + readInput.getItemId());
		hsdaReadInput.setItemId(readInput.getItemId());
		return hsdaReadInput;
	}


	/**
	 * Follows the same per-item flow as the SubscribeItems overload, but takes ReadInBO items and
	 * logs no timings.
	 */
	public ReadCurrentOutBO readCurrent(ReadInBO readInput) throws ConnectorException {
		ReadCurrentOutBO readCurrentOutBO = new ReadCurrentOutBO();
		IIFMAHSDAAdapter connectorProxy = getHSDAConnector();
		HSDAReadOut hsdaReadOut = null;

		if (readInput.getReadItemsList() != null) {
			m_log.fine("Number of items to read for Read request: " + readInput.getReadItemsList().size());
		}

		for (ReadInBO.ReadItem item: readInput.getReadItemsList()) {
			try {
				// The static type ReadInBO.ReadItem selects the matching createHSDAReadInput
				// overload.
				hsdaReadOut = connectorProxy.read(createHSDAReadInput(item));
			} catch (RemoteException e) {
				throw new ConnectorException(e);
			} catch (Read_IIFMAHSDAAdapterExceptionMsg e) {
				throw new ConnectorException(e);
			} catch (Read_InvalidParameterExceptionMsg e) {
				throw new ConnectorException(e);
			}

			createHSDAReadOutput(hsdaReadOut, item, readCurrentOutBO);
		}

		return readCurrentOutBO;

	}

	/**
	 * This method is used to create ReadCurrentOutItem from HSDAReadOut object
	 * and ReadItem object.
	 *  
	 * @param hsdaReadOut - object of HSDAReadOut obtained from the connector
	 * @param item - object representing each read item
	 * @param readOutBO - This parameter is used to hold the data obtained from the connector. 
	 *        All the data, the adapter read from the connector will be held in this object
	 */
	private void createHSDAReadOutput(HSDAReadOut hsdaReadOut, ReadInBO.ReadItem item, ReadCurrentOutBO readOutBO) throws ConnectorException {

		ReadCurrentOutBO.ReadCurrentOutItem readOutItem = readOutBO.new ReadCurrentOutItem();
		readOutItem.setClientItemHandle(item.getClientItemHandle());
		readOutItem.setItemName(item.getItemName());
		readOutItem.setItemPath(item.getItemPath());
		// Same conversion as for subscribe items: local connector time into a UTC calendar.
		readOutItem.setTimeStamp(getUTCTime(hsdaReadOut.getTimestamp()));
		readOutItem.setQuality(hsdaReadOut.getQuality());
		readOutItem.setValue(((SimpleTypeValue)hsdaReadOut.getValue()).getValue());
		readOutBO.getReadCurrentOutItemsList().add(readOutItem);
	}


	/**
	 * This method is used to convert ReadItem object to HSDAReadIn object
	 * that is required by the concrete connector. 
	 * 
	 * @param item - object representing each read item
	 * 
	 * @return - HSDAReadIn object
	 */
	private HSDAReadIn createHSDAReadInput(ReadInBO.ReadItem item) {
		HSDAReadIn hsdaReadInput = new HSDAReadIn();
		m_log.fine("Reading item id: " + item.getItemId());
		hsdaReadInput.setItemId(item.getItemId());
		return hsdaReadInput;
	}

	/**
	 * This method is used to write current data onto a concrete connector.  
	 * The write current takes WriteInBO object as input and uses this object
	 * to write the data onto the connector.  
	 * 
	 * @param writeInput - It represents the write current request to write the
	 *        data onto the concrete connector
	 * 
	 * @return - status of the operation 
	 */	
	public WriteOutBO writeCurrent(WriteInBO writeInput) throws ConnectorException {
		IIFMAHSDAAdapter connectorProxy = getHSDAConnector();
		WriteOutBO writeOutput = new WriteOutBO();

		// Items are written in list order. A RemoteException stops the loop, leaving earlier items
		// written and later ones never sent.
		for (WriteInBO.WriteItem writeItem: writeInput.getWriteItemsList()){
			try {
				connectorProxy.write(createHSDAWriteInput(writeItem));
			} catch (RemoteException e) {
				writeOutput.setWriteStatus(false);
				throw new ConnectorException(e);								
			}
		}

		// Success is reported only after every item's write returned without a RemoteException.
		writeOutput.setWriteStatus(true);
		return writeOutput;
	}


	/**
	 * This method is used for invoking the insertreplace method of the connector.
	 * 
	 * @param insertReplaceInput - input object that represents write historical request
	 *        
	 * @return - object that represents write historical response
	 */

	public InsertReplaceOutBO insertreplace(InsertReplaceInBO insertReplaceInput) throws ConnectorException {

		// invoke the connector
		IIFMATSDAAdapter connectorProxy = getConnector();
		InsertReplaceOutBO insertreplaceOutput = new InsertReplaceOutBO();

		// Each value of each item becomes its own writeHistorical call. For example, an item with
		// three values produces three remote calls. A failure stops processing, and values sent
		// before it stay written.
		for (InsertReplaceInBO.InsertReplaceItem insertreplaceItem : insertReplaceInput.getInsertReplaceItemList()) {
			for (InsertReplaceInBO.InsertReplaceValue insertReplaceValue : insertreplaceItem.getInsertReplaceValueList()) {
				try {
					connectorProxy.writeHistorical(createTSDAWriteInput(insertreplaceItem, insertReplaceValue));
				} catch (RemoteException e) {
					throw new ConnectorException(e);
				}
			}
		} 

		return insertreplaceOutput;
	}

	/**
	 * This method is used to create TSDAWriteIn object from the insertreplace BO objects.
	 * 
	 * @param insertreplaceItem - object representing each insertreplace item
	 * @param insertReplaceValue - object representing the value of the insert replace item
	 * 
	 * @return - TSDAWriteIn object
	 */

	private TSDAWriteIn createTSDAWriteInput(InsertReplaceInBO.InsertReplaceItem insertreplaceItem, InsertReplaceInBO.InsertReplaceValue insertReplaceValue) {
		TSDAWriteIn tsdaWriteInput = new TSDAWriteIn();
		// setItemIds receives the single ID of this item.
		tsdaWriteInput.setItemIds(insertreplaceItem.getItemId());
		tsdaWriteInput.setQuality(insertReplaceValue.getQuality());
		// The value's UTC timestamp is converted into the connector's zone and format, the reverse
		// of what getUTCString does.
		tsdaWriteInput.setTimestamp(UTCConverter.convertUTC2Target(insertReplaceValue.getTimestamp(), TimeZone.getTimeZone(connectorInstance.getTimeZone()), connectorInstance.getTimeFormat()));
		SimpleTypeValue valueObj = new SimpleTypeValue();
		// The value text is wrapped in a SimpleTypeValue.
		valueObj.setValue(insertReplaceValue.getValue());
		tsdaWriteInput.setValue(valueObj);
		return tsdaWriteInput;
	}


	/**
	 * This method is used to create HSDAWriteIn object from the WriteItem object.
	 * 
	 * @param writeItem - object representing each write item
	 * 
	 * @return - HSDAWriteIn object
	 */
	private HSDAWriteIn createHSDAWriteInput(WriteInBO.WriteItem writeItem) {
		HSDAWriteIn connectorWriteInput = new HSDAWriteIn();
		connectorWriteInput.setItemId(writeItem.getItemId());
		connectorWriteInput.setQuality(writeItem.getQuality());
		SimpleTypeValue valueObj = new SimpleTypeValue();
		// Same SimpleTypeValue wrapping as in createTSDAWriteInput.
		valueObj.setValue(writeItem.getValue());
		connectorWriteInput.setValue(valueObj);
		return connectorWriteInput;	
	}

	/**
	 * Converts a timestamp in the connector's zone and format into UTC text. An ISO T separator
	 * becomes a space, for example 2010-06-14T13:40:00 becomes 2010-06-14 13:40:00.
	 */
	private String getUTCString(String time) {
		String utc = UTCConverter.convertlocal2UTC(time, TimeZone.getTimeZone(connectorInstance.getTimeZone()), connectorInstance.getTimeFormat());
		// The check only skips work, since String.replace returns an equal string when no T is
		// present.
		if(utc.indexOf('T') != -1)
			utc = utc.replace('T', ' ');
		return utc;
	}

	/**
	 * Parses the space-separated UTC text from getUTCString into an XMLGregorianCalendar with
	 * StringToDateConverter. Either parsing failure becomes a ConnectorException.
	 */
	private XMLGregorianCalendar getUTCTime(String time) throws ConnectorException {
		String utc = getUTCString(time);
		XMLGregorianCalendar utcTime = null;
		try {
			utcTime = new StringToDateConverter().convert(utc);
		} catch (DatatypeConfigurationException e) {
			throw new ConnectorException(e);
		} catch (ParseException e) {
			throw new ConnectorException(e);
		}
		return utcTime;
	}

}
