package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * A filter tree node: filter type 1 compares a property of a class with a value (data type is the GDA value type code), filter type 0 joins child nodes with the operator, -1 means no filter.
 */
public class FilterNodeDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private int filterType;
	private int operator;
	private String className;
	private String propertyName;
	private int dataType;
	private Object propertyValue;
	private FilterNodeDto[] fNodes;

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public Object getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(Object propertyValue) {
		this.propertyValue = propertyValue;
	}

	public FilterNodeDto[] getFNodes() {
		return fNodes;
	}

	public void setFNodes(FilterNodeDto[] fNodes) {
		this.fNodes = fNodes;
	}
}
