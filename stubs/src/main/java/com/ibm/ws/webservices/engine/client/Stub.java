/*
 * Stand-in for the WebSphere web-services client engine: the base of generated client stubs.
 * Stub.Invoke runs one document/literal wrapped call: it writes the operation's wrapper element
 * with one child per input parameter, named as its ParameterDesc gives it (through the stub's type mapping),
 * posts it with the SOAPAction, turns a SOAP fault into a WebServicesFault, and reads the return
 * value back through the registered deserializers.
 */
package com.ibm.ws.webservices.engine.client;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesEngine;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.TypeMapping;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

public abstract class Stub implements javax.xml.rpc.Stub {

	protected javax.xml.rpc.Service service;
	protected WebServicesEngine engine;
	protected MessageContext[] messageContexts;
	protected URL cachedEndpoint;
	protected Connection connection;

	private final Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * Any property name other than the endpoint address is stored without a check in this stub,
	 * whereas the JAX-RPC Stub contract has _setProperty and _getProperty throw JAXRPCException
	 * for an unsupported name or a value of the wrong type; here a non-String endpoint value fails
	 * with ClassCastException instead.
	 */
	public void _setProperty(String name, Object value) {
		if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
			try {
				cachedEndpoint = value == null ? null : new URL((String) value);
			} catch (MalformedURLException e) {
				throw new JAXRPCException("Bad endpoint address " + value, e);
			}
			connection = cachedEndpoint == null ? null : ((Service) service).getConnection(cachedEndpoint);
		} else {
			properties.put(name, value);
		}
	}

	public Object _getProperty(String name) {
		if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
			return cachedEndpoint == null ? null : cachedEndpoint.toString();
		}
		return properties.get(name);
	}

	public Iterator _getPropertyNames() {
		List<String> names = new ArrayList<String>(properties.keySet());
		names.add(ENDPOINT_ADDRESS_PROPERTY);
		return names.iterator();
	}

	public void setPortName(String portName) {
	}

	public TypeMapping getTypeMapping(String encodingStyle) {
		return engine.getTypeMapping(encodingStyle);
	}

	/** Copies the stub's properties into a newly made message context. */
	protected void primeMessageContext(MessageContext mc) {
		for (Map.Entry<String, Object> property : properties.entrySet()) {
			mc.setProperty(property.getKey(), property.getValue());
		}
	}

	/** Converts a value read back to the wanted class: a list becomes an array of it. */
	protected Object convert(Object value, Class type) {
		if (value instanceof List && type.isArray()) {
			List list = (List) value;
			Object array = Array.newInstance(type.getComponentType(), list.size());
			for (int i = 0; i < list.size(); i++) {
				Array.set(array, i, list.get(i));
			}
			return array;
		}
		return type.cast(value);
	}

	public static class Invoke {

		private static final QName ENVELOPE = new QName(Connection.SOAP_ENV_NS, "Envelope");
		private static final QName BODY = new QName(Connection.SOAP_ENV_NS, "Body");

		private final Stub stub;
		private final Connection connection;
		private final MessageContext mc;
		private final Object[] parameters;

		public Invoke(Stub stub, Connection connection, MessageContext mc, Object[] parameters) {
			this.stub = stub;
			this.connection = connection;
			this.mc = mc;
			this.parameters = parameters;
		}

		/** Runs the call and returns the return value (if the operation has one) as a ParamValue. */
		public Vector invoke() throws WebServicesFault {
			OperationDesc operation = mc.getOperation();
			TypeMapping typeMapping = stub.getTypeMapping(mc.getEncodingStyle());
			SerializationContext context = new SerializationContext(typeMapping,
					Boolean.TRUE.equals(mc.getProperty("send_type_attr")));
			try {
				context.startElement(ENVELOPE, null);
				context.startElement(BODY, null);
				context.startElement(operation.getElementQName(), null);
				int next = 0;
				for (ParameterDesc parameter : operation.getParameters()) {
					if (parameter.getMode() != ParameterDesc.OUT) {
						context.serialize(parameter.getName(), null, parameters[next++], parameter.getXmlType(),
								parameter.isNillable());
					}
				}
				context.endElement();
				context.endElement();
				context.endElement();
			} catch (IOException | RuntimeException e) {
				throw WebServicesFault.makeFault(e);
			}
			String soapAction = null;
			if (mc.useSOAPAction()) {
				soapAction = mc.getSOAPActionURI() != null ? mc.getSOAPActionURI() : operation.getSoapAction();
			}
			Document reply = connection.send(soapAction, context.toString());
			Element wrapper = firstChild(firstChild(reply.getDocumentElement(), BODY), null);
			if (wrapper != null && Connection.SOAP_ENV_NS.equals(wrapper.getNamespaceURI())
					&& "Fault".equals(wrapper.getLocalName())) {
				throw new WebServicesFault(text(firstChild(wrapper, new QName("", "faultstring"))));
			}
			Vector<ParamValue> values = new Vector<ParamValue>();
			ParameterDesc returnDesc = operation.getReturnDesc();
			if (returnDesc == null || returnDesc.getJavaType() == void.class || wrapper == null) {
				return values;
			}
			Element result = firstChild(wrapper, returnDesc.getName());
			if (result == null) {
				return values;
			}
			Object value = null;
			if (!"true".equals(result.getAttributeNS(SerializationContext.XSI_NS, "nil"))) {
				javax.xml.rpc.encoding.DeserializerFactory df = typeMapping.getDeserializer(null, returnDesc.getXmlType());
				try {
					value = df == null ? result.getTextContent()
							: ((Deserializer) df.getDeserializerAs(Serializer.MECHANISM_TYPE)).deserialize(result, typeMapping);
				} catch (IOException | RuntimeException e) {
					throw WebServicesFault.makeFault(e);
				}
			}
			values.add(new ParamValue(value));
			return values;
		}

		/** The first child element with the given name, or the first child element when name is null. */
		private static Element firstChild(Element parent, QName name) {
			if (parent == null) {
				return null;
			}
			for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node.getNodeType() == Node.ELEMENT_NODE && (name == null
						|| (name.getLocalPart().equals(node.getLocalName())
								&& name.getNamespaceURI().equals(node.getNamespaceURI() == null ? "" : node.getNamespaceURI())))) {
					return (Element) node;
				}
			}
			return null;
		}

		private static String text(Element element) {
			return element == null ? null : element.getTextContent().trim();
		}
	}
}
