package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;

/**
 * Data Transfer object that encapsulate one write request by one client:
 * the target instance (measure point), the property, the value type code
 * and the value text.
 */

public class WriteValueRequestDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String instanceURI;
	private String property;
	private int type;
	private String value;
	private boolean aysncUpdate = false;

	/**
	 * Gets the instance URI
	 * @return instance URI as string
	 */
	public String getInstanceURI() {
		return instanceURI;
	}

	/**
	 * Sets the instance URI
	 * @param instanceURI as string
	 */
	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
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

	/**
	 * Gets the value type code (3 string, 5 integer, 7 double)
	 * @return type code
	 */
	public int getType() {
		return type;
	}

	/**
	 * Sets the value type code
	 * @param type code
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Gets the value
	 * @return value as string
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value
	 * @param value as string
	 */
	public void setValue(String value) {
		this.value = value;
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

}
