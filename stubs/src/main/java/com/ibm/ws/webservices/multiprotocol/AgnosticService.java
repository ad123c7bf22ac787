/*
 * Stand-in for the WebSphere multi-protocol client: the base of generated service locators.
 * It is a client service of the web-services engine, and makes a locator's SOAP stubs by
 * reflection on the generated stub class's (URL, Service) constructor.
 */
package com.ibm.ws.webservices.multiprotocol;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

import com.ibm.ws.webservices.engine.client.Service;

public abstract class AgnosticService extends Service {

	protected ServiceContext context;

	/** The locators give their own service name. */
	protected AgnosticService(QName serviceName) {
		this.context = new ServiceContext();
	}

	protected AgnosticService(ServiceContext context) {
		this.context = context == null ? new ServiceContext() : context;
	}

	/** Makes the stub for a SOAP port; it shares this service's engine and type mappings. */
	protected Object getStub(String portName, String bindingNamespace, Class serviceEndpointInterface,
			String stubClassName, String address) throws ServiceException {
		try {
			Class stubClass = Class.forName(stubClassName, true, serviceEndpointInterface.getClassLoader());
			return stubClass.getConstructor(URL.class, javax.xml.rpc.Service.class).newInstance(new URL(address), this);
		} catch (Exception e) {
			throw new ServiceException("Cannot make the stub for port " + portName + " at " + address, e);
		}
	}

	public Call createCall(QName portName, String operationName, String inputName) throws ServiceException {
		throw new ServiceException("Dynamic calls are not supported");
	}
}
