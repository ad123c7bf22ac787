/*
 * Handles the configure call: reads message-bus connection settings from the request, decodes the
 * password, copies everything into a UIBConfiguration and pushes it into the server proxy factory
 * found through ServiceLocator. The request parameter names are not fixed in the code; each comes
 * from PropertyLoader under a uib.* key. The result is Boolean true, or false when the factory
 * lookup or update throws.
 */
package com.ibm.iif.adapter.controller;

import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxyFactory;
import com.sisco.uib.serverproxy.serverproxyfactory.UIBConfiguration;

import java.util.Map;
import java.util.logging.Logger;

public class ConfigureUIBHandler extends AdapterHandler {

	private static final Logger m_log = Logger.getLogger(ConfigureUIBHandler.class.getName());

	@Override
	public Object handleRequest(Map<String, String[]> paramsMap) {

		// Builds a UIBConfiguration from the request parameters and hands it
		// to the server proxy factory.

		m_log.info("Handling request for configure UIB");
		boolean status = true;
		// Supplies the parameter names read below as well as the JNDI name and home of the
		// factory.
		PropertyLoader props = new PropertyLoader(); 


		// Every parameter is required: for a missing one get returns null and the [0] index throws
		// NullPointerException outside the try, so it reaches the servlet instead of producing
		// false.
		String connectionFactory = paramsMap.get(props.getString("uib.connectionfactory"))[0];		
		String initalContextFactory = paramsMap.get(props.getString("uib.initialcontextfactory"))[0];		
		String providerURL = paramsMap.get(props.getString("uib.providerurl"))[0];
		String userName = paramsMap.get(props.getString("uib.username"))[0];
		String pwd = paramsMap.get(props.getString("uib.password"))[0];
		// Only a non-blank password is Base64-decoded; if decoding fails, decodeString returns
		// null and the configuration gets a null password.
		if ( pwd != null )
			if (pwd.trim().length() > 0)
				pwd = JViewsEncodeString.decodeString(pwd);
		String registrarQname = paramsMap.get(props.getString("uib.registrarQname"))[0];		
		String requestTimeout = paramsMap.get(props.getString("uib.requesttimeout"))[0];		
		String registrarRequestTimeout = paramsMap.get(props.getString("uib.registrarrequesttimeout"))[0];		
		String sessionHeartbeat = paramsMap.get(props.getString("uib.sessionheartbeat"))[0];		

		UIBConfiguration uibConfiguration = new UIBConfiguration();

		uibConfiguration.setJmsConnectionFactory(connectionFactory);
		uibConfiguration.setJmsPassword(pwd);
		uibConfiguration.setJmsUserName(userName);
		uibConfiguration.setJndiInitialContextFactory(initalContextFactory);
		uibConfiguration.setJndiProviderUrl(providerURL);
		// The three timing values must be decimal integers; anything else throws
		// NumberFormatException, which is also not caught here.
		uibConfiguration.setRequestTimeout(Integer.parseInt(requestTimeout));
		uibConfiguration.setSessionHeartbeat(Integer.parseInt(sessionHeartbeat));
		uibConfiguration.setUibRegistrarQueueName(registrarQname);
		uibConfiguration.setUibRegistrarRequestTimeout(Integer.parseInt(registrarRequestTimeout));

		try{

			ServerProxyFactory serverProxyFactory = 
				(ServerProxyFactory)new ServiceLocator().createServiceObject(props.getServerProxyFactoryServiceJNDI(),props.getServerProxyFactoryServiceHome());			
			serverProxyFactory.setUibConfiguration(uibConfiguration);
		}
		catch(Exception e) {

			m_log.severe(e.getMessage());
			status = false;
		}
		
		m_log.info("Exiting configure UIB request. Status:" + status);
		return status;
	}
}
