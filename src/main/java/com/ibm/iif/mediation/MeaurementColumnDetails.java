/*
 * Pairs a column name with its default value; both are plain strings, null until their setters are
 * called.
 */
package com.ibm.iif.mediation;

public class MeaurementColumnDetails {
	private String columnName;
	private String defaultValue;
	
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	
}
