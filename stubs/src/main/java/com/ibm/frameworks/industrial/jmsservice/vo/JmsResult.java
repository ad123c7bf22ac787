/*
 * Stand-in for the industrial framework's JmsResult: the outcome of one publish, the JMS
 * message id of the sent message.
 */
package com.ibm.frameworks.industrial.jmsservice.vo;

import java.io.Serializable;

public class JmsResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String messageId;

	public JmsResult(String messageId) {
		this.messageId = messageId;
	}

	public String toString() {
		return messageId;
	}
}
