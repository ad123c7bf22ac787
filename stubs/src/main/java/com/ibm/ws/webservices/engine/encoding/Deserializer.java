/*
 * Stand-in for the WebSphere web-services client engine: a deserializer reads one value from an element.
 */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;

import org.w3c.dom.Element;

public interface Deserializer extends javax.xml.rpc.encoding.Deserializer {

	Object deserialize(Element element, TypeMapping typeMapping) throws IOException;
}
