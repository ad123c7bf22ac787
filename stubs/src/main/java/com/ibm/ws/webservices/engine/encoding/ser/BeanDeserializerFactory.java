/*
 * Stand-in for the WebSphere web-services client engine: deserializers for bean types. A bean with a
 * generated {@code <bean>_Helper} gets the helper's deserializer; any other bean the generic one.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;

public class BeanDeserializerFactory extends BaseDeserializerFactory {

	private static final long serialVersionUID = 1L;

	public BeanDeserializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		super(javaType, xmlType, componentQName, componentType);
	}

	protected Deserializer getDeserializer() {
		Deserializer custom = (Deserializer) BaseSerializerFactory.callHelper(javaType, "getDeserializer",
				new Class[] { String.class, Class.class, QName.class }, Serializer.MECHANISM_TYPE, javaType, xmlType);
		if (custom != null) {
			return custom;
		}
		return new BeanDeserializer(javaType, xmlType,
				(TypeDesc) BaseSerializerFactory.callHelper(javaType, "getTypeDesc", new Class[0]));
	}
}
