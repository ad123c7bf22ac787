/*
 * Stand-in for the DAIS HDA type TimeInterval: start and end of a read (start after end reads backwards).
 */
package com.ibm.DAIS.HDA;

import java.util.Calendar;

public class TimeInterval {

	private Calendar start;
	private Calendar end;

	public Calendar getStart() {
		return start;
	}

	public void setStart(Calendar start) {
		this.start = start;
	}

	public Calendar getEnd() {
		return end;
	}

	public void setEnd(Calendar end) {
		this.end = end;
	}
}
