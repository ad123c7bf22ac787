package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;

public class HistoricalInformationResponseDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private ResultsDto[] results;

	/**
	 * @return the results, one per item (and aggregate)
	 */
	public ResultsDto[] getResults() {
		return results;
	}
	/**
	 * @param results the results to set
	 */
	public void setResults(ResultsDto[] results) {
		this.results = results;
	}
}
