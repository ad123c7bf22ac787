/*
 * Stand-in for the GDA exception com.ibm.DAFIdentifiers.LookupError: a checked exception whose message is the reason.
 */
package com.ibm.DAFIdentifiers;

public class LookupError extends Exception {

	private static final long serialVersionUID = 1L;

	public LookupError(String reason) {
		super(reason);
	}
}
