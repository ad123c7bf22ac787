/*
 * Stand-in for the WebSphere web-services client engine: serializers for array types. An array
 * is written as an element holding one item element (componentQName) per entry.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;

public class ArraySerializerFactory extends BaseSerializerFactory {

	private static final long serialVersionUID = 1L;

	public ArraySerializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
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
				context.startElement(name, attributes);
				for (int i = 0; i < Array.getLength(value); i++) {
					context.serialize(componentQName, null, Array.get(value, i), componentType, true);
				}
				context.endElement();
			}
		};
	}
}
