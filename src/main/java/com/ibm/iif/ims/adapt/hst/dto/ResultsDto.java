package com.ibm.iif.ims.adapt.hst.dto;

public class ResultsDto {
	private ValueTripletDto[] value;
	private boolean moreFollows;	
	private long aggregateID;
	private String instance;
	private String property;
	/**
	 * @return the moreFollows
	 */
	public boolean getMoreFollows() {
		return moreFollows;
	}
	/**
	 * @param moreFollows the moreFollows to set
	 */
	public void setMoreFollows(boolean moreFollows) {
		this.moreFollows = moreFollows;
	}
	/**
	 * @return the value
	 */
	public ValueTripletDto[] getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(ValueTripletDto[] value) {
		this.value = value;
	}
	

	public long getAggregateID() {
		return aggregateID;
	}
	public void setAggregateID(long aggregateID) {
		this.aggregateID = aggregateID;
	}
	/**
	 * @return the instance
	 */
	public String getInstance() {
		return instance;
	}
	/**
	 * @param instance the instance to set
	 */
	public void setInstance(String instance) {
		this.instance = instance;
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
}
