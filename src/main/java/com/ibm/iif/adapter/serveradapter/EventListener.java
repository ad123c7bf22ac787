package com.ibm.iif.adapter.serveradapter;

import com.sisco.uib.serverproxy.serverproxyfactory.ClientInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The EventListener interface defines a set of methods which are invoked where certain events
 * occur (loss and restoration of connectivity, reception of registration responses,
 * exceptions, etc). These methods represent a simple extension (i.e. a means of
 * logging events) to the major extension point defined by the ServerAdapter interface.
 *
 */
public interface EventListener extends EJBObject {
	
	/**
	 * This method is invoked by a Server Proxy when the connection
	 * to a queue manager has been lost.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * @param queueManager The name of the queue manager
	 * 
	 */
	public void onQueueConnectionLost(ServerProxy serverProxy, String queueManager)
	throws RemoteException;

	/**
	 * This method is invoked by a Server Proxy instance when the connection
	 * to a queue manager has been restored.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * 
	 */
	public void onQueueConnectionRestored(ServerProxy serverProxy)
	throws RemoteException;
	
	/**
	 * This method is invoked by a Server Proxy instance when a server registration request
	 * has succeeded.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * 
	 */
	public void onServerRegistrationSucceeded(ServerProxy serverProxy)
	throws RemoteException;
	
	/**
	 * This method is invoked by a Server Proxy instance when a server registration request
	 * has failed.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * @param serverId The id of the server.
	 * 
	 */
	public void onServerRegistrationFailed(ServerProxy serverProxy, String serverId)
	throws RemoteException;

	/**
	 * This method is invoked by a Server Proxy instance when a client registration request
	 * has succeeded.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * @param clientInfo The client info.
	 * 
	 */
	public void onClientRegistrationSucceeded(ServerProxy serverProxy, ClientInfo clientInfo)
	throws RemoteException;
	
	/**
	 * This method is invoked by a Server Proxy instance when a client registration request
	 * has failed.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * @param clientInfo The client info.
	 * @param statusCode Status code indicating the result of the registration.
	 * 
	 */
	public void onClientRegistrationFailed(ServerProxy serverProxy, ClientInfo clientInfo,
			String statusCode) 
			throws RemoteException;
		
	/**
	 * This method is invoked by a Server Proxy instance when a client has been deregistered.
	 * The execution should be immediate.
	 * 
	 * @param serverProxy The server proxy source of the event.
	 * @param clientInfo The client info.
	 * 
	 */
	public void onClientDeregistered(ServerProxy serverProxy, ClientInfo clientInfo) 
			throws RemoteException;
		
	/**
     * This method is invoked by the Server Proxy when an exception occurs.
     * The method should return immediately.
     * 
     * @param serverProxy The server proxy source of the event.
     * @param operationName The operation invoked when the exception occurred.
     * 
     */
    public void onException(ServerProxy serverProxy, String operationName)
    throws RemoteException;

}
