/*
 * Stand-in for the WebSphere web-services client engine: one bean field and its XML name and type.
 */
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

public abstract class FieldDesc {

	private String fieldName;
	private QName xmlName;
	private QName xmlType;
	private boolean minOccursIs0;

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setXmlName(QName xmlName) {
		this.xmlName = xmlName;
	}

	public QName getXmlName() {
		return xmlName;
	}

	public void setXmlType(QName xmlType) {
		this.xmlType = xmlType;
	}

	public QName getXmlType() {
		return xmlType;
	}

	public void setMinOccursIs0(boolean minOccursIs0) {
		this.minOccursIs0 = minOccursIs0;
	}

	public boolean isMinOccursIs0() {
		return minOccursIs0;
	}
}
