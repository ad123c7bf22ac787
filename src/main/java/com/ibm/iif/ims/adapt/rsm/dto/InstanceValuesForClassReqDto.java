/*
 * Asks for the instances of one class: the class name, the property names wanted from each
 * instance and a filter tree that narrows them.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Request for the instances of a class: the properties wanted and an optional filter.
 */
public class InstanceValuesForClassReqDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String className;
	private String[] propertyNames;
	/**
	 * Root of a FilterNodeDto tree, which stays null until set; a root of filter type -1 means no
	 * filter.
	 */
	private FilterNodeDto filterNodeDto;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}

	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}

	public FilterNodeDto getFilterNodeDto() {
		return filterNodeDto;
	}

	public void setFilterNodeDto(FilterNodeDto filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}
}
