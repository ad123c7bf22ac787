/*
 * Keeps a per-user registry of measurement subscriptions against a data-access helper and
 * publishes value changes over JMS. Subscribe and SubscribeWrite turn requests into
 * ClientHandleDto lists, and createEntries registers each new measurement in shared tables before
 * asking the helper for server handles. The helper later calls on_data_change with client handles,
 * which are mapped back to a MeasurementURI that caches the value and publishes it to each
 * subscribed session's channel. Unsubscribe removes sessions, and a measurement with no sessions
 * left has its server handle released through the helper. Initialise must run first, because every
 * helper call goes through dataHelper.
 */
package com.ibm.iif.ims.adapt.rt;

import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFDescriptions.SimpleValue_tagV;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAIS.DataAccess.GroupEntry.Description;
import com.ibm.DAIS.DataAccess.GroupEntry.Descriptions;
import com.ibm.DAIS.DataAccess.GroupEntry.Result;
import com.ibm.DAIS.DataAccess.GroupEntry.Results;
import com.ibm.DAIS.DataAccess.IO.Callback;
import com.ibm.DAIS.DataAccess.IO.ItemState;
import com.ibm.DAIS.DataAccess.IO.ItemStates;
import com.ibm.DAIS.DataAccess.IO.ItemUpdate;
import com.ibm.DAIS.DataAccess.IO.ItemUpdates;
import com.ibm.DAIS.ItemError;
import com.ibm.DAIS.ItemErrors;
import com.ibm.exception.EventPropagatorException;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ErrorHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ValueTripletDto;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.events.EventPropagator;
import com.ibm.iif.ims.adpat.rt.events.jms.JMSEventPropagator;
import com.ibm.iif.ims.adpat.rt.events.jms.JMSEventPropagatorContext;
import com.ibm.iif.ims.adpat.rt.events.jms.JMSPubSubEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Acts as the helper's Callback, so data changes arrive through on_data_change using the client
 * handles this class generated in createDescriptions.
 */
public class HSDADataManager implements Callback {
	private Logger m_log = Logger.getLogger(this.getClass().getName());
	private HSDAHelper dataHelper = null;

	/**
	 * One shared MeasurementURI per instance name, reused when another session subscribes to the
	 * same instance; the property name does not take part in the key.
	 */
	private Hashtable<String, MeasurementURI> uriToURIMap = new Hashtable<String, MeasurementURI>();
	/**
	 * Lets helper callbacks and read results, which carry only a client handle, find their
	 * MeasurementURI.
	 */
	private Hashtable<Long, MeasurementURI> clientHandleToURIMap = new Hashtable<Long, MeasurementURI>();
	/**
	 * Per-session view: session handle to a table of instance name to the shared MeasurementURI. A
	 * session has an entry here once createDescriptions has run for it.
	 */
	private Hashtable<Long, Hashtable<String, MeasurementURI>> sessionToURIMapMap = new Hashtable<Long, Hashtable<String, MeasurementURI>>();
	/**
	 * Filled from create_entries results and consulted by synchronousWriteData, so only instances
	 * that were subscribed can be written.
	 */
	private Hashtable<String, Long> UriToServerHandleMap = new Hashtable<String, Long>();
	
	/**
	 * Largest number of session channels joined into one string before propagateEvent starts a new
	 * batch.
	 */
	private static int maxSessionHandlesPublished = 100;
	
	/**
	 * One subscribed measurement. It holds the cached value in a ClientHandleDto, its client
	 * handle, and the sessions that receive its published updates.
	 */
	public class MeasurementURI {

		/**
		 * Publishing settings for one session: whether it gets published events and the prefix
		 * used to build its channel name.
		 */
		private class SessData{
			SessData(boolean tobepub,String preFix){
				toBePublished = tobepub;
				pubPrefixString = preFix;
			}
			Boolean toBePublished = true;
			String pubPrefixString = "";
		}
		// map between session handle and its publishing data.
		private Hashtable<Long, SessData> sessionMap = new Hashtable<Long, SessData>();
		/**
		 * Holds the instance, property, server handle, data type, unit and last value; the same
		 * object is returned by getLatestUpdates, so readers see later updates to it.
		 */
		private ClientHandleDto clientHandleDTO = new ClientHandleDto(false);
		private long clientHandle;

		/**
		 * The client handle comes from the caller and stays fixed, while the server handle is set
		 * only after create_entries returns a result.
		 */
		public MeasurementURI(String URI, String Property, long clientHandle) {
			clientHandleDTO.setInstanceName(URI);
			clientHandleDTO.setPropertyName(Property);
			this.clientHandle = clientHandle;
		}

		/**
		 * Adding the same session handle again replaces its publish flag and prefix rather than
		 * adding a second entry.
		 */
		public void AddSessionHandle(long h, boolean asyncUpdate,String pubPrefix) {
			sessionMap.put(h, new SessData(asyncUpdate,pubPrefix));
		}

		public void RemoveSessionHandle(long h) {
			sessionMap.remove(h);
		}

		public int getSubscribedSessionCount() {
			return sessionMap.size();
		}

		public String getURIString() {
			return clientHandleDTO.getInstanceName();
		}

		public String getPropertyString() {
			return clientHandleDTO.getPropertyName();
		}

		public void setServerHandle(long h) {
			clientHandleDTO.setServerItemHandle(h);
		}

		public long getServerHandle() {
			return clientHandleDTO.getServerItemHandle();
		}

		public void setCononicalDataType(int type) {
			clientHandleDTO.setDataType(type);
		}

		public void setUOM(String uom) {
			clientHandleDTO.setUnitOfMeasurement(uom);
		}

		public String getUOM() {
			return clientHandleDTO.getUnitOfMeasurement();
		}

		/**
		 * Overwrites the cached value with the state delivered by the helper callback.
		 */
		public void onDataChange(ItemState data) {
			clientHandleDTO.onDataChange(getValueTripletDto(data));
		}

		/**
		 * Converts a helper item state into a ValueTripletDto holding quality, the timestamp as a
		 * string, the type code and a string form of the value chosen by the type code.
		 */
		public ValueTripletDto getValueTripletDto(ItemState itemState) {
			ValueTripletDto valueDto = new ValueTripletDto();
			valueDto.setOpcQuality((itemState.getDais_quality()).getOpc_quality());
			valueDto.setOpcTimeStamp((itemState.getTime_stamp()).toString());
			valueDto.setDataType((itemState.getValue()).getType());
			switch ((itemState.getValue()).getType()) {
			case 1:
				// A resource value is written as its four id parts joined by dashes: container
				// high and low, then fragment high and low, for example 1-2-3-4.
				ResourceID resourceId = (itemState.getValue()).getV().getResource_value();

				valueDto.setValue(new StringBuilder(String.valueOf(resourceId.getContainer().getHigh())).append("-")
						.append(resourceId.getContainer().getLow()).append("-")
						.append(resourceId.getFragment().getHigh()).append("-").append(resourceId.getFragment().getLow())
						.toString());

				break;
			case 2:
				valueDto.setValue((itemState.getValue()).getV().getUri_value());
				break;
			case 3:
				valueDto.setValue((itemState.getValue()).getV().getString_value());
				break;
			case 4:
				valueDto.setValue(new StringBuilder().append((itemState.getValue()).getV().isBoolean_value()).toString());
				break;
			case 5:
				valueDto.setValue(new StringBuilder().append((itemState.getValue()).getV().getInt_value()).toString());
				break;
			case 6:
				valueDto.setValue(new StringBuilder().append((itemState.getValue()).getV().getUnsigned_value()).toString());
				break;
			case 7:
				valueDto.setValue(new StringBuilder().append((itemState.getValue()).getV().getDouble_value()).toString());
				break;
			// Any other type code leaves the value unset and only logs at FINE level.
			default:
				m_log.fine(new StringBuilder("Un Known Type ").append((itemState.getValue()).getType()).toString());
			}
			return valueDto;
		}

		public long getClientHandle() {
			return this.clientHandle;
		}

		public ClientHandleDto getClientHandleDto() {
			return this.clientHandleDTO;
		}

		/**
		 * Publishes the cached value to every session marked for publishing. getSessionString
		 * returns one String when at most maxSessionHandlesPublished channels exist, or an
		 * ArrayList of batch strings when there are more.
		 */
		public void propagateEvent(EventPropagator provider) {
			String channel = null;
			// The separator is a space, so a batch string such as "p_42 q_43 " names several
			// session channels at once.
			Object sessionObj = getSessionString(" ", maxSessionHandlesPublished);
			if (sessionObj == null) {
				return;
			}
			// 1.If sessionObj is String, get the channel name from String, and call propagateEvent()
			// 2.If sessionObj is ArrayList, get the session handle list from ArrayList, and call propagateEvent() for each session handle. 
			if (sessionObj instanceof java.lang.String) {
				channel = (String) sessionObj;
				if ((channel == null) || (channel == "")) {
					return;
				}
				propagateEvent(channel, provider);
			} else if (sessionObj instanceof java.util.ArrayList) {
				// Each element is one batch of up to maxSessionHandlesPublished channel names;
				// each non-null batch gets its own event.
				ArrayList channelList = (ArrayList) sessionObj;
				for (int i = 0; i < channelList.size(); i++) {
					if (channelList.get(i) != null) {
						channel = (String) channelList.get(i);
						if (channel != "") {
							propagateEvent(channel, provider);
						}
					}
				}
			}
		}

		/**
		 * Publishes only to the given session, used when a session subscribes to a measurement
		 * that already has a value, and does nothing if that session is not marked for publishing.
		 */
		public void propagateEvent(long sessionHandle, EventPropagator provider) {
			String channel = getSessionString(" ", sessionHandle);
			if ((channel == null) || (channel == "")) {
				return;
			}
			propagateEvent(channel, provider);
		}

		/**
		 * Builds one JMS event from the cached values plus the channel and unit of measurement;
		 * propagator failures are printed and not passed to the caller.
		 */
		private void propagateEvent(String channel, EventPropagator provider) {
			HashMap map = clientHandleDTO.getMappedValues();
			// The channel string goes into the payload as well as being the event's channel.
			map.put("channel", channel);
			map.put("UOM", clientHandleDTO.getUnitOfMeasurement());
			JMSPubSubEvent ev = new JMSPubSubEvent(channel, map);
			// Events expire after 10000 ms (ten seconds) if not delivered.
			ev.setJmsTimeToLive(10000L);
			try {
				provider.propagateEvent(ev);
			} catch (EventPropagatorException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Lists every publishing session as prefix, underscore, handle and separator, for example
		 * "p_42,q_7," with separator ",". Used by reportClientHandleDetail.
		 */
		public String getSessionString(String separator) {
			String sessions = "";
			synchronized (this.sessionMap) {
				Iterator itr = this.sessionMap.keySet().iterator();
				while (itr.hasNext()) {
					Long sess = (Long) itr.next();
					SessData val = this.sessionMap.get(sess.longValue());
					if(val.toBePublished){
						sessions = new StringBuilder(String.valueOf(sessions)).append(val.pubPrefixString).append("_").append(sess).append(separator).toString();
					}
				}
			}
			return sessions;
		}
		
		/**
		 * Same format as the one-argument form but split into batches. With a limit of 100 and 250
		 * publishing sessions it returns a list of three strings holding 100, 100 and 50 entries;
		 * with 2 sessions it returns a single string.
		 */
		public Object getSessionString(String separator, int maxSessionHandles) {
			ArrayList sessionList = null;
			String sessions = "";
			int count = 0;
			synchronized (sessionMap) {
				Iterator itr = sessionMap.keySet().iterator();
				while (itr.hasNext()) {
					Long sess = (Long) itr.next();
					SessData val = sessionMap.get(sess.longValue());
					if(val.toBePublished){
						sessions = new StringBuilder(String.valueOf(sessions)).append(val.pubPrefixString).append("_").append(sess).append(separator).toString();
						count++;
						// Each time the counter reaches the limit the current batch is stored and
						// a new one starts, so no stored string ever holds more than
						// maxSessionHandles entries.
						if (count == maxSessionHandles) {
							if (sessionList == null)
								sessionList = new ArrayList();
							sessionList.add(sessions);
							sessions = "";
							count = 0;
						}
					}
				}
			}
			// The leftover partial batch is added only when a list was started; otherwise the
			// plain string, possibly empty, is returned.
			if (sessionList != null) {
				if (count > 0)
					sessionList.add(sessions);
				return sessionList;
			} else {
				return sessions;
			}
		}

		/**
		 * Returns an empty string when the session is unknown or not marked for publishing, which
		 * callers treat as nothing to send.
		 */
		public String getSessionString(String separator, long sessionHandle) {
			String sessions = "";
			SessData val = sessionMap.get(sessionHandle);
			if (val != null && val.toBePublished) {
				sessions = new StringBuilder(String.valueOf(sessions)).append(val.pubPrefixString).append("_").append(sessionHandle).append(separator).toString();
			}
			return sessions;
		}
	}

	public boolean isInitialised() {
		return initialised;
	}

	public void setInitialised(boolean initialised) {
		this.initialised = initialised;
	}

	private boolean initialised = false;

	/**
	 * The constructor does no setup; dataHelper and the event propagator are created in
	 * Initialise.
	 */
	public HSDADataManager(UserCredentials ldapGroups) throws TransientException {
		m_log.fine("HSDADataManager singleton instance for the user group created");
	}

	private EventPropagator eventPropogator = null;

	/**
	 * Synchronized and repeatable: each part is created only if still missing, so a later call
	 * retries whichever part is not yet ready. The JMS factory and topic names come from
	 * RsmConfig.
	 */
	public synchronized void Initialise(UserCredentials ldapGroups) throws TransientException {
		m_log.fine("Initialisation start...");
		if (dataHelper == null) {
			m_log.fine("HSDAHelper instance created");
			dataHelper = new HSDAHelper();
		}
		// The helper receives this object so it can deliver data changes through the Callback
		// methods.
		if (!dataHelper.isInitialised()) {
			dataHelper.initialise(ldapGroups, this);
		}

		if (eventPropogator == null) {
			m_log.fine("Event propogator instance creation started");
			JMSEventPropagatorContext context = new JMSEventPropagatorContext();
			context.setAttribute(JMSEventPropagator.PROPERTY_KEY_CONNECTION_FACTORY_JNDI_NAME, RsmConfig.getHSDATopicConnectionFactoryJndiName());
			context.setAttribute(JMSEventPropagator.PROPERTY_KEY_TOPIC_JNDI_NAME, RsmConfig.getHSDATopicJndiName());
			JMSEventPropagator prop = new JMSEventPropagator();
			try {
				prop.initialise(context);
				eventPropogator = prop;
			} catch (EventPropagatorException e1) {
				e1.printStackTrace();
				// On failure the propagator stays null, and every publish path checks for null and
				// skips publishing.
				eventPropogator = null;
			}
		}
		m_log.fine("Initialisation complete...");
	}

	/*
	 * Inserts a session handle internally, the session handle is later used to
	 * read data for the specific session. The subscribed data is returned at
	 * every execute call.
	 */
	public void SubscribeWrite(long sessionHandle, String pubPrefix, WriteValueRequestDtoList request)
			throws InvalidRequestException, TransientException {
		// Subscribes with a throwaway error list, so items the server rejects are dropped without
		// the caller learning which ones.
		SubscribeWrite(sessionHandle, pubPrefix, request, new WriteValueRequestDtoList());
	}

	public void SubscribeWrite(long sessionHandle, String pubPrefix, WriteValueRequestDtoList request, WriteValueRequestDtoList errList)
			throws InvalidRequestException, TransientException {
		// Write requests are registered exactly like read subscriptions; this also records their
		// server handles for synchronousWriteData.
		ClientHandleDtoList clientHandleDtoList = getClientHandleDtoList(request, false);

		ClientHandleDtoList errs = new ClientHandleDtoList();
		createEntries(sessionHandle, pubPrefix, clientHandleDtoList, errs);

		m_log.fine(new StringBuilder("errs size is ").append(errs.size()).toString());

		// Items rejected by create_entries are handed back as write requests holding only instance
		// URI and property.
		for (int k = 0; k < errs.size(); k++) {
			ClientHandleDto err = errs.getClientHandleDto(k);
			WriteValueRequestDto e = new WriteValueRequestDto();
			e.setInstanceURI(err.getInstanceName());
			e.setProperty(err.getPropertyName());
			errList.addWriteValueRequestDto(e);
		}
	}

	/*
	 * Inserts a session handle internally, the session handle is later used to
	 * read data for the specific session. The subscribed data is returned at
	 * every execute call.
	 */
	public void Subscribe(long sessionHandle, String pubPrefix, CurrentValueRequestDtoList request)
			throws InvalidRequestException, TransientException {
		Subscribe(sessionHandle, pubPrefix, request, new CurrentValueRequestDtoList());
	}

	public void Subscribe(long sessionHandle, String pubPrefix, CurrentValueRequestDtoList request, CurrentValueRequestDtoList errList)
			throws InvalidRequestException, TransientException {
		// Builds the request list with history off; the async flag of each request becomes the
		// session's publish flag.
		ClientHandleDtoList clientHandleDtoList = getClientHandleDtoList(request, false);

		ClientHandleDtoList errs = new ClientHandleDtoList();
		// Check the input measurement URI in this group subscribe list, if already subscribed by other session.
		ArrayList measurementUriList = getURIsAlreadySubscribed(clientHandleDtoList);

		// Must come after getURIsAlreadySubscribed, since createEntries adds new measurements to
		// uriToURIMap and those have no value to send yet.
		createEntries(sessionHandle, pubPrefix, clientHandleDtoList, errs);

		for (int k = 0; k < errs.size(); k++) {
			ClientHandleDto err = errs.getClientHandleDto(k);
			CurrentValueRequestDto e = new CurrentValueRequestDto();
			e.setInstance(err.getInstanceName());
			e.setProperty(err.getPropertyName());
			errList.addCurrentValueRequestDto(e);
		}
		// Propagate the current value of already subscribed measurements to the requesting session.
		for (int i = 0; i < measurementUriList.size(); i++) {
			// Measurements found before this call already have a cached value, so it is sent to
			// this session at once instead of waiting for the next change.
			MeasurementURI messURI = (MeasurementURI) measurementUriList.get(i);
			if (messURI != null && this.eventPropogator != null) {
				messURI.propagateEvent(sessionHandle, this.eventPropogator);
			}
		}
	}

	/*
	 * Removes session handle internally
	 */
	public void Unsubscribe(long sessionHandle, CurrentValueRequestDtoList request) throws TransientException {
		// Only the instance names from the request matter; requests for instances this session
		// never subscribed are skipped in removeEntries.
		removeEntries(sessionHandle, getClientHandleDtoList(request, false));
	}

	/*
	 * unsubscribeAll
	 */
	public void Unsubscribe(long sessionHandle) {
		// Get the session table for this session handle.. get all the uri's and
		// remove session handle for all uri's
		// then remove all entries from this client handle. no other client may
		// be subscribed for some of these measuements.
		// remove session item from top level table
		Hashtable uriMap = this.sessionToURIMapMap.get(sessionHandle);
		// A session with no entry has nothing to remove, so unknown handles are ignored.
		if (uriMap != null) {
			Iterator itr = uriMap.keySet().iterator();
			ClientHandleDtoList list = new ClientHandleDtoList();
			while (itr.hasNext()) {
				String uri = (String) itr.next();
				MeasurementURI messuri = (MeasurementURI) uriMap.get(uri);
				// Only the instance name is filled in, because removeEntries looks entries up by
				// instance name alone.
				ClientHandleDto dto = new ClientHandleDto(false);
				dto.setInstanceName(messuri.getURIString());
				list.addClientHandleDto(dto);
			}
			if (list.size() > 0) {
				removeEntries(sessionHandle, list);
			}
			// The session's table is dropped only here; partial unsubscribes leave it in place,
			// possibly empty.
			this.sessionToURIMapMap.remove(sessionHandle);
		}
	}

	/**
	 * Copies instance, property and async flag from each read request into a ClientHandleDto,
	 * keeping request order.
	 */
	private ClientHandleDtoList getClientHandleDtoList(CurrentValueRequestDtoList request, boolean historyFlag) {
		ClientHandleDtoList clientHandleDtoList = new ClientHandleDtoList();
		int size = request.size();

		for (int i = 0; i < size; i++) {
			CurrentValueRequestDto requestDto = request.getCurrentValueRequestDto(i);
			String instanceURI = requestDto.getInstance();
			String propertyURI = requestDto.getProperty();
			ClientHandleDto clientHandleDto = new ClientHandleDto(historyFlag);
			clientHandleDto.setPropertyName(propertyURI);
			clientHandleDto.setInstanceName(instanceURI);
			clientHandleDto.setAsyncUpdate(requestDto.isAysncUpdate());
			clientHandleDtoList.addClientHandleDto(clientHandleDto);
		}
		return clientHandleDtoList;
	}

	private ClientHandleDtoList getClientHandleDtoList(WriteValueRequestDtoList request, boolean historyFlag) {
		ClientHandleDtoList clientHandleDtoList = new ClientHandleDtoList();
		int size = request.size();
		for (int i = 0; i < size; i++) {
			WriteValueRequestDto requestDto = request.getWriteValueRequestDto(i);
			String instanceURI = requestDto.getInstanceURI();
			String property = requestDto.getProperty();
			ClientHandleDto clientHandleDto = new ClientHandleDto(historyFlag);
			clientHandleDto.setPropertyName(property);
			clientHandleDto.setInstanceName(instanceURI);
			clientHandleDto.setAsyncUpdate(requestDto.isAysncUpdate());
			clientHandleDtoList.addClientHandleDto(clientHandleDto);
		}
		return clientHandleDtoList;
	}

	/**
	 * Detaches the session from each listed measurement. Measurements left with no session are
	 * dropped from the shared tables, and their server handles are released in one helper call at
	 * the end.
	 */
	private synchronized void removeEntries(long handle, ClientHandleDtoList clientHandleDtoList) {
		Hashtable uriMapMap = this.sessionToURIMapMap.get(handle);

		if (uriMapMap == null) {
			return;
		}

		// Server handles are collected first so the helper is called at most once per removal.
		ArrayList zeroServerHandle = new ArrayList();
		for (int i = 0; i < clientHandleDtoList.size(); i++) {
			ClientHandleDto clientHandleDto = clientHandleDtoList.getClientHandleDto(i);

			MeasurementURI uri = (MeasurementURI) uriMapMap.get(clientHandleDto.getInstanceName());
			if (uri == null) {
				continue;
			}
			uri.RemoveSessionHandle(handle);
			// A zero count means no session still uses the measurement, so the server item is no
			// longer needed.
			if (uri.getSubscribedSessionCount() == 0) {
				zeroServerHandle.add(new Long(uri.getServerHandle()));
				this.clientHandleToURIMap.remove(new Long(uri.getClientHandle()));
				this.uriToURIMap.remove(uri.getURIString());
			}
			// Removed from this session's table even when other sessions keep the measurement
			// alive.
			uriMapMap.remove(clientHandleDto.getInstanceName());
		}

		long[] zeroHand = new long[zeroServerHandle.size()];
		for (int k = 0; k < zeroServerHandle.size(); k++) {
			zeroHand[k] = ((Long) zeroServerHandle.get(k)).longValue();
		}
		if (zeroHand.length > 0) {
			this.dataHelper.remove_entries(zeroHand);
		}
	}

	/**
	 * Registers the session for each item, asks the helper to create server items for the ones no
	 * session had yet, and rolls back those it rejects. Synchronized with removeEntries, so both
	 * change the shared tables one call at a time.
	 */
	private synchronized void createEntries(long handle, String preFix, ClientHandleDtoList clientHandleDtoList, ClientHandleDtoList errList)
			throws InvalidRequestException, TransientException {
		// Only measurements new to every session produce a Description; the others are attached to
		// the session without a helper call.
		Descriptions descs = createDescriptions(handle, preFix, clientHandleDtoList);

		if (descs.size() > 0) {
			ItemErrors errors = new ItemErrors();
			Results results = this.dataHelper.create_entries(descs, errors);

			int errorsSize = errors.size();
			int resultSize = results.size();

			m_log.fine(new StringBuilder("Resulsts size is ").append(resultSize).toString());

			// Each error names a client handle; the matching measurement is removed from all
			// tables so it does not linger without a server handle.
			if (errorsSize != 0) {
				Hashtable sessMap = this.sessionToURIMapMap.get(handle);

				for (int i = 0; i < errorsSize; i++) {
					ItemError er = (ItemError) errors.get(i);
					long ch = er.getClient_handle();
					MeasurementURI messURI = this.clientHandleToURIMap.get(new Long(ch));
					if (messURI != null) {
						m_log.warning("*** ERROR ERROR ***Following Data is INVALID/NOT recognized");
						m_log.warning(new StringBuilder("Property:").append(messURI.getPropertyString()).append(" Instance:")
								.append(messURI.getURIString()).append(" reason: ").append(er.getReason()).append(", path:")
								.append(er.getPathname()).toString());

						this.clientHandleToURIMap.remove(new Long(ch));
						this.uriToURIMap.remove(messURI.getURIString());
						// This session's table exists because createDescriptions created it for
						// the same handle earlier in this call.
						sessMap.remove(messURI.getURIString());

						ClientHandleDto err = new ClientHandleDto(false);
						err.setInstanceName(messURI.getURIString());
						err.setPropertyName(messURI.getPropertyString());
						errList.addClientHandleDto(err);
					}
				}
			} else {
				m_log.fine("All items added successfully");
			}

			// Each result supplies the server handle and data type for its client handle; the unit
			// of measurement is then looked up separately for each item.
			for (int j = 0; j < resultSize; j++) {
				Result result = (Result) results.get(j);
				long ch = result.getClient_handle();
				MeasurementURI messURI = this.clientHandleToURIMap.get(new Long(ch));
				messURI.setServerHandle(result.getServer_handle());
				messURI.setCononicalDataType(result.getCanonical_data_type());
				String unitOfMeasurement = getUnitOfMeasurement(messURI.getURIString());
				m_log.fine(new StringBuilder("uri string is ").append(messURI.getURIString()).append("Server handle is ")
						.append(result.getServer_handle()).toString());
				messURI.setUOM(unitOfMeasurement);
				// Stored by instance URI so synchronousWriteData can find the server handle
				// without a MeasurementURI.
				this.UriToServerHandleMap.put(messURI.getURIString(), Long.valueOf(result.getServer_handle()));
			}
		} else {
			m_log.fine("Items already subscribed");
		}
	}

	/**
	 * Looks up the unit through the configured association from the measurement value instance,
	 * reading the configured unit property from the first associated instance. Returns null when
	 * there is no response, no associated instance, or the request fails; failures are logged and
	 * not rethrown.
	 */
	private String getUnitOfMeasurement(String node) {
		String unitOfMeasurement = null;
		String association = RsmConfig.getRsmAssociation("measurementValueToMeasurement");
		String[] propertyNames = { RsmConfig.getRsmProperty("unitOfMeasurement") };

		AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
		request.setAssociationName(association);
		request.setFromURI(node);
		request.setPropertyNames(propertyNames);
		request.setType(null);
		try {
			// An empty or null array of property values leaves the unit null.
			InstanceValuesHandleDto response = this.dataHelper.getAssociatedInstanceValues(request);
			if (response != null) {
				PropertyValueDto[] propertyValueDtos = response.getPropertyValueDto();
				if (propertyValueDtos != null && propertyValueDtos.length > 0) {
					PropertyValueDto propertyValueDto = propertyValueDtos[0];
					unitOfMeasurement = propertyValueDto.getPropertyValue(RsmConfig.getRsmProperty("unitOfMeasurement"));
				}
			}
		} catch (InvalidRequestException e) {
			m_log.severe(e.getMessage());
		} catch (TransientException e) {
			m_log.severe(e.getMessage());
		}

		return unitOfMeasurement;
	}

	/**
	 * Returns Descriptions only for instances never seen before, and adds every requested instance
	 * to the session's table. The helper's resource id lookups can throw, which stops the loop
	 * with earlier items already registered.
	 */
	private Descriptions createDescriptions(long handle, String pubPrefix, ClientHandleDtoList clientHandleDtoList)
			throws InvalidRequestException, TransientException {
		Descriptions ret = new Descriptions();

		for (int i = 0; i < clientHandleDtoList.size(); i++) {
			ClientHandleDto clientHandleDto = clientHandleDtoList.getClientHandleDto(i);

			// The session table is created on first use, so after any subscribe call
			// isSessionInitialized returns true for this handle.
			Hashtable sessionEntries = this.sessionToURIMapMap.get(handle);
			if (sessionEntries == null) {
				sessionEntries = new Hashtable();
				this.sessionToURIMapMap.put(handle, sessionEntries);
			}

			// An instance already in this session's table is skipped, so repeated subscriptions by
			// one session change nothing.
			MeasurementURI messuri = (MeasurementURI) sessionEntries.get(clientHandleDto.getInstanceName());
			if (messuri == null) {
				// Not yet subscribed by this session; the measurement may already
				// be subscribed by some other session.
				MeasurementURI messURI = this.uriToURIMap.get(clientHandleDto.getInstanceName());

				// Another session already has this measurement, so this session is only added to
				// its session list.
				if (messURI != null) {
					messURI.AddSessionHandle(handle, clientHandleDto.isAsyncUpdate(),pubPrefix);
					sessionEntries.put(clientHandleDto.getInstanceName(), messURI);
				} else {
					// The client handle is the hash of a random UUID, an int widened to long, so
					// its value stays within int range.
					UUID uuidClient = UUID.randomUUID();
					long client_handle = uuidClient.hashCode();

					messURI = new MeasurementURI(clientHandleDto.getInstanceName(), clientHandleDto.getPropertyName(), client_handle);

					messURI.AddSessionHandle(handle, clientHandleDto.isAsyncUpdate(),pubPrefix);

					// Both the property and the instance names are resolved to resource ids
					// through the same helper method.
					ResourceID propertyID = this.dataHelper.getClassResourceID(clientHandleDto.getPropertyName());
					ResourceID instanceID = this.dataHelper.getClassResourceID(clientHandleDto.getInstanceName());

					// The server item id is filled with the four id parts of the property and of
					// the instance; the requested data type is 0.
					Description requestData = new Description();
					requestData.setRequested_data_type(0);

					requestData.getServer_item_id().getI().getItem().getProperty().getContainer().setHigh(
							propertyID.getContainer().getHigh());
					requestData.getServer_item_id().getI().getItem().getProperty().getContainer().setLow(
							propertyID.getContainer().getLow());
					requestData.getServer_item_id().getI().getItem().getProperty().getFragment().setHigh(
							propertyID.getFragment().getHigh());
					requestData.getServer_item_id().getI().getItem().getProperty().getFragment().setLow(
							propertyID.getFragment().getLow());

					requestData.getServer_item_id().getI().getItem().getResource().getContainer().setHigh(
							instanceID.getContainer().getHigh());
					requestData.getServer_item_id().getI().getItem().getResource().getContainer().setLow(
							instanceID.getContainer().getLow());
					requestData.getServer_item_id().getI().getItem().getResource().getFragment().setHigh(
							instanceID.getFragment().getHigh());
					requestData.getServer_item_id().getI().getItem().getResource().getFragment().setLow(
							instanceID.getFragment().getLow());

					requestData.setClient_handle(client_handle);
					requestData.setRequested_data_type(0);
					requestData.setActive(true);

					ret.add(requestData);
					// Registered before create_entries runs, so createEntries can map both errors
					// and results back by client handle.
					this.clientHandleToURIMap.put(new Long(client_handle), messURI);
					this.uriToURIMap.put(clientHandleDto.getInstanceName(), messURI);
					sessionEntries.put(clientHandleDto.getInstanceName(), messURI);
				}
			}

		}

		return ret;
	}

	/**
	 * Returns the cached values of every measurement the session has subscribed. The handle must
	 * have a session table, as isSessionInitialized reports, since the table is read without a
	 * null check.
	 */
	public ClientHandleDtoList getLatestUpdates(long handle) {
		Hashtable innerMap = this.sessionToURIMapMap.get(handle);

		// Keys are copied into an array sized from the map; if more keys appear than fit, the
		// catch below continues with the keys copied so far.
		String[] measurementsUri = new String[innerMap.size()];

		Iterator itr = innerMap.keySet().iterator();
		int count = 0;
		while (itr.hasNext()) {
			try {
				measurementsUri[count] = ((String) itr.next());

				count++;
			} catch (ArrayIndexOutOfBoundsException e) {
				this.m_log.warning(e.getMessage());

				// Extra array slots left null simply find no entry in the lookup.
				return getLatestUpdates(handle, measurementsUri);
			}
		}

		return getLatestUpdates(handle, measurementsUri);
	}

	/**
	 * Returns the shared ClientHandleDto objects, not copies, for the given instance names; names
	 * not subscribed by this session are skipped.
	 */
	public ClientHandleDtoList getLatestUpdates(long handle, String[] measurementsUri) {
		ClientHandleDtoList list = new ClientHandleDtoList();
		Hashtable innerMap = this.sessionToURIMapMap.get(handle);

		for (int i = 0; i < measurementsUri.length; i++) {
			MeasurementURI muri = (MeasurementURI) innerMap.get(measurementsUri[i]);
			if (muri != null) {
				list.addClientHandleDto(muri.getClientHandleDto());
			}
		}

		return list;
	}

	/**
	 * Reads current values from the server for every measurement the session has subscribed,
	 * copying keys the same way as getLatestUpdates.
	 */
	public ClientHandleDtoList synchronousReadData(long handle) throws TransientException, SessionTimeoutException {
		Hashtable innerMap = this.sessionToURIMapMap.get(handle);

		String[] measurementsUri = new String[innerMap.size()];

		Iterator itr = innerMap.keySet().iterator();
		int count = 0;
		while (itr.hasNext()) {
			try {
				measurementsUri[count] = ((String) itr.next());

				count++;
			} catch (ArrayIndexOutOfBoundsException e) {
				this.m_log.warning(e.getMessage());

				return synchronousReadData(handle, measurementsUri);
			}
		}

		return synchronousReadData(handle, measurementsUri);
	}

	/**
	 * Reads the given instances directly through the helper by server handle, bypassing the cached
	 * values. Instances not in the session's table are skipped, and if none remain no read is made
	 * and an empty list returns.
	 */
	public ClientHandleDtoList synchronousReadData(long handle, String[] measurementsUri) throws TransientException, SessionTimeoutException {
		if (this.m_log.isLoggable(Level.FINE)) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("URIs=");
			for (int i = 0; i < measurementsUri.length; i++) {
				buffer.append(new StringBuilder(String.valueOf(measurementsUri[i])).append("  :  ").toString());
			}

			this.m_log.fine(new StringBuilder("SynchronousReadData start :").append(buffer.toString()).toString());
		}

		ClientHandleDtoList list = new ClientHandleDtoList();
		Hashtable innerMap = this.sessionToURIMapMap.get(handle);
		ArrayList serverHandles = new ArrayList();

		// Measurements that failed subscription are not in the table, so only items with server
		// handles are read.
		for (int i = 0; i < measurementsUri.length; i++) {
			MeasurementURI muri = (MeasurementURI) innerMap.get(measurementsUri[i]);
			if (muri != null) {
				serverHandles.add(Long.valueOf(muri.getServerHandle()));
			}
		}

		if (serverHandles.size() > 0) {
			long[] shs = new long[serverHandles.size()];
			for (int i = 0; i < serverHandles.size(); i++) {
				shs[i] = ((Long) serverHandles.get(i)).longValue();
			}
			ItemErrors errors = new ItemErrors();
			// Errors collected by the read are not reported; only returned states become results.
			ItemStates results = this.dataHelper.synchronousReadData(shs, errors);
			for (int i = 0; i < results.size(); i++) {
				ItemState s = (ItemState) results.get(i);
				ClientHandleDto data = new ClientHandleDto(false);
				// Each state is matched back by client handle to get instance, property and unit;
				// a fresh DTO is built, so the cached value is left as it was.
				MeasurementURI muri = clientHandleToURIMap.get(new Long(s.getClient_handle()));
				data.setInstanceName(muri.getURIString());
				data.setPropertyName(muri.getPropertyString());
				data.setUnitOfMeasurement(muri.getUOM());
				data.onDataChange(muri.getValueTripletDto(s));
				list.addClientHandleDto(data);
			}

		}

		if (this.m_log.isLoggable(Level.FINE)) {
			this.m_log.fine("SynchronousReadData end :");
		}

		return list;
	}

	/**
	 * Writes values to subscribed instances and returns one success flag per instance. Any
	 * instance without a stored server handle throws InvalidRequestException before anything is
	 * written.
	 */
	public ErrorHandleDtoList synchronousWriteData(long handle, WriteValueRequestDtoList request) throws TransientException,
			SessionTimeoutException, InvalidRequestException {
		if (this.m_log.isLoggable(Level.FINE)) {
			this.m_log.fine("SynchronousWriteData start :");
		}

		boolean success = false;

		ItemUpdates updates = new ItemUpdates();
		for (int i = 0; i < request.size(); i++) {
			WriteValueRequestDto requestDto = request.getWriteValueRequestDto(i);
			// The whole batch is checked before the helper is called, so a single unsubscribed
			// instance means no writes at all.
			if (!this.UriToServerHandleMap.containsKey(requestDto.getInstanceURI())) {
				throw new InvalidRequestException(new StringBuilder("Item not subscribed: ").append(requestDto.getInstanceURI()).toString());
			}
			long serverHandle = this.UriToServerHandleMap.get(requestDto.getInstanceURI()).longValue();
			ItemUpdate data = createItemUpdates(serverHandle, requestDto);
			updates.add(i, data);
		}

		ErrorHandleDtoList errorHandle = new ErrorHandleDtoList();
		// The helper's errors carry server handles, which are matched against the updates below.
		ItemErrors errors = this.dataHelper.synchronousWriteData(updates);

		// With errors, each update is marked successful unless some error has its server handle.
		// For example updates with handles 10 and 11 and one error for 11 give true for 10 and
		// false for 11.
		if (errors.size() > 0) {
			for (int j = 0; j < updates.size(); j++) {
				ErrorHandleDto errorDto = new ErrorHandleDto();
				success = true;
				for (int i = 0; i < errors.size(); i++) {
					ItemError error = (ItemError) errors.get(i);
					if (error.getServer_handle() == ((ItemUpdate) updates.get(j)).getServer_handle()) {
						success = false;
					}
				}
				// The instance URI is read back from the update's value, where createItemUpdates
				// stored it.
				errorDto.setInstanceURI(((ItemUpdate) updates.get(j)).getValue().getV().getUri_value());
				errorDto.setSuccess(success);
				errorHandle.addErrorHandleDto(errorDto);
			}
		} else {
			// Without errors every request is reported as successful, in request order.
			for (int k = 0; k < request.size(); k++) {
				ErrorHandleDto errorDto = new ErrorHandleDto();
				WriteValueRequestDto requestDto = request.getWriteValueRequestDto(k);
				errorDto.setInstanceURI(requestDto.getInstanceURI());
				errorDto.setSuccess(true);
				errorHandle.addErrorHandleDto(errorDto);
			}
		}

		if (this.m_log.isLoggable(Level.FINE)) {
			this.m_log.fine("SynchronousWriteData end :");
		}

		return errorHandle;
	}

	/**
	 * Builds one update for a server handle, storing the instance URI in the value alongside the
	 * typed value.
	 */
	private ItemUpdate createItemUpdates(long serverHandle, WriteValueRequestDto request) {
		ItemUpdate update = new ItemUpdate();
		update.setServer_handle(serverHandle);

		SimpleValue simpleValue = new SimpleValue();
		simpleValue.setType(request.getType());

		SimpleValue_tagV simpleValueTag = new SimpleValue_tagV();
		// The URI is kept inside the value so synchronousWriteData can name the instance in its
		// result.
		simpleValueTag.setUri_value(request.getInstanceURI());

		// 3: string, 5: integer, 7: double
		switch (request.getType()) {
		// Type codes other than 3, 5 and 7 leave only the URI in the value.
		case 3:
			simpleValueTag.setString_value(request.getValue());
			break;
		case 5:
			// The text is parsed as an Integer and widened; non-numeric text or values beyond int
			// range throw NumberFormatException.
			simpleValueTag.setInt_value(new Integer(request.getValue()).longValue());
			break;
		case 7:
			// Parsed with Double; text that is not a number throws NumberFormatException.
			simpleValueTag.setDouble_value(new Double(request.getValue()));
			break;
		}

		simpleValue.setV(simpleValueTag);
		update.setValue(simpleValue);

		return update;
	}

	/**
	 * True once any subscribe call has created a table for the session, even if it is now empty
	 * after partial unsubscribes.
	 */
	public boolean isSessionInitialized(long sessionHandle) {
		Hashtable innerMap = this.sessionToURIMapMap.get(sessionHandle);
		if (innerMap == null)
			return false;
		else
			return true;
	}

	/**
	 * Collects measurements that already exist in the shared table for the requested instance
	 * names. Requests repeated in the list give repeated entries, and a null list gives an empty
	 * one.
	 */
	private ArrayList getURIsAlreadySubscribed(ClientHandleDtoList clientHandleDtoList) {
		ArrayList measurementURIList = new ArrayList();

		if (clientHandleDtoList != null) {
			for (int i = 0; i < clientHandleDtoList.size(); i++) {
				ClientHandleDto clientHandleDto = clientHandleDtoList.getClientHandleDto(i);
				MeasurementURI messURI = this.uriToURIMap.get(clientHandleDto.getInstanceName());
				if (messURI != null) {
					measurementURIList.add(messURI);
				}
			}

			return measurementURIList;
		} else {
			return measurementURIList;
		}
	}

	/**
	 * Builds a text dump of every session and its measurements; entries within one session share
	 * the same running number, which advances once per session.
	 */
	public String reportCurrentSessionDetails(String lineSeparator) {
		String ret = new StringBuilder("<<<< Session Details Dump @").append(new Date()).append(" >>>>").append(lineSeparator).toString();

		Iterator ittr = this.sessionToURIMapMap.keySet().iterator();
		int count = 1;
		while (ittr.hasNext()) {
			Long handle = (Long) ittr.next();
			Hashtable innerMap = this.sessionToURIMapMap.get(handle);
			Iterator itr = innerMap.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String) itr.next();
				MeasurementURI m = (MeasurementURI) innerMap.get(key);
				ret = new StringBuilder(String.valueOf(ret)).append(count).append(")sessionHandle:").append(handle)
						.append(" ClientHandle:").append(m.getClientHandle()).append(" URI:").append(m.getURIString())
						.append(lineSeparator).toString();
			}

			ret = new StringBuilder(String.valueOf(ret)).append(lineSeparator).toString();
			count++;
		}

		ret = new StringBuilder(String.valueOf(ret)).append("<<<< End of Session Detail Dump >>>>").toString();
		return ret;
	}

	/**
	 * Builds a text dump of every client handle with its URI and its publishing sessions, in the
	 * format of getSessionString with the given separator.
	 */
	public String reportClientHandleDetail(String lineSeparator) {
		String ret = new StringBuilder("<<<< Client Handle Detail Dump @").append(new Date()).append(" >>>>").append(lineSeparator)
				.toString();

		Iterator itr = this.clientHandleToURIMap.keySet().iterator();
		int count = 1;
		while (itr.hasNext()) {
			Long handle = (Long) itr.next();
			MeasurementURI m = clientHandleToURIMap.get(handle);
			ret = new StringBuilder(String.valueOf(ret)).append(count).append(")ClientHandle:").append(handle).append(" URI:")
					.append(m.getURIString()).append(" Sessions:").append(m.getSessionString(",")).append(lineSeparator).toString();
			count++;
		}

		ret = new StringBuilder(String.valueOf(ret)).append("<<<< End of Client Handle Dump >>>>").toString();
		return ret;
	}

	/**
	 * Helper callback: each state is matched by client handle, cached on its measurement, then
	 * published to that measurement's sessions. States for unknown handles, such as those already
	 * unsubscribed, are ignored.
	 */
	public void on_data_change(int transaction_id, boolean all_quality_good, ItemStates states) {
		for (int i = 0; i < states.size(); i++) {
			ItemState s = states.get(i);
			// The client handle in the state is the one set on the Description in
			// createDescriptions.
			MeasurementURI mesUri = this.clientHandleToURIMap.get(Long.valueOf(s.getClient_handle()));
			if (mesUri != null) {
				mesUri.onDataChange(s);
				if (this.eventPropogator != null) {
					mesUri.propagateEvent(this.eventPropogator);
				}
			}
		}
	}

	/**
	 * Reads and writes here go through the helper's synchronous calls, whose results come back as
	 * return values, so this callback takes no action.
	 */
	public void on_read_complete(int transaction_id, boolean all_quality_good, ItemStates states, ItemErrors errors) {
	}

	public void on_write_complete(int transaction_id, ItemErrors errors) {
	}

	/**
	 * Shuts down the helper if one was created; any exception is logged and not rethrown.
	 */
	public void terminate() {
		try {
			if (dataHelper != null) {
				dataHelper.terminate();
			}
		} catch (Exception e) {
			this.m_log.severe(new StringBuilder("HSDADataManager.terminate:").append(e.getMessage()).toString());
		}
	}
}
