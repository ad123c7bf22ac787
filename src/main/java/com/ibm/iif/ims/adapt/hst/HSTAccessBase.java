/*
 * Opens a historical-data-access session from a TSDAObject and maps request DTOs, each a
 * property/instance pair, to server handles kept in an HSTSession cache. updateServerHandles asks
 * getSetUpsData for one SetUp per pair not yet cached, each tagged with a generated client handle,
 * and submits them through session.create. It then stores each returned description as an
 * HSTPayload under the key "property_instance". getValueTripletDto turns returned Values into
 * DTOs, and terminate releases the session and TSDAObject. tsdaObj, hstSession and rsmAccess are
 * not assigned here, so they must be set before createSession or updateServerHandles run.
 */
package com.ibm.iif.ims.adapt.hst;

import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.HDA.Description;
import com.ibm.DAIS.HDA.Descriptions;
import com.ibm.DAIS.HDA.Session;
import com.ibm.DAIS.HDA.SetUp;
import com.ibm.DAIS.HDA.SetUps;
import com.ibm.DAIS.HDA.Value;
import com.ibm.DAIS.HDA.ValueIO.Home;
import com.ibm.DAIS.HDA.Values;
import com.ibm.DAIS.ItemError;
import com.ibm.DAIS.ItemErrors;
import com.ibm.DAIS.TSDAObject;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.ValueTripletDto;
import com.ibm.iif.ims.adapt.rsm.RsmAccess;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.logging.Logger;


public class HSTAccessBase {
	
	protected static Logger logger = Logger.getLogger(HSTAccessBase.class.getName());
	
	protected TSDAObject tsdaObj = null;
	protected HSTSession hstSession;
	protected Session session;
	protected Home home;
	protected static RsmAccess rsmAccess;

	/**
	 * Synchronized so that two threads seeing a null session cannot both open one. The session
	 * name is an underscore-prefixed timestamp down to the second, and the value home is taken
	 * from the new session.
	 */
	public synchronized void createSession() throws DuplicateName
	{
		if (session == null) {
			logger.info("create Session");
			SimpleDateFormat sdf = new SimpleDateFormat("_yyyyMMdd_HHmmss");
			session = tsdaObj.create_historical_data_access_session(sdf.format(Calendar.getInstance().getTime()));
			home = session.item_value_home();
		}
	}

	public void updateServerHandles(HistoricalInformationRequestDtoList historicalInformationRequestDtoList)
											throws InvalidRequestException, DuplicateName, TransientException
	{
		logger.info("updateServerHandles");
		try {
			// This unlocked check only skips the call; createSession checks again under its lock.
			if (session == null)
				createSession();

			// Maps a client handle, written as a decimal string, to its request DTO. Errors and
			// descriptions carry only client handles, so this table is how each result is traced
			// back to its property and instance.
			Hashtable clientDataHash = new Hashtable();
			ItemErrors errors = new ItemErrors();
			SetUps conSets = getSetUpsData(historicalInformationRequestDtoList,clientDataHash);
			// A null result means every requested pair is already in the session cache, so nothing
			// is sent to the server.
			if(conSets == null)
				return;
			Descriptions descs = session.create(conSets, errors);

			System.out.println("back getting descriptions");
			if (errors.size() != 0) {
				for (int i = 0; i < errors.size(); i++) {
					ItemError er = errors.get(i);
					long ch = er.getClient_handle();
					// Looks up with the same string form of the handle that getSetUpsData used as
					// the key.
					HistoricalInformationRequestDto requestDto = (HistoricalInformationRequestDto)clientDataHash.get(""+ch);
					logger.info("*** ERROR ERROR ***Following Data is INVALID/NOT recognized");
					logger.info("Resource:"+requestDto.getProperty()+"     Property:"+requestDto.getInstance());
				}
			}
			else {
				logger.info("All items added successfully");
			}

			// Each description is an item the server accepted. Caching it under property_instance
			// makes later getSetUpsData calls skip that pair, and stamping it with the current
			// time keeps cleanUnusedSessions from evicting it at once.
			for (int j = 0; j < descs.size(); j++) {
				Description dis = descs.get(j);
				long ch = dis.getClient_handle();
				long sh = dis.getServer_handle();
				HistoricalInformationRequestDto requestDto = (HistoricalInformationRequestDto)clientDataHash.get(""+ch);
				HSTPayload hstPayload = new HSTPayload();
				hstPayload.setClientHandle(ch);
				hstPayload.setServerHandle(sh);
				hstPayload.setInstance(requestDto.getInstance());
				hstPayload.setProperty(requestDto.getProperty());
				hstPayload.setLastAccessedTime(new Date().getTime());
				hstSession.getSessionTable().put(hstPayload.getKey(), hstPayload);
			}
			
			logger.info("updateServerHandles Done");
			
		} catch (NullPointerException e) {
			logger.severe("Uncaught exception:"+e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (TransientException e) {
			throw e;
		} catch (Exception e) {
			logger.severe("Uncaught exception:"+e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
	}

	/**
	 * Builds SetUps only for pairs missing from hstSession and records each new client handle in
	 * clientDataHash. Returns null instead of an empty SetUps when every pair is already cached.
	 */
	public SetUps getSetUpsData(
			HistoricalInformationRequestDtoList request,
			Hashtable clientDataHash) throws InvalidRequestException,
			TransientException
	{
		logger.info("getSetUpsData");
		SetUps ret = new SetUps();
		int noOfUpdates = 0;
		try {
			int size = request.size();
			System.out.println("The size of the request is " + size);

			for (int i = 0; i < size; i++)
			{
				HistoricalInformationRequestDto requestDto = request.getHistoricalInformationRequestDto(i);
				// The key matches HSTPayload.getKey, and a hit also refreshes that entry's access
				// time.
				HSTPayload hstPayload = hstSession.getHSTPayload(requestDto.getProperty()+"_"+requestDto.getInstance());
				if (hstPayload == null)
				{
					System.out.println("hst session is null");
					noOfUpdates++;
					// The current time in milliseconds plus the loop index keeps handles distinct
					// within one call: at 1000 ms, items 0 and 2 get 1000 and 1002.
					long clientHandle = (new Date()).getTime() + i;
					SetUp requestData = new SetUp();

					requestData.getServer_id().setType(0);
					// Both names are resolved with getClassResourceID. The container and fragment
					// high/low halves of each id are copied into the property and resource parts
					// of the item id.
					ResourceID propertyID = rsmAccess.getClassResourceID(requestDto.getProperty());
					ResourceID instanceID = rsmAccess.getClassResourceID(requestDto.getInstance());
					requestData.getServer_id().getI().getItem().getProperty()
							.getContainer().setHigh(
									propertyID.getContainer().getHigh());
					requestData.getServer_id().getI().getItem().getProperty()
							.getContainer().setLow(
									propertyID.getContainer().getLow());
					requestData.getServer_id().getI().getItem().getProperty()
							.getFragment().setHigh(
									propertyID.getFragment().getHigh());
					requestData.getServer_id().getI().getItem().getProperty()
							.getFragment().setLow(
									propertyID.getFragment().getLow());

					requestData.getServer_id().getI().getItem().getResource()
							.getContainer().setHigh(
									instanceID.getContainer().getHigh());
					requestData.getServer_id().getI().getItem().getResource()
							.getContainer().setLow(
									instanceID.getContainer().getLow());
					requestData.getServer_id().getI().getItem().getResource()
							.getFragment().setHigh(
									instanceID.getFragment().getHigh());
					requestData.getServer_id().getI().getItem().getResource()
							.getFragment().setLow(
									instanceID.getFragment().getLow());

					requestData.setClient_handle(clientHandle);
					clientDataHash.put(clientHandle + "", requestDto);

					ret.add(requestData);
				}
				else
				{
					System.out.println("hst session is not null");
				}
			}
			logger.info("GetSetUpsData Done");
		} catch (NullPointerException e) {
			logger.severe("Uncaught exception:"+e.getMessage());
			throw new InvalidRequestException(e.getMessage());

		} catch (InvalidRequestException e) {
			logger.severe("Uncaught exception:"+e.getMessage());
			throw e;

		} catch (TransientException e) {
			logger.severe("Uncaught exception:"+e.getMessage());
			throw e;
		} catch (Exception e) {
			logger.severe("Uncaught exception:"+e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
		if (noOfUpdates == 0)
		{
			System.out.println("number of updates is "+noOfUpdates);

			return null;
		}
		return ret;
	}

	/**
	 * Compares year, month, day of month, hour of day, minute and second in that order and returns
	 * -1, 0 or 1 at the first field that differs. Milliseconds are ignored, so 10:15:30.100 and
	 * 10:15:30.900 on the same day give 0. A null argument becomes InvalidRequestException.
	 */
	public int compareTo(Calendar date1, Calendar date2) throws InvalidRequestException{
		logger.info("compareTo");
		int ret = -1;
		try{
			if(date1.get(Calendar.YEAR)<date2.get(Calendar.YEAR))
				ret = -1;
			else if(date1.get(Calendar.YEAR)>date2.get(Calendar.YEAR))
				ret = 1;
			else
				if(date1.get(Calendar.MONTH)<date2.get(Calendar.MONTH))
					ret = -1;
				else if(date1.get(Calendar.MONTH)>date2.get(Calendar.MONTH))
					ret = 1;
				else
					if(date1.get(Calendar.DATE)<date2.get(Calendar.DATE))
						ret = -1;
					else if(date1.get(Calendar.DATE)>date2.get(Calendar.DATE))
						ret = 1;
					else
						if(date1.get(Calendar.HOUR_OF_DAY)<date2.get(Calendar.HOUR_OF_DAY))
							ret = -1;
						else if(date1.get(Calendar.HOUR_OF_DAY)>date2.get(Calendar.HOUR_OF_DAY))
							ret = 1;
						else
							if(date1.get(Calendar.MINUTE)<date2.get(Calendar.MINUTE))
								ret = -1;
							else if(date1.get(Calendar.MINUTE)>date2.get(Calendar.MINUTE))
								ret = 1;
							else
								if(date1.get(Calendar.SECOND)<date2.get(Calendar.SECOND))
									ret = -1;
								else if(date1.get(Calendar.SECOND)>date2.get(Calendar.SECOND))
									ret = 1;
								else
									ret = 0;
			logger.info("compareTo Done");
		}
		catch(NullPointerException e)
		{
			logger.severe("Uncaught exception:"+e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
		catch(Exception e)
		{
			logger.severe("Uncaught exception:"+e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
		return ret;
	}

	/**
	 * Produces one DTO per Value, in the same order. Each gets the timestamp as text, the quality
	 * as a BigInteger and the type code. The value itself is chosen by the type code below and
	 * stays unset for type 0 and unknown codes.
	 */
	protected ValueTripletDto[] getValueTripletDto(Values ivs){
		
		int valueSize = ivs.size();
		ValueTripletDto[] valueTripletDtos = new ValueTripletDto[valueSize];
		for (int j = 0; j < valueSize; j++) {
			valueTripletDtos[j]= new ValueTripletDto();
			Value v = ivs.get(j);
			SimpleValue sv = v.getSimple_value();

			valueTripletDtos[j].setOPCTimeStamp(v.getTime_stamp().toString());	
			valueTripletDtos[j].setOPCQuality(BigInteger.valueOf(v.getQuality().getOpc_quality()));
			valueTripletDtos[j].setDataType(sv.getType());
			
			// type codes: 0 none, 1 resource id, 2 uri, 3 string, 4 boolean, 5 integer, 6 unsigned, 7 double
			switch(sv.getType()) {
				case 0:
					logger.info("its NULL value");
					break;
				case 1:
					logger.info("its URI Resource Type:" );
					ResourceID rd2 = sv.getV().getResource_value();
					// A resource id is written as four numbers joined by hyphens, container high,
					// container low, fragment high, fragment low: for example 1-2-3-4.
					valueTripletDtos[j].setValue(rd2.getContainer().getHigh()+"-"+rd2.getContainer().getLow()+"-"+rd2.getFragment().getHigh()+"-"+ rd2.getFragment().getLow());
					break;
				case 6:
					long longUnsignedValue = sv.getV().getUnsigned_value();	
					valueTripletDtos[j].setValue(new Long(longUnsignedValue));
					break;
				case 2:
					valueTripletDtos[j].setValue(sv.getV().getUri_value());
					break;
				case 5:
					// The integer value is widened to Long, the same boxed type used for unsigned
					// values.
					valueTripletDtos[j].setValue(new Long(sv.getV().getInt_value()));
					break;
				case 7:
					valueTripletDtos[j].setValue(new Double(sv.getV().getDouble_value()));
					break;			
				case 3:
					valueTripletDtos[j].setValue(sv.getV().getString_value());
					break;			
				case 4:
					valueTripletDtos[j].setValue(new Boolean(sv.getV().isBoolean_value()));
					break;	

				default:
					logger.info("Un Known Type "+sv.getType());
					break;
			}
		}
		return valueTripletDtos;
	}
	
	public HSTSession getHstSession() {
		return hstSession;
	}
	
	/**
	 * Releases server resources through terminate when the object is collected.
	 */
	protected void finalize() throws Throwable
	{
		terminate();	
	}
	
	/**
	 * Destroys the session, drops the value home and destroys the TSDAObject. Any exception is
	 * logged rather than thrown, so a failing step skips the steps after it.
	 */
	public void terminate()
	{
		try {
			if(session != null)
				session.destroy();
			if(home != null)
				home = null;
			if(tsdaObj != null)
				tsdaObj.DestroyTSDAObject();
		} catch (Exception e) {
			logger.severe("HSTAccessBase.terminate:"+e.getMessage());
		}
	}
}
