/*
 * Stand-in for the WebSphere web-services client engine: serializers for bean types. A bean with a
 * generated {@code <bean>_Helper} gets the helper's serializer; any other bean the generic one.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import javax.xml.namespace.QName;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Serializer;

public class BeanSerializerFactory extends BaseSerializerFactory {

	private static final long serialVersionUID = 1L;

	public BeanSerializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		super(javaType, xmlType, componentQName, componentType);
	}

	protected Serializer getSerializer() {
		Serializer custom = (Serializer) callHelper(javaType, "getSerializer",
				new Class[] { String.class, Class.class, QName.class }, Serializer.MECHANISM_TYPE, javaType, xmlType);
		if (custom != null) {
			return custom;
		}
		return new BeanSerializer(javaType, xmlType, (TypeDesc) callHelper(javaType, "getTypeDesc", new Class[0]));
	}
}
