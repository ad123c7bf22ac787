/*
 * Stand-in for the GDA exception com.ibm.DAFQuery.UnknownResource: a checked exception whose message is the reason.
 */
package com.ibm.DAFQuery;

public class UnknownResource extends Exception {

	private static final long serialVersionUID = 1L;

	public UnknownResource(String reason) {
		super(reason);
	}
}
