/*
 * Stand-in for the industrial framework's JmsServiceIOVO: one named entry of a JMS message body
 * or of its properties.
 */
package com.ibm.frameworks.industrial.jmsservice.vo;

import java.io.Serializable;

public class JmsServiceIOVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setPrimitive(boolean primitive) {
	}
}
