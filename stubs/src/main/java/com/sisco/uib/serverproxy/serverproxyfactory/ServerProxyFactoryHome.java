/*
 * Stand-in for the home interface of the UIB server proxy library's ServerProxyFactory EJB.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import javax.ejb.EJBHome;

public interface ServerProxyFactoryHome extends EJBHome {

	public ServerProxyFactory create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
