/*
 * Stand-in for the GDA exception com.ibm.DAFUpdate.PreconditionFailed: a checked exception whose message is the reason.
 */
package com.ibm.DAFUpdate;

public class PreconditionFailed extends Exception {

	private static final long serialVersionUID = 1L;

	public PreconditionFailed(String reason) {
		super(reason);
	}
}
