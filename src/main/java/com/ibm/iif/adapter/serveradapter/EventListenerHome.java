/*
 * EJB home interface that clients use to obtain remote EventListener beans.
 */
package com.ibm.iif.adapter.serveradapter;

import javax.ejb.EJBHome;

public interface EventListenerHome extends EJBHome {
	
	public com.ibm.iif.adapter.serveradapter.EventListener create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
