/*
 * Stand-in for the WebSphere web-services client engine: reads a bean from an element. The engine
 * creates the value, offers each attribute and child element to the try* hooks under its shared
 * QName (see QNameTable), and returns the value. A child whose TypeDesc field has a registered XML
 * type is read through that type's deserializer and offered as an object; any other as its text.
 * Generated subclasses override the hooks; the ones here set the bean property of the same name.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.xml.namespace.QName;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.TypeMapping;
import com.ibm.ws.webservices.engine.utils.QNameTable;

public class BeanDeserializer implements Deserializer {

	private static final long serialVersionUID = 1L;

	protected final Class javaType;
	protected final TypeDesc typeDesc;
	protected Object value;

	public BeanDeserializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
		this.javaType = javaType;
		this.typeDesc = typeDesc;
	}

	public String getMechanismType() {
		return Serializer.MECHANISM_TYPE;
	}

	public void createValue() {
		try {
			value = javaType.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + javaType.getName(), e);
		}
	}

	protected boolean tryAttributeSetFromString(QName qName, String strValue) {
		return false;
	}

	protected boolean tryElementSetFromString(QName qName, String strValue) {
		return setProperty(qName, strValue);
	}

	protected boolean tryElementSetFromObject(QName qName, Object objValue) {
		return setProperty(qName, objValue);
	}

	public Object deserialize(Element element, TypeMapping typeMapping) throws IOException {
		createValue();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			String ns = attribute.getNamespaceURI() == null ? "" : attribute.getNamespaceURI();
			if (!ns.equals("http://www.w3.org/2000/xmlns/") && !ns.equals(SerializationContext.XSI_NS)) {
				tryAttributeSetFromString(QNameTable.createQName(ns, attribute.getLocalName()), attribute.getValue());
			}
		}
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element child = (Element) node;
			QName qName = QNameTable.createQName(child.getNamespaceURI(), child.getLocalName());
			if ("true".equals(child.getAttributeNS(SerializationContext.XSI_NS, "nil"))) {
				tryElementSetFromObject(qName, null);
				continue;
			}
			FieldDesc field = typeDesc == null ? null : typeDesc.getFieldByXmlName(qName);
			javax.xml.rpc.encoding.DeserializerFactory df = field == null || field.getXmlType() == null ? null
					: typeMapping.getDeserializer(null, field.getXmlType());
			if (df != null) {
				Deserializer deserializer = (Deserializer) df.getDeserializerAs(Serializer.MECHANISM_TYPE);
				tryElementSetFromObject(qName, deserializer.deserialize(child, typeMapping));
			} else {
				tryElementSetFromString(qName, child.getTextContent());
			}
		}
		return value;
	}

	private boolean setProperty(QName qName, Object propertyValue) {
		FieldDesc field = typeDesc == null ? null : typeDesc.getFieldByXmlName(qName);
		String property = field == null ? qName.getLocalPart() : field.getFieldName();
		String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (Method method : javaType.getMethods()) {
			if (method.getName().equals(setter) && method.getParameterCount() == 1
					&& (propertyValue == null ? !method.getParameterTypes()[0].isPrimitive()
							: method.getParameterTypes()[0].isInstance(propertyValue))) {
				try {
					method.invoke(value, propertyValue);
					return true;
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot call " + setter + " on " + javaType.getName(), e);
				}
			}
		}
		return false;
	}
}
