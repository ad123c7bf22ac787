/*
 * Stand-in for the WebSphere web-services client engine: the base of the deserializer factories
 * that a stub registers in its type mapping.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.Serializer;

public abstract class BaseDeserializerFactory implements DeserializerFactory {

	private static final long serialVersionUID = 1L;

	protected final Class javaType;
	protected final QName xmlType;
	/** For arrays: the item XML type. For enumerations: the base type. */
	protected final QName componentType;

	protected BaseDeserializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		this.javaType = javaType;
		this.xmlType = xmlType;
		this.componentType = componentType;
	}

	public static DeserializerFactory createFactory(Class factoryClass, Class javaType, QName xmlType) {
		return createFactory(factoryClass, javaType, xmlType, null, null);
	}

	public static DeserializerFactory createFactory(Class factoryClass, Class javaType, QName xmlType,
			QName componentQName, QName componentType) {
		try {
			return (DeserializerFactory) factoryClass.getConstructor(Class.class, QName.class, QName.class, QName.class)
					.newInstance(javaType, xmlType, componentQName, componentType);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot make deserializer factory " + factoryClass.getName(), e);
		}
	}

	public Iterator getSupportedMechanismTypes() {
		return Collections.singleton(Serializer.MECHANISM_TYPE).iterator();
	}

	public javax.xml.rpc.encoding.Deserializer getDeserializerAs(String mechanismType) {
		if (!Serializer.MECHANISM_TYPE.equals(mechanismType)) {
			throw new javax.xml.rpc.JAXRPCException("Unsupported mechanism type " + mechanismType);
		}
		return getDeserializer();
	}

	protected abstract Deserializer getDeserializer();
}
