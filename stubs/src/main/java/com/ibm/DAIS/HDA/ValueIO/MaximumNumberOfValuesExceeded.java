/*
 * Stand-in for the DAIS HDA exception MaximumNumberOfValuesExceeded: a read asks for more values than allowed.
 */
package com.ibm.DAIS.HDA.ValueIO;

public class MaximumNumberOfValuesExceeded extends Exception {

	private static final long serialVersionUID = 1L;

	public MaximumNumberOfValuesExceeded(String message) {
		super(message);
	}
}
