/*
 * Stand-in for the WebSphere web-services client engine: the client service a stub belongs to.
 * It owns the engine (and so the type mappings) and opens connections. It has no ports of its
 * own and offers no dynamic (DII) calls; generated locators supply their ports.
 */
package com.ibm.ws.webservices.engine.client;

import java.net.URL;
import java.rmi.Remote;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import com.ibm.ws.webservices.engine.WebServicesEngine;

public class Service implements javax.xml.rpc.Service {

	private final WebServicesEngine engine = new WebServicesEngine();

	public WebServicesEngine getEngine() {
		return engine;
	}

	public Connection getConnection(URL endpoint) {
		return new Connection(endpoint);
	}

	public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
		throw new ServiceException("No port " + portName);
	}

	public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
		throw new ServiceException("No port for " + serviceEndpointInterface);
	}

	public Call[] getCalls(QName portName) throws ServiceException {
		throw new ServiceException("Dynamic calls are not supported");
	}

	public Call createCall(QName portName) throws ServiceException {
		throw new ServiceException("Dynamic calls are not supported");
	}

	public Call createCall(QName portName, QName operationName) throws ServiceException {
		throw new ServiceException("Dynamic calls are not supported");
	}

	public Call createCall(QName portName, String operationName) throws ServiceException {
		throw new ServiceException("Dynamic calls are not supported");
	}

	public Call createCall() throws ServiceException {
		throw new ServiceException("Dynamic calls are not supported");
	}

	public QName getServiceName() {
		return null;
	}

	public Iterator getPorts() throws ServiceException {
		return Collections.emptyIterator();
	}

	public URL getWSDLDocumentLocation() {
		return null;
	}

	public TypeMappingRegistry getTypeMappingRegistry() {
		return null;
	}

	public HandlerRegistry getHandlerRegistry() {
		return null;
	}
}
