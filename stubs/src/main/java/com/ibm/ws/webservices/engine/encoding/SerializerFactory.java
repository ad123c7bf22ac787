/*
 * Stand-in for the WebSphere web-services client engine: makes serializers for one registered type.
 */
package com.ibm.ws.webservices.engine.encoding;

public interface SerializerFactory extends javax.xml.rpc.encoding.SerializerFactory {
}
