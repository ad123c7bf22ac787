/*
 * Stand-in for the GDA exception com.ibm.DAFQuery.UnknownAssociation: a checked exception whose message is the reason.
 */
package com.ibm.DAFQuery;

public class UnknownAssociation extends Exception {

	private static final long serialVersionUID = 1L;

	public UnknownAssociation(String reason) {
		super(reason);
	}
}
