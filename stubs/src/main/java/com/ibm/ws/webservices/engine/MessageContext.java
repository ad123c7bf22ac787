/*
 * Stand-in for the WebSphere web-services client engine: the settings of one call.
 * A stub primes one per operation and clones it for each call.
 */
package com.ibm.ws.webservices.engine;

import java.util.HashMap;
import java.util.Map;

import com.ibm.ws.webservices.engine.description.OperationDesc;

public class MessageContext implements Cloneable {

	private OperationDesc operation;
	private boolean useSOAPAction;
	private String soapActionURI;
	private String encodingStyle = "";
	private Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * The engine argument is ignored in this stub, unlike the WebSphere engine's context, which
	 * keeps the engine it is created with.
	 */
	public MessageContext(WebServicesEngine engine) {
	}

	public void setOperation(OperationDesc operation) {
		this.operation = operation;
	}

	public OperationDesc getOperation() {
		return operation;
	}

	public void setUseSOAPAction(boolean useSOAPAction) {
		this.useSOAPAction = useSOAPAction;
	}

	public boolean useSOAPAction() {
		return useSOAPAction;
	}

	public void setSOAPActionURI(String soapActionURI) {
		this.soapActionURI = soapActionURI;
	}

	public String getSOAPActionURI() {
		return soapActionURI;
	}

	public void setEncodingStyle(String encodingStyle) {
		this.encodingStyle = encodingStyle;
	}

	public String getEncodingStyle() {
		return encodingStyle;
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public Object clone() throws CloneNotSupportedException {
		MessageContext copy = (MessageContext) super.clone();
		copy.properties = new HashMap<String, Object>(properties);
		return copy;
	}
}
