/*
 * Ordered list of HistoricalInformationRequestDto entries in a Vector created lazily on the first
 * add; nulls and duplicates are kept as given, and size stays 0 until something is added.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.util.Vector;

@SuppressWarnings("rawtypes")
public class HistoricalInformationRequestDtoList {
	private Vector historicalValues;
	
	public void addHistoricalInformationRequestDto(
			HistoricalInformationRequestDto historicalInformationRequestDto) {
		if(historicalValues == null)
			historicalValues = new Vector();
		historicalValues.add(historicalInformationRequestDto);
	}
	
	public int size() {
		if (historicalValues != null) return historicalValues.size();
		return 0;
	}
	
	public HistoricalInformationRequestDto getHistoricalInformationRequestDto(int index) {
		// Before any add, every index returns null; afterwards an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		if (historicalValues != null && historicalValues.get(index) != null)
			return (HistoricalInformationRequestDto)historicalValues.get(index);
		
		return null;
	}
}
