package com.ibm.iif.ims.adapt.hst.dto;

public class HistoricalInformationRequestDto{
	private String property;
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

	private String instance;
	private long[] aggregateIDs = new long[0];
	private long interval;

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
	 * @return a String 
	 */
	public String getKey() {
		return property + "_" + instance;
	}
	/**
	 * @return the aggregateIDs
	 */
	public long[] getAggregateIDs() {
		return aggregateIDs;
	}
	/**
	 * @param aggregateIDs the aggregateIDs to set
	 */
	public void setAggregateIDs(long[] aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}
	public long getInterval() {
		return interval;
	}
	public void setInterval(long interval) {
		this.interval = interval;
	}
}
