/*
 * A raw history read: the time range as UTC text yyyy-MM-dd HH:mm:ss, the most values wanted per
 * item, whether bounding values are wanted, and the connector item ids.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class ReadRawBO extends RequestInBO {

	private String startTime = null;
	private String endTime = null;
	private int numValues = 0;
	private boolean bounds = false;
	private List<String> itemIDList = new ArrayList<String>();

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getNumValues() {
		return numValues;
	}

	public void setNumValues(int numValues) {
		this.numValues = numValues;
	}

	public boolean isBounds() {
		return bounds;
	}

	public void setBounds(boolean bounds) {
		this.bounds = bounds;
	}

	public List<String> getItemIDList() {
		return itemIDList;
	}

	public void setItemIDList(List<String> itemIDList) {
		this.itemIDList = itemIDList;
	}
}
