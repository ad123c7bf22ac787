/*
 * Stand-in for the WebSphere web-services client engine: writes a bean as an element whose
 * children are its properties. With a TypeDesc the fields are written in its order and with its
 * names; without one, every property with a getter is written, in field order, as an unqualified
 * child named like the property. Null properties are left out unless the TypeDesc requires them.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

public class BeanSerializer implements Serializer {

	private static final long serialVersionUID = 1L;

	protected final Class javaType;
	protected final TypeDesc typeDesc;

	public BeanSerializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
		this.javaType = javaType;
		this.typeDesc = typeDesc;
	}

	public String getMechanismType() {
		return MECHANISM_TYPE;
	}

	public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
			throws IOException {
		context.startElement(name, addAttributes(attributes, value, context));
		addElements(value, context);
		context.endElement();
	}

	protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
			throws IOException {
		return attributes;
	}

	protected void addElements(Object value, SerializationContext context) throws IOException {
		if (typeDesc != null) {
			for (FieldDesc field : typeDesc.getFields()) {
				serializeChild(field.getXmlName(), null, read(value, getter(field.getFieldName())), field.getXmlType(),
						!field.isMinOccursIs0(), null, context);
			}
			return;
		}
		for (Field field : javaType.getDeclaredFields()) {
			Method getter = getter(field.getName());
			if (!Modifier.isStatic(field.getModifiers()) && getter != null) {
				serializeChild(QNameTable.createQName("", field.getName()), null, read(value, getter), null, false, null,
						context);
			}
		}
	}

	/**
	 * Writes one property through the serializer registered for the value's class, or else for
	 * xmlType. javaType is the declared type; the lookup does not need it.
	 */
	protected void serializeChild(QName name, Attributes attributes, Object value, QName xmlType, boolean nillable,
			Class javaType, SerializationContext context) throws IOException {
		context.serialize(name, attributes, value, xmlType, nillable);
	}

	private Method getter(String property) {
		String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				return javaType.getMethod(prefix + suffix);
			} catch (NoSuchMethodException e) {
				// try the next prefix
			}
		}
		return null;
	}

	private Object read(Object bean, Method getter) throws IOException {
		if (getter == null) {
			throw new IOException("No getter on " + javaType.getName());
		}
		try {
			return getter.invoke(bean);
		} catch (ReflectiveOperationException e) {
			throw new IOException("Cannot read " + getter.getName() + " of " + javaType.getName(), e);
		}
	}
}
