/*
 * Stand-in for the GDA exception com.ibm.DAFUpdate.UpdateError: a checked exception whose message is the reason.
 */
package com.ibm.DAFUpdate;

public class UpdateError extends Exception {

	private static final long serialVersionUID = 1L;

	public UpdateError(String reason) {
		super(reason);
	}
}
