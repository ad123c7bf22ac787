/*
 * Stand-in for the UIB server proxy library's ResponseHandler EJB (remote interface): a server
 * adapter answers each client request through it. The stand-in bean is
 * standin.UibBus.ResponseHandlerBean.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ResponseHandler extends EJBObject {

	public void onResponse(int sessionId, int requestId, byte[] response, String requestType) throws RemoteException;

	public void onFault(int sessionId, int requestId, String faultCode, String faultText, byte[] detail, String requestType)
			throws RemoteException;
}
