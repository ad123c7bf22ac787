/*
 * Caches HSTPayload entries in a Hashtable keyed by property_instance and evicts those left
 * untouched for longer than maxInactiveInterval milliseconds. A hit in getHSTPayload refreshes an
 * entry's access time, and cleanUnusedSessions, called periodically by TSDADataManagerProxy's
 * background thread, removes stale entries.
 */
package com.ibm.iif.ims.adapt.hst;

import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Logger;


public class HSTSession {

	protected Logger logger = Logger.getLogger(getClass().getName());
	
	private Hashtable sessionTable = new Hashtable();
	/**
	 * Ten minutes in milliseconds (600000); the no-argument constructor replaces it with the
	 * configured value.
	 */
	private long maxInactiveInterval = 10*60*1000;

	
	public HSTSession() {
		maxInactiveInterval = RsmConfig.getMaxTSDAInactiveInterval();
	}
	
	public HSTSession(long maxInactiveInterval) {
		this.maxInactiveInterval = maxInactiveInterval;
	}

	public Hashtable getSessionTable() {
		return sessionTable;
	}

	public HSTPayload getHSTPayload(String resourseHandle) {
		HSTPayload payLoad = (HSTPayload) sessionTable.get(resourseHandle);
		if (payLoad != null) {
			// Locks the payload so that this timestamp update and the cleanup's check of the same
			// entry cannot interleave.
			synchronized (payLoad) {
				payLoad.setLastAccessedTime((new Date()).getTime());				
			}
			return payLoad;
		} else {
			return null;
		}
	}
	
	public void cleanUnusedSessions() {
		Enumeration emumr = sessionTable.keys();
		try {
			if (emumr != null) {
				while (emumr.hasMoreElements()) {
					String keys = (String) emumr.nextElement();
					HSTPayload payLoad = (HSTPayload) sessionTable.get(keys);
					long currentTime = (new Date()).getTime();

					synchronized (payLoad) {
						long lastAccessedTime = payLoad.getLastAccessedTime();
						long inActiveTime = (currentTime - lastAccessedTime);
						// With a limit of 600000 ms, a last access at 1000 and a current time of
						// 602000, the idle time is 601000 and the entry is removed. An idle time
						// exactly equal to the limit is kept.
						if (inActiveTime > maxInactiveInterval) {
							sessionTable.remove(keys);
						}
					}
				}
			}
		} catch (NullPointerException e) {
			logger.severe("NullPointerException :" + e.getMessage());
		} catch (ClassCastException e) {
			logger.severe("ClassCastException :" + e.getMessage());
		} catch (Exception e) {
			logger.severe("Exception :" + e.getMessage());
		}
	}

}
