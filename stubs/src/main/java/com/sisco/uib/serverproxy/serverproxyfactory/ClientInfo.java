/*
 * Stand-in for the UIB server proxy library's ClientInfo: the description of a bus client that
 * opens a session with a server adapter.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import java.io.Serializable;

public class ClientInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private String vendor;
	private Version version;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}
}
