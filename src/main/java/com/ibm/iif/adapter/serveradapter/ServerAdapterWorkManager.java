/*
 * Gives the adapter one shared WorkManager, found once by JNDI under the name PropertyLoader
 * supplies and kept in a static field, and starts Work items on it. Lookup and start failures all
 * reach callers as SubscribeResponseException.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.iif.adapter.exception.SubscribeResponseException;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ServerAdapterWorkManager {

	/**
	 * Null until the first successful lookup. A failed lookup leaves it null, so the next call
	 * tries again.
	 */
	private static WorkManager workmanager = null;
	
	/**
	 * Looks up the WorkManager on first use and returns it
	 * @throws SubscribeResponseException
	 */

	public static WorkManager getWorkManager() throws SubscribeResponseException{
		if(workmanager == null) {
			try{
				InitialContext context = new ServiceLocator().getInitialContext();
				workmanager = (WorkManager) context.lookup(new PropertyLoader().getAdapterWorkManagerJNDI());
			}
			catch(NamingException ne){
				throw new SubscribeResponseException(ne);
			}

		}
		return workmanager;
	}
	/**
	 * Start a work on the WorkManager
	 * @param work
	 * @throws SubscribeResponseException
	 */
	public static void addWork(Work work) throws SubscribeResponseException{
		try {
			getWorkManager().startWork(work);
		} catch (WorkException e) {
			throw new SubscribeResponseException(e);
		} catch (IllegalArgumentException e) {
			throw new SubscribeResponseException(e);
		} catch (SubscribeResponseException e) {
			// A lookup failure from getWorkManager is wrapped once more, so its NamingException
			// sits two causes deep.
			throw new SubscribeResponseException(e);
		}

	}
}
