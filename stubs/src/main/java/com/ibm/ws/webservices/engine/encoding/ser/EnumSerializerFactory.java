/*
 * Stand-in for the WebSphere web-services client engine: serializers for generated enumeration
 * classes. The value is written as its text.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;

public class EnumSerializerFactory extends BaseSerializerFactory {

	private static final long serialVersionUID = 1L;

	public EnumSerializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		super(javaType, xmlType, componentQName, componentType);
	}

	protected Serializer getSerializer() {
		return new Serializer() {
			private static final long serialVersionUID = 1L;

			public String getMechanismType() {
				return MECHANISM_TYPE;
			}

			public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
					throws IOException {
				context.simpleElement(name, attributes, value.toString());
			}
		};
	}
}
