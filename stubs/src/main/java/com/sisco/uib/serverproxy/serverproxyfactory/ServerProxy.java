/*
 * Stand-in for the UIB server proxy library's ServerProxy: the bus-side handle of one registered
 * server adapter, passed to every ServerAdapter and EventListener call.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import java.io.Serializable;

public class ServerProxy implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ServerInfo serverInfo;

	public ServerProxy(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}

	public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public String toString() {
		return "ServerProxy[" + serverInfo + "]";
	}
}
