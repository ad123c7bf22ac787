/*
 * Stand-in for the UIB server proxy library's ServerProxyFactory EJB (remote interface). The
 * stand-in bean is standin.UibBus.ServerProxyFactoryBean.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import com.ibm.iif.adapter.serveradapter.EventListener;
import com.ibm.iif.adapter.serveradapter.ServerAdapter;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ServerProxyFactory extends EJBObject {

	public void setUibConfiguration(UIBConfiguration configuration) throws RemoteException;

	public ServerProxy createServerProxy(ServerInfo serverInfo, ServerAdapter serverAdapter, EventListener eventListener)
			throws RemoteException;

	public void terminate(ServerInfo serverInfo) throws RemoteException;
}
