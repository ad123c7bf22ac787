/*
 * Stand-in for the industrial framework's value object ClassPropertiesVO: one class-to-property pair, by resource ids.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class ClassPropertiesVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String classResourceID;
	private String propertiesResourceID;

	public String getClassResourceID() {
		return classResourceID;
	}

	public void setClassResourceID(String classResourceID) {
		this.classResourceID = classResourceID;
	}

	public String getPropertiesResourceID() {
		return propertiesResourceID;
	}

	public void setPropertiesResourceID(String propertiesResourceID) {
		this.propertiesResourceID = propertiesResourceID;
	}
}
