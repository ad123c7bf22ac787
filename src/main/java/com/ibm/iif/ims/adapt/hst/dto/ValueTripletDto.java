package com.ibm.iif.ims.adapt.hst.dto;

import java.math.BigInteger;

public class ValueTripletDto{
	private Object value;
	private BigInteger OPCQuality;
	private String OPCTimeStamp;
	private int dataType;
	/**
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(Object value) {
		this.value = value;
	}
	/**
	 * @return the OPCQuality
	 */
	public BigInteger getOPCQuality() {
		return OPCQuality;
	}
	/**
	 * @param oPCQuality the OPCQuality to set
	 */
	public void setOPCQuality(BigInteger oPCQuality) {
		OPCQuality = oPCQuality;
	}
	/**
	 * @return the OPCTimeStamp
	 */
	public String getOPCTimeStamp() {
		return OPCTimeStamp;
	}
	/**
	 * @param oPCTimeStamp the OPCTimeStamp to set
	 */
	public void setOPCTimeStamp(String oPCTimeStamp) {
		OPCTimeStamp = oPCTimeStamp;
	}
	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
}
