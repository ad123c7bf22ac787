/*
 * Stand-in for the home interface of the industrial framework's ModelMappingCache EJB.
 */
package com.ibm.frameworks.industrial.masa.cache;

import javax.ejb.EJBHome;

public interface ModelMappingCacheHome extends EJBHome {

	public ModelMappingCache create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
