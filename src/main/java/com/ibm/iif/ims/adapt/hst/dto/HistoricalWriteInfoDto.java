package com.ibm.iif.ims.adapt.hst.dto;

import java.util.Calendar;

public class HistoricalWriteInfoDto {

	private String instanceURI;
	private String property;
	private long opcQuality;
	private int type;
	private String value;
	private Calendar opcTimeStamp;

	/**
	 * @return the instanceURI
	 */
	public String getInstanceURI() {
		return instanceURI;
	}
	/**
	 * @param instanceURI the instanceURI to set
	 */
	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}
	/**
	 * @return the property
	 */
	public String getProperty() {
		return property;
	}
	/**
	 * @param property the property to set
	 */
	public void setProperty(String property) {
		this.property = property;
	}

	/**
	 * @return the opcQuality
	 */
	public long getOpcQuality() {
		return opcQuality;
	}
	/**
	 * @param opcQuality the opc Quality to set
	 */
	public void setOpcQuality(long opcQuality) {
		this.opcQuality = opcQuality;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the values to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the opcTimeStamp
	 */
	public Calendar getOpcTimeStamp() {
		return opcTimeStamp;
	}
	/**
	 * @param opcTimeStamp the opcTimeStamp to set
	 */
	public void setOpcTimeStamp(Calendar opcTimeStamp) {
		this.opcTimeStamp = opcTimeStamp;
	}

}
