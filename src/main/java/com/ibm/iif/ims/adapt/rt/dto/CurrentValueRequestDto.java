package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;

/**
 * Data Transfer object that encapsulate the current value (read) request 
 * by one client. The instance (measure point) and the property define
 * the requested info.
 */

public class CurrentValueRequestDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String instance;
    private String property;
    private boolean aysncUpdate = false;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * @return whether the request support is asynchronous 
	 */
	public boolean isAysncUpdate() {
		return aysncUpdate;
	}

	/**
	 * Sets if the request support is asynchronous
	 * @param aysncUpdate
	 */
	public void setAysncUpdate(boolean aysncUpdate) {
		this.aysncUpdate = aysncUpdate;
	}

	/**
	 * Gets the instance
	 * @return instance as string
	 */
	public String getInstance() {
		return instance;
	}
	
	/**
	 * Sets the instance
	 * @param instance as string
	 */
	public void setInstance(String instance) {
		this.instance = instance;
	}
	
	/**
	 * Get the property name
	 * @return property name
	 */
	public String getProperty() {
		return property;
	}
	
	/**
	 * Sets the property name
	 * @param property
	 */
	public void setProperty(String property) {
		this.property = property;
	}

}
