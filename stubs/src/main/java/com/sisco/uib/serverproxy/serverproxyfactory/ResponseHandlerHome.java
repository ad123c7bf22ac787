/*
 * Stand-in for the home interface of the UIB server proxy library's ResponseHandler EJB.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import javax.ejb.EJBHome;

public interface ResponseHandlerHome extends EJBHome {

	public ResponseHandler create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
