/*
 * Creates web-service proxies for the two connector interfaces from an endpoint URL string,
 * through one shared, lazily created factory instance. Every call builds a new service locator and
 * port, so no proxy is cached or reused.
 */
package com.ibm.iif.adapter.serveradapter;

import MAAdapterLib.IIFMAHSDAAdapter;
import MAAdapterLib.IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpServiceLocator;
import MAAdapterLib.IIFMATSDAAdapter;
import MAAdapterLib.IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpServiceLocator;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * This class represents the factory for creating the concrete connector proxy.
 */
public class ConnectorFactory {

	/**
	 * Created by the first getConnectorFactory call and kept afterwards.
	 */
	private static ConnectorFactory factory = null;
	
	private ConnectorFactory() {}
	
	/**
	 * This method helps in returning the singleton instance of this class.
	 * 
	 * @return - The singleton instance of the connector factory
	 */
	public static ConnectorFactory getConnectorFactory() {
		// Only the first call constructs the factory; later calls return the same object.
		if (factory == null)
			factory = new ConnectorFactory();
		return factory;
	}
	
	/**
	 * This method creates the concrete connector implementation using
	 * the service end point of the connector.
	 * 
	 * @param endpointURL - service end point of the connector
	 * 
	 * @return - Stub of the concrete connector 
	 */
	public IIFMATSDAAdapter createConnectorProxy(String endpointURL) throws MalformedURLException, ServiceException  {
			// new URL throws MalformedURLException for a string with no known protocol, and the
			// locator's port lookup may throw ServiceException. Both pass straight to the caller.
			return new IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpServiceLocator().getIIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort(new URL(endpointURL));
	}

	/**
	 * Same as createConnectorProxy, but returns the HSDA port for current-value reads and writes.
	 */
	public IIFMAHSDAAdapter createHSDAConnectorProxy(String endpointURL) throws MalformedURLException, ServiceException  {
		return new IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpServiceLocator().getIIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort(new URL(endpointURL));
}
}
