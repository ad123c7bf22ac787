/*
 * Stand-in for the UIB server proxy library's ServerInfo: the description of one server adapter
 * (name, queue, UIB GUID, interface type, vendor and version) that the bus registers.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import java.io.Serializable;

public class ServerInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private String queueName;
	private String uibGUID;
	private String vendor;
	private InterfaceType interfaceType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getUibGUID() {
		return uibGUID;
	}

	public void setUibGUID(String uibGUID) {
		this.uibGUID = uibGUID;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public void setInterfaceType(InterfaceType interfaceType) {
		this.interfaceType = interfaceType;
	}

	public void setVersion(Version version) {
	}

	public String toString() {
		return name + " (" + description + ", " + vendor + ", " + interfaceType + ") on queue " + queueName;
	}
}
