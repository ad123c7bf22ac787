/*
 * Stand-in for the WebSphere web-services client engine: the element layout of a bean type,
 * in the order its fields are added.
 */
package com.ibm.ws.webservices.engine.description;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class TypeDesc {

	private final List<FieldDesc> fields = new ArrayList<FieldDesc>();
	private final Map<String, String> options = new HashMap<String, String>();

	public TypeDesc(Class javaType) {
	}

	public void setOption(String key, String value) {
		options.put(key, value);
	}

	public void addFieldDesc(FieldDesc field) {
		fields.add(field);
	}

	public List<FieldDesc> getFields() {
		return fields;
	}

	public FieldDesc getFieldByXmlName(QName xmlName) {
		for (FieldDesc field : fields) {
			if (field.getXmlName().equals(xmlName)) {
				return field;
			}
		}
		return null;
	}
}
