/*
 * A plain bean holding the settings for one connector operation: column names for the timestamp,
 * tag and quality values, a where clause, a query, a JNDI name, credentials, a timestamp format
 * and timezone, and an array of measurement column details. Every accessor only reads or writes
 * its field, with no checks, so null or empty values pass through unchanged. The stub sends it as
 * the operationBo parameter through a bean serializer, and OperationBO_Deser fills it from XML.
 */
package com.ibm.iif.mediation;

public class OperationBO {
	private String timestampColumn;
	private String whereCls;
	/**
	 * Holds the array reference exactly as set; a caller changing the array later also changes
	 * what this bean holds.
	 */
	private MeaurementColumnDetails[] measurementColumnNames;
	private String jndiName;
	private String poiQuery;
	private String tagColumn;
	private String username;
	private String password;
	private String timestampFormat;
	private String timezone;
	private String qualityColumn;
	
	public String getTimestampColumn() {
		return timestampColumn;
	}
	public void setTimestampColumn(String timestampColumn) {
		this.timestampColumn = timestampColumn;
	}
	public String getWhereCls() {
		return whereCls;
	}
	public void setWhereCls(String whereCls) {
		this.whereCls = whereCls;
	}
	public MeaurementColumnDetails[] getMeasurementColumnNames() {
		return measurementColumnNames;
	}
	/**
	 * Stores the given array itself, not a copy; null is allowed and means the bean has no column
	 * details.
	 */
	public void setMeasurementColumnNames(
			MeaurementColumnDetails[] measurementColumnNames) {
		this.measurementColumnNames = measurementColumnNames;
	}
	public String getJndiName() {
		return jndiName;
	}
	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}
	public String getPoiQuery() {
		return poiQuery;
	}
	public void setPoiQuery(String poiQuery) {
		this.poiQuery = poiQuery;
	}
	public String getTagColumn() {
		return tagColumn;
	}
	public void setTagColumn(String tagColumn) {
		this.tagColumn = tagColumn;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getTimestampFormat() {
		return timestampFormat;
	}
	public void setTimestampFormat(String timestampFormat) {
		this.timestampFormat = timestampFormat;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public String getQualityColumn() {
		return qualityColumn;
	}
	public void setQualityColumn(String qualityColumn) {
		this.qualityColumn = qualityColumn;
	}
	
}
