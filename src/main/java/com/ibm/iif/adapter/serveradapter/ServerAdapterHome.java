/*
 * EJB home interface that clients use to obtain remote ServerAdapter beans.
 */
package com.ibm.iif.adapter.serveradapter;

import javax.ejb.EJBHome;

public interface ServerAdapterHome extends EJBHome {
	
	public com.ibm.iif.adapter.serveradapter.ServerAdapter create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
