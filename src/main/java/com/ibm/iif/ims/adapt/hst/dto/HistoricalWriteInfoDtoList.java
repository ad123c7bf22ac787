/*
 * Ordered list of HistoricalWriteInfoDto entries in a Vector created on the first add; nulls and
 * duplicates are kept, and size is 0 until then.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.util.Vector;

@SuppressWarnings("rawtypes")
public class HistoricalWriteInfoDtoList {
	private Vector historicalValues;
	
	public void addHistoricalWriteInfoDto(
			HistoricalWriteInfoDto historicalWriteInfoDto) {
		if(historicalValues == null)
			historicalValues = new Vector();
		historicalValues.add(historicalWriteInfoDto);
	}
	
	public int size() {
		if (historicalValues != null) return historicalValues.size();
		return 0;
	}
	
	public HistoricalWriteInfoDto getHistoricalWriteInfoDto(int index) {
		// Before any add, every index returns null; afterwards an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		if (historicalValues != null && historicalValues.get(index) != null)
			return (HistoricalWriteInfoDto)historicalValues.get(index);
		
		return null;
	}
}
