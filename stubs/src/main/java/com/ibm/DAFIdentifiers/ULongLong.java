/*
 * Stand-in for the GDA identifier half com.ibm.DAFIdentifiers.ULongLong: an unsigned 64-bit number held as two
 * unsigned 32-bit halves, with value equality.
 */
package com.ibm.DAFIdentifiers;

public class ULongLong {

	private long high;

	private long low;

	public long getHigh() {
		return high;
	}

	public void setHigh(long high) {
		this.high = high;
	}

	public long getLow() {
		return low;
	}

	public void setLow(long low) {
		this.low = low;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ULongLong && ((ULongLong) o).high == high && ((ULongLong) o).low == low;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(high * 31 + low);
	}

	@Override
	public String toString() {
		return high + "_" + low;
	}
}
