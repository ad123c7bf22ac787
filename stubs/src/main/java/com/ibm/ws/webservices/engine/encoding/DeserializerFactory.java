/*
 * Stand-in for the WebSphere web-services client engine: makes deserializers for one registered type.
 */
package com.ibm.ws.webservices.engine.encoding;

public interface DeserializerFactory extends javax.xml.rpc.encoding.DeserializerFactory {
}
