package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;

/**
 * Data Transfer object for one sample of a measurement: value, OPC quality,
 * OPC time stamp, data type and unit of measurement.
 */

public class ValueTripletDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;
	private long opcQuality;
	private String opcTimeStamp;
	private int dataType;
	private String unitOfMeasurement;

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
	 * Gets the OPC quality
	 * @return OPC quality
	 */
	public long getOpcQuality() {
		return opcQuality;
	}

	/**
	 * Sets the OPC quality
	 * @param opcQuality
	 */
	public void setOpcQuality(long opcQuality) {
		this.opcQuality = opcQuality;
	}

	/**
	 * Gets the OPC time stamp
	 * @return time stamp as string
	 */
	public String getOpcTimeStamp() {
		return opcTimeStamp;
	}

	/**
	 * Sets the OPC time stamp
	 * @param opcTimeStamp as string
	 */
	public void setOpcTimeStamp(String opcTimeStamp) {
		this.opcTimeStamp = opcTimeStamp;
	}

	/**
	 * Gets the data type
	 * @return data type code
	 */
	public int getDataType() {
		return dataType;
	}

	/**
	 * Sets the data type
	 * @param dataType code
	 */
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	/**
	 * Gets the unit of measurement
	 * @return unit of measurement
	 */
	public String getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	/**
	 * Sets the unit of measurement
	 * @param unitOfMeasurement
	 */
	public void setUnitOfMeasurement(String unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

}
