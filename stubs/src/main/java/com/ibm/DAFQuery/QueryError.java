/*
 * Stand-in for the GDA exception com.ibm.DAFQuery.QueryError: a checked exception whose message is the reason.
 */
package com.ibm.DAFQuery;

public class QueryError extends Exception {

	private static final long serialVersionUID = 1L;

	public QueryError(String reason) {
		super(reason);
	}
}
