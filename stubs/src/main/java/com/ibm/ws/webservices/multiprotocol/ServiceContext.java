/*
 * Stand-in for the WebSphere multi-protocol client: the context of a service locator.
 * Endpoint overrides (port name to address) are only set by a container; outside one there
 * are none and the locators use their default addresses.
 */
package com.ibm.ws.webservices.multiprotocol;

import java.util.Map;

public class ServiceContext {

	private Map overriddingEndpointURIs;

	public void setLocatorName(String locatorName) {
	}

	public Map getOverriddingEndpointURIs() {
		return overriddingEndpointURIs;
	}
}
