/*
 * Stand-in for the WebSphere web-services client engine: deserializers for array types. Each
 * child element of the array element is read as one entry, through the item type's deserializer.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.TypeMapping;

public class ArrayDeserializerFactory extends BaseDeserializerFactory {

	private static final long serialVersionUID = 1L;

	public ArrayDeserializerFactory(Class javaType, QName xmlType, QName componentQName, QName componentType) {
		super(javaType, xmlType, componentQName, componentType);
	}

	protected Deserializer getDeserializer() {
		return new Deserializer() {
			private static final long serialVersionUID = 1L;

			public String getMechanismType() {
				return Serializer.MECHANISM_TYPE;
			}

			public Object deserialize(Element element, TypeMapping typeMapping) throws IOException {
				Class itemClass = javaType.getComponentType();
				javax.xml.rpc.encoding.DeserializerFactory df = typeMapping.getDeserializer(itemClass, componentType);
				List<Object> items = new ArrayList<Object>();
				for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
					if (node.getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					Element item = (Element) node;
					if ("true".equals(item.getAttributeNS(SerializationContext.XSI_NS, "nil"))) {
						items.add(null);
					} else if (df != null) {
						items.add(((Deserializer) df.getDeserializerAs(Serializer.MECHANISM_TYPE)).deserialize(item, typeMapping));
					} else if (itemClass == String.class) {
						items.add(item.getTextContent());
					} else {
						throw new IOException("No deserializer for items of " + componentType);
					}
				}
				Object array = Array.newInstance(itemClass, items.size());
				for (int i = 0; i < items.size(); i++) {
					Array.set(array, i, items.get(i));
				}
				return array;
			}
		};
	}
}
