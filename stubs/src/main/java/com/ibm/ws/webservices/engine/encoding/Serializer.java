/*
 * Stand-in for the WebSphere web-services client engine: a serializer writes one value as an element.
 */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public interface Serializer extends javax.xml.rpc.encoding.Serializer {

	/** The one mechanism of this engine: text written through a SerializationContext, DOM read back. */
	String MECHANISM_TYPE = "DOM";

	void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException;
}
