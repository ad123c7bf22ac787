/*
 * Stand-in for the UIB server proxy library's UIBConfiguration: how the server proxies reach the
 * bus (JMS connection factory, JNDI, credentials, registrar queue and timeouts).
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import java.io.Serializable;

public class UIBConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private String jmsConnectionFactory;
	private String jmsUserName;
	private String jmsPassword;
	private String jndiInitialContextFactory;
	private String jndiProviderUrl;
	private String uibRegistrarQueueName;
	private int requestTimeout;
	private int sessionHeartbeat;
	private int uibRegistrarRequestTimeout;

	public void setJmsConnectionFactory(String jmsConnectionFactory) {
		this.jmsConnectionFactory = jmsConnectionFactory;
	}

	public void setJmsUserName(String jmsUserName) {
		this.jmsUserName = jmsUserName;
	}

	public void setJmsPassword(String jmsPassword) {
		this.jmsPassword = jmsPassword;
	}

	public String getJmsPassword() {
		return jmsPassword;
	}

	public void setJndiInitialContextFactory(String jndiInitialContextFactory) {
		this.jndiInitialContextFactory = jndiInitialContextFactory;
	}

	public void setJndiProviderUrl(String jndiProviderUrl) {
		this.jndiProviderUrl = jndiProviderUrl;
	}

	public void setUibRegistrarQueueName(String uibRegistrarQueueName) {
		this.uibRegistrarQueueName = uibRegistrarQueueName;
	}

	public void setRequestTimeout(int requestTimeout) {
		this.requestTimeout = requestTimeout;
	}

	public void setSessionHeartbeat(int sessionHeartbeat) {
		this.sessionHeartbeat = sessionHeartbeat;
	}

	public void setUibRegistrarRequestTimeout(int uibRegistrarRequestTimeout) {
		this.uibRegistrarRequestTimeout = uibRegistrarRequestTimeout;
	}

	/** The password is left out. */
	public String toString() {
		return "factory " + jmsConnectionFactory + ", user " + jmsUserName + ", JNDI " + jndiInitialContextFactory + " at "
				+ jndiProviderUrl + ", registrar " + uibRegistrarQueueName + ", timeouts " + requestTimeout + "/"
				+ uibRegistrarRequestTimeout + " ms, heartbeat " + sessionHeartbeat;
	}
}
