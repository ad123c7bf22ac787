/*
 * Lazily created singleton that hands out one HSTAccess per set of user groups, shared by all
 * credentials whose group arrays are equal. getHSTAccess first scans existing entries without
 * locking, then falls back to the synchronized createHSTAccess, which checks the map again before
 * constructing. A background SessionManager thread sweeps each HSTAccess's session cache, sleeping
 * maxInactiveInterval between sweeps, until startSessionManager is set false or the thread is
 * interrupted.
 */
package com.ibm.iif.ims.adapt.hst;

import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Logger;


public class TSDADataManagerProxy {
	
	protected Logger logger = Logger.getLogger(getClass().getName());	

	private boolean startSessionManager = true;
	private boolean isRunning = false;
	private SessionManager sessionManager;
	private long maxInactiveInterval = 10*60*1000;
	
	/**
	 * Keyed by credentials whose equals and hashCode use only the group array, so users with the
	 * same groups share one entry.
	 */
	private static Hashtable<TSDAUserCredentials, HSTAccess> userCredentialsToHSTAccessMap = new Hashtable<TSDAUserCredentials, HSTAccess>();
	
	private static TSDADataManagerProxy instance = null;
	
	private TSDADataManagerProxy()
	{
		maxInactiveInterval = RsmConfig.getMaxTSDAInactiveInterval();
		startSessionManager(true);
	}
	
	public static synchronized TSDADataManagerProxy getInstance()
	{
		if (instance == null)
		{
			instance = new TSDADataManagerProxy();
		}
		return instance;
	}
	
	public HSTAccess getHSTAccess(TSDAUserCredentials userCredentials) throws TransientException
	{
		HSTAccess dataManager = getHSTAccessForCurrentLDAPGroup(userCredentials);
		
		if(dataManager == null)
			dataManager = createHSTAccess(userCredentials);
		
		return dataManager;
	}

	synchronized private HSTAccess createHSTAccess(TSDAUserCredentials userCredentials) throws TransientException
	{
		System.out.println("in the synchronized createHSTAccess method");
		System.out.println("the user credentials are "+userCredentials.getClientUserName());
		// Checks again under the lock, so two concurrent first callers for the same groups end up
		// with one HSTAccess.
		HSTAccess dataManager = userCredentialsToHSTAccessMap.get(userCredentials);
		if (dataManager != null)
		{
			System.out.println("data manager is not null");
			return dataManager;
		}

		dataManager = new HSTAccess(userCredentials);
		userCredentialsToHSTAccessMap.put(userCredentials, dataManager);

		System.out.println("Created a new datamanager ");
		return dataManager;
	}

	public HSTAccess getHSTAccessForCurrentLDAPGroup(TSDAUserCredentials userCredentials) 
	{
		Enumeration<TSDAUserCredentials> keys = userCredentialsToHSTAccessMap.keys();
		if (keys == null)
			return null;
		
		while (keys.hasMoreElements())
		{
			TSDAUserCredentials thatLdapGroups = keys.nextElement();
			// Arrays.equals is order-sensitive and treats two null group arrays as equal.
			if (Arrays.equals(userCredentials.getGrps(), thatLdapGroups.getGrps()))
			{
				return userCredentialsToHSTAccessMap.get(thatLdapGroups);
			}
		}
		return null;
	}

	   
	public void startSessionManager(boolean startSessionManager)
	{
		try
		{
			this.startSessionManager = startSessionManager;

			// Starts a new thread only when starting is requested and none is running. Passing
			// false clears the loop flag and interrupts any existing thread, which ends its sleep
			// and exits.
			if(startSessionManager == true && isSessionManagerRunning() == false)
			{			
				sessionManager = new SessionManager();
				sessionManager.start();
			}
			else if(sessionManager != null)
				sessionManager.interrupt();			
		}
		catch(Exception e)
		{
			logger.severe("Uncaught Exception :" + e.getMessage());	
		}

	}
	
	public boolean isSessionManagerRunning()
	{
		return isRunning;
	}
	
	protected void finalize() throws Throwable
	{
		// Clearing the flag makes the sweep loop exit after its current sleep.
		this.startSessionManager = false;
	}
	
	class SessionManager extends Thread 
	{
		public void run()
		{
			isRunning = true;

			try 
			{
				while(startSessionManager)
				{
					Enumeration<HSTAccess> emumr = userCredentialsToHSTAccessMap.elements();
					try {
						if (emumr != null) 
						{
							while (emumr.hasMoreElements()) 
							{				
								HSTAccess hstAccess = emumr.nextElement();
								hstAccess.getHstSession().cleanUnusedSessions();
							}
						}
					} 
					catch (NullPointerException e) 
					{
						logger.severe("NullPointerException :" + e.getMessage());
					} 
					catch (ClassCastException e) 
					{
						logger.severe("ClassCastException :" + e.getMessage());
					} 
					catch (Exception e) 
					{
						logger.severe("Exception :" + e.getMessage());
					}
					// Sleeping for the inactivity limit means an entry can outlive the limit by up
					// to one more interval. With 10 minutes, an entry that goes stale just after a
					// sweep is removed at the next one, up to about 20 minutes after its last
					// access.
					sleep(maxInactiveInterval);
				}
			} 
			catch (InterruptedException e) 
			{

			}	
			catch(Exception e)
			{
				logger.severe("Uncaught Exception :" + e.getMessage());	
			}

			isRunning = false;
		}

	}
}
