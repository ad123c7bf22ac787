package com.ibm.iif.adapter.serveradapter;

import com.sisco.uib.serverproxy.serverproxyfactory.ClientInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ResponseHandler;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This interface defines a set of methods belonging to the Server Adapter, where
 * the application-specific code has been hooked. Interaction between Server Adapter and
 * Server Proxy is governed by this interface.
 *
 */
public interface ServerAdapter extends EJBObject {
	
	/**
	 * This method is called by a server proxy when a new session must be opened 
	 * following an application request.
	 * This method has to be implemented by the application developer.
	 * 
	 * @param serverProxy The proxy that requested the operation
	 * @param sessionId Unique identifier of the session
	 * @param clientInfo The information about the originator of the request
	 */
	public void openSession(ServerProxy serverProxy, int sessionId, ClientInfo clientInfo)
	throws RemoteException;
	
	/**
	 * This method is called by a server proxy when a session must be closed.
	 * This method has to be implemented by the application developer.
	 * 
	 * @param serverProxy The proxy that requested the operation
	 * @param sessionId Identifier of the session
	 */
	public void closeSession(ServerProxy serverProxy, int sessionId) 
	throws RemoteException;
	
	/**
	 * This method is called by a server proxy in order to request a specified operation to the 
	 * server application.
	 * This method has to be implemented by the application developer.
	 * 
	 * @param serverProxy The proxy that requested the operation
	 * @param sessionId Identifier of the session
	 * @param sequenceNumber The sequence number of the request within the session.
	 * @param buffer The buffer containing the request
	 * @param bufferID A string identifying the kind of buffer received
	 */
	public void processRequest(ServerProxy serverProxy, int sessionId, int sequenceNumber,
			byte[] buffer, String bufferID)
	throws RemoteException;
	
	/**
	 * This method is called by a server proxy when a failure is detected.
	 * This method has to be implemented by the application developer.
	 * 
	 * @param serverProxy The proxy that requested the operation
	 * @param sessionId Identifier of the session
	 * @param buffer The buffer containing the error message
	 */
	public void processFault(ServerProxy serverProxy, int sessionId, 
			byte[] buffer)
	throws RemoteException;
	
	/**
	 * This method must be implemented by the application developer.
	 * It gives the application code the handler used to send the response related to a
	 * session.
	 * 
	 * @param responseHandler The handler to be used in order to send the application response, an instance
	 * of <code>com.sisco.uib.serverproxy.serverproxyfactory.ResponseHandler</code>.
	 */
	public void setResponseHandler(ResponseHandler responseHandler)
	throws RemoteException;
	
	/**
	 * This method returns the response handler in use.
	 * 
	 * @return The handler to be used in order to send the application response.
	 */
	public ResponseHandler getResponseHandler()
	throws RemoteException;

}
