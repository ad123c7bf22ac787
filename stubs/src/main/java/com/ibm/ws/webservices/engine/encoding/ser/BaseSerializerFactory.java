/*
 * Stand-in for the WebSphere web-services client engine: the base of the serializer factories
 * that a stub registers in its type mapping.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;

public abstract class BaseSerializerFactory implements SerializerFactory {

	private static final long serialVersionUID = 1L;

	protected final Class javaType;
	protected final QName xmlType;
	/** For arrays: the item element name and the item XML type. For enumerations: the base type. */
	protected final QName componentQName;
	protected final QName componentType;

	protected BaseSerializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		this.javaType = javaType;
		this.xmlType = xmlType;
		this.componentQName = componentQName;
		this.componentType = componentType;
	}

	public static SerializerFactory createFactory(Class factoryClass, Class javaType, QName xmlType) {
		return createFactory(factoryClass, javaType, xmlType, null, null);
	}

	public static SerializerFactory createFactory(Class factoryClass, Class javaType, QName xmlType, QName componentQName,
			QName componentType) {
		try {
			return (SerializerFactory) factoryClass.getConstructor(Class.class, QName.class, QName.class, QName.class)
					.newInstance(javaType, xmlType, componentQName, componentType);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot make serializer factory " + factoryClass.getName(), e);
		}
	}

	public Iterator getSupportedMechanismTypes() {
		return Collections.singleton(Serializer.MECHANISM_TYPE).iterator();
	}

	public javax.xml.rpc.encoding.Serializer getSerializerAs(String mechanismType) {
		if (!Serializer.MECHANISM_TYPE.equals(mechanismType)) {
			throw new javax.xml.rpc.JAXRPCException("Unsupported mechanism type " + mechanismType);
		}
		return getSerializer();
	}

	protected abstract Serializer getSerializer();

	/** Calls a static method of the type's generated companion class {@code <type>_Helper}; null when there is none. */
	static Object callHelper(Class javaType, String method, Class[] parameterTypes, Object... args) {
		Class helper;
		try {
			helper = Class.forName(javaType.getName() + "_Helper", true, javaType.getClassLoader());
			return helper.getMethod(method, parameterTypes).invoke(null, args);
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot call " + javaType.getName() + "_Helper." + method, e);
		}
	}
}
