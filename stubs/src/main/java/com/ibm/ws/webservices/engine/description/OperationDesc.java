/*
 * Stand-in for the WebSphere web-services client engine: the description of one operation,
 * from which the engine builds the request and reads the reply.
 */
package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;

public class OperationDesc {

	private final QName elementQName;
	private final ParameterDesc[] parameters;
	private final ParameterDesc returnDesc;
	private final String soapAction;
	private final Map<String, Object> options = new HashMap<String, Object>();

	public OperationDesc(String name, QName elementQName, ParameterDesc[] parameters, ParameterDesc returnDesc,
			FaultDesc[] faults, String soapAction) {
		this.elementQName = elementQName;
		this.parameters = parameters;
		this.returnDesc = returnDesc;
		this.soapAction = soapAction;
	}

	public QName getElementQName() {
		return elementQName;
	}

	public ParameterDesc[] getParameters() {
		return parameters;
	}

	public ParameterDesc getReturnDesc() {
		return returnDesc;
	}

	public String getSoapAction() {
		return soapAction;
	}

	public void setOption(String key, Object value) {
		options.put(key, value);
	}

	/**
	 * This stub ignores style and use, which the engine's own OperationDesc records; requests are
	 * always written as document/literal wrapped.
	 */
	public void setStyle(Style style) {
	}

	public void setUse(Use use) {
	}
}
