/*
 * Stand-in for the WebSphere web-services client engine: deserializers for generated enumeration
 * classes. The text is turned into the constant by the class's static fromString; a text that names
 * no constant fails the call.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.TypeMapping;

public class EnumDeserializerFactory extends BaseDeserializerFactory {

	private static final long serialVersionUID = 1L;

	public EnumDeserializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		super(javaType, xmlType, componentQName, componentType);
	}

	protected Deserializer getDeserializer() {
		return new Deserializer() {
			private static final long serialVersionUID = 1L;

			public String getMechanismType() {
				return Serializer.MECHANISM_TYPE;
			}

			public Object deserialize(Element element, TypeMapping typeMapping) throws IOException {
				String text = element.getTextContent().trim();
				try {
					return javaType.getMethod("fromString", String.class).invoke(null, text);
				} catch (InvocationTargetException e) {
					throw new IOException("'" + text + "' is no value of " + xmlType, e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new IOException("Cannot read " + javaType.getName(), e);
				}
			}
		};
	}
}
