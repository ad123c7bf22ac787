/*
 * Handles the create call: builds a ServerInfo describing the adapter from request parameters,
 * looks up the server adapter, event listener and server proxy factory services, and asks the
 * factory to create a proxy that joins them. Before creation, any UIBConfiguration that
 * DataAccessServiceFacade returns is applied to the factory. Parameter names come from
 * PropertyLoader keys. The caller receives only a Boolean: false if any lookup or creation step
 * throws, true otherwise, while the created proxy is only logged.
 */
package com.ibm.iif.adapter.controller;

import com.ibm.iif.adapter.serveradapter.DataAccessServiceFacade;
import com.ibm.iif.adapter.serveradapter.EventListener;
import com.ibm.iif.adapter.serveradapter.ServerAdapter;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.sisco.uib.serverproxy.serverproxyfactory.InterfaceType;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxyFactory;
import com.sisco.uib.serverproxy.serverproxyfactory.UIBConfiguration;
import com.sisco.uib.serverproxy.serverproxyfactory.Version;

import java.util.Map;
import java.util.logging.Logger;

public class CreateServerAdapterHandler extends AdapterHandler {
	
	private static final Logger m_log = 
		Logger.getLogger(CreateServerAdapterHandler.class.getName());

	@Override
	public Object handleRequest(Map<String, String[]> paramsMap) {

		boolean status = true;
		m_log.info("Handling request for Create Server Adapter");
		PropertyLoader props = new PropertyLoader(); 

		// Each parameter must be present and the three version parts numeric; otherwise
		// NullPointerException or NumberFormatException escapes before the try, and the servlet
		// reports an error instead of false.
		String adapterName = paramsMap.get(props.getString("serverinfo.adaptername"))[0];
		String adapterDesc = paramsMap.get(props.getString("serverinfo.adapterdesc"))[0];
		String adapterType = paramsMap.get(props.getString("serverinfo.adaptertype"))[0];
		String uniqueId = paramsMap.get(props.getString("serverinfo.uniqueid"))[0];
		String vendor = paramsMap.get(props.getString("serverinfo.vendor"))[0];
		String versionMajor = paramsMap.get(props.getString("serverinfo.version.major"))[0];
		String versionMinor = paramsMap.get(props.getString("serverinfo.version.minor"))[0];
		String versionSubminor = paramsMap.get(props.getString("serverinfo.version.subminor"))[0];
		String queueName = paramsMap.get(props.getString("serverinfo.queuename"))[0];
		String adapterId = paramsMap.get(props.getString("serveradapter.adapterid"))[0];
		
		ServerInfo server = new ServerInfo();
		
		server.setDescription(adapterDesc);
		// The type is compared case-insensitively with the configured HSDA and TSDA values; any
		// other value leaves the interface type unset on the ServerInfo.
		if(adapterType.equalsIgnoreCase(props.getString("serverinfo.adaptertype.hsda"))){
		
			server.setInterfaceType(InterfaceType.HSDA);
		} 
		else if (adapterType.equalsIgnoreCase(props.getString("serverinfo.adaptertype.tsda"))) {
			
			server.setInterfaceType(InterfaceType.TSDA);
		}
		server.setName(adapterName);
		server.setQueueName(queueName);
		server.setUibGUID(uniqueId);
		server.setVendor(vendor);
		
		Version serverVersion = new Version();
		// For example, version parts 2, 1 and 0 become a Version with major 2, minor 1 and
		// subminor 0.
		serverVersion.setMajor(Integer.parseInt(versionMajor)); 
		serverVersion.setMinor(Integer.parseInt(versionMinor));
		serverVersion.setSubminor(Integer.parseInt(versionSubminor));
		server.setVersion(serverVersion);
		
		ServerAdapter serverAdapter = null;
		EventListener eventListener = null; 
		ServerProxy serverProxy = null;
		
		ServiceLocator serviceLocator = new ServiceLocator();

		try {
			// The adapter and listener are looked up before the factory, so if either lookup
			// throws, proxy creation is skipped and false is returned.
			serverAdapter = (ServerAdapter) 
				serviceLocator.createServiceObject(props.getServerAdapterServiceJNDI(), 
					props.getServerAdapterServiceHome());

			eventListener = (EventListener) 
				serviceLocator.createServiceObject(props.getEventListenerServiceJNDI(), 
					props.getEventListenerServiceHome());

			ServerProxyFactory serverProxyFactory = 
				(ServerProxyFactory)new ServiceLocator().createServiceObject(
						props.getServerProxyFactoryServiceJNDI(),
						props.getServerProxyFactoryServiceHome());
			
			// A configuration from the facade replaces the factory's current one; when the facade
			// returns null the factory keeps what it had.
			UIBConfiguration configuration = new DataAccessServiceFacade().getUIBConfiguration();
			if(configuration != null){

				serverProxyFactory.setUibConfiguration(configuration);
			}
			// The proxy is given the adapter and listener found above; the returned reference is
			// kept only for the log line below.
			serverProxy = serverProxyFactory.createServerProxy(server, serverAdapter, 
					eventListener);
			
		}
		catch(Exception exception) {

			m_log.severe(exception.getMessage());
			status = false;
		}
		
		m_log.info("Exiting from the Create Server Adapter request. " +
				"Returning ServerProxy :" + serverProxy);

		return status;
	}

}
