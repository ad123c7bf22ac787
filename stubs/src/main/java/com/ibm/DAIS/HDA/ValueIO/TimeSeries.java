/*
 * Stand-in for the DAIS HDA sequence TimeSeries.
 */
package com.ibm.DAIS.HDA.ValueIO;

import java.util.ArrayList;

public class TimeSeries extends ArrayList<TimeSeriesItem> {

	private static final long serialVersionUID = 1L;
}
