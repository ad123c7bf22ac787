/*
 * Contract for reading historical values for a list of property/instance requests between a start
 * and an end Calendar, returning a single response DTO. The four raw-read overloads differ only in
 * whether they also take a maximum value count and an ascending flag. The processed read takes an
 * interval instead. Every method declares InvalidRequestException, DuplicateName and
 * MaximumNumberOfValuesExceeded.
 */
package com.ibm.iif.ims.adapt.hst;

import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.HDA.ValueIO.MaximumNumberOfValuesExceeded;
import com.ibm.exception.InvalidRequestException;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationResponseDto;

import java.util.Calendar;


public interface IHSTAccess {

	/**
	 * Raw read with an explicit ordering flag and no value limit.
	 */
	HistoricalInformationResponseDto getHistoricalInformation_Raw(HistoricalInformationRequestDtoList requestDtoList, Calendar startTime,Calendar endTime, boolean ascending)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded;

	HistoricalInformationResponseDto getHistoricalInformation_Raw(HistoricalInformationRequestDtoList requestDtoList, int maxValues, Calendar startTime, Calendar endTime, boolean ascending)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded;

	HistoricalInformationResponseDto getHistoricalInformation_Raw(HistoricalInformationRequestDtoList requestDtoList, Calendar startTime,Calendar endTime)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded;

	HistoricalInformationResponseDto getHistoricalInformation_Raw(HistoricalInformationRequestDtoList requestDtoList, int maxValues, Calendar startTime, Calendar endTime)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded;

	/**
	 * Processed read over the window, which takes a long interval and no value limit or ordering
	 * flag.
	 */
	HistoricalInformationResponseDto getHistoricalInformation_Processed(HistoricalInformationRequestDtoList requestDtoList, long interval, Calendar startTime, Calendar endTime)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded;
	
}
