/*
 * Cache entry for one property/instance pair registered with the server, holding its client and
 * server handles and the last time it was used. HSTSession's cleanup compares that time against
 * its inactivity limit.
 */
package com.ibm.iif.ims.adapt.hst;


public class HSTPayload {

	private String instance;
	private String property;
	private long serverHandle;
	private long clientHandle;
	private long lastAccessedTime;
	
	public long getClientHandle() {
		return clientHandle;
	}
	
	public void setClientHandle(long clientHandle) {
		this.clientHandle = clientHandle;
	}
	
	public String getInstance() {
		return instance;
	}
	
	public void setInstance(String instance) {
		this.instance = instance;
	}
	
	public String getProperty() {
		return property;
	}
	
	public void setProperty(String property) {
		this.property = property;
	}
	
	public long getServerHandle() {
		return serverHandle;
	}
	
	public void setServerHandle(long serverHandle) {
		this.serverHandle = serverHandle;
	}
	
	public long getLastAccessedTime() {
		return lastAccessedTime;
	}
	
	public void setLastAccessedTime(long lastAccessedTime) {
		this.lastAccessedTime = lastAccessedTime;
	}
	
	/**
	 * Joins property and instance with an underscore, so property "P" and instance "I" give "P_I".
	 * The lookup in getSetUpsData builds the same form.
	 */
	public String getKey()
	{
		return property+"_"+instance;
		
	}
}
