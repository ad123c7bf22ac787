/*
 * Stand-in for the industrial framework's value object ConnectorInstanceVO: a connector instance: its service endpoint URL, and the
 * time zone ID and time format of its timestamp text.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class ConnectorInstanceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serviceEndpointURL;
	private String timeZone;
	private String timeFormat;

	public String getServiceEndpointURL() {
		return serviceEndpointURL;
	}

	public void setServiceEndpointURL(String serviceEndpointURL) {
		this.serviceEndpointURL = serviceEndpointURL;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}
}
