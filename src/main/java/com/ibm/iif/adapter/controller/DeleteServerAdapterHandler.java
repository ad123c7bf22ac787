/*
 * Handles the delete call: terminates the server proxy identified by queue name and GUID through
 * the factory from ServiceLocator, then removes the adapter's cached subscriptions.
 * DataAccessServiceFacade maps the GUID to a numeric adapter ID, and that ID selects what
 * SubscriptionCacheFactory purges. Returns Boolean true unless the lookup or termination throws.
 */
package com.ibm.iif.adapter.controller;

import com.ibm.iif.adapter.exception.DataAccessServiceException;
import com.ibm.iif.adapter.serveradapter.DataAccessServiceFacade;
import com.ibm.iif.adapter.serveradapter.SubscriptionCacheFactory;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxyFactory;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class DeleteServerAdapterHandler extends AdapterHandler {
	
	private static final Logger m_log = 
		Logger.getLogger(DeleteServerAdapterHandler.class.getName());

	@Override
	public Object handleRequest(Map<String, String[]> paramsMap) {

		// Fetch the parameters from the request, terminate the server proxy for
		// this ServerAdapter instance and purge its cached subscriptions.

		boolean status = true;
		m_log.info("Handling request for Deleting Server Adapter");
		PropertyLoader props = new PropertyLoader(); 
		
		// Both parameters are required; a missing one throws NullPointerException before the try,
		// and the servlet turns it into an error response.
		String uniqueId = paramsMap.get(props.getString("serverinfo.uniqueid"))[0];
		String queueName = paramsMap.get(props.getString("serverinfo.queuename"))[0];
		
		// Only queue name and GUID are set, and these are all that termination is given to
		// identify the proxy.
		ServerInfo server = new ServerInfo();
		server.setQueueName(queueName);
		server.setUibGUID(uniqueId);

		try {
			ServerProxyFactory serverProxyFactory = 
				(ServerProxyFactory)new ServiceLocator().createServiceObject(props.getServerProxyFactoryServiceJNDI(),
					props.getServerProxyFactoryServiceHome());

			// Termination comes first; if it throws, control jumps to the outer catches and no
			// subscriptions are purged.
			serverProxyFactory.terminate(server);
			// Purge the subscriptions associated with the GUID
			try {

				// A failure to resolve the adapter ID is logged but leaves status unchanged, so
				// the call can report true while cached subscriptions remain.
				DataAccessServiceFacade dasFacade = new DataAccessServiceFacade();			
				long guid = dasFacade.getAdapterId(uniqueId);
				SubscriptionCacheFactory factory = SubscriptionCacheFactory.getFactory();
				// Exceptions thrown here that are not DataAccessServiceException fall through to
				// the outer catches and set status to false.
				factory.purgeFactory(guid, -1);
			}
			catch (DataAccessServiceException exception) {

				m_log.severe(exception.getMessage());
				m_log.severe("Exception while retrieving the Adapter ID. " +
				"Subscriptions could not be removed");
			}
		} 
		catch (ClassCastException exception) {

			// Every catch below logs the message and sets false, and the final Exception catch
			// covers any type not listed, so no exception thrown inside the try leaves this
			// method.
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (SecurityException exception) {

			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (IllegalArgumentException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (NamingException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (ClassNotFoundException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (NoSuchMethodException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (IllegalAccessException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (InvocationTargetException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		} 
		catch (RemoteException exception) {
			
			m_log.severe(exception.getMessage());
			status = false;
		}
		catch(Exception exception) {

			m_log.severe(exception.getMessage());
			status = false;
		}
		m_log.info("Exiting delete server adapter handler");
		return status;
	}

}
