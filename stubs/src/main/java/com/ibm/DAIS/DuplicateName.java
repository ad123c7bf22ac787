/*
 * Stand-in for the DAIS exception com.ibm.DAIS.DuplicateName: a session or group name is already taken.
 */
package com.ibm.DAIS;

public class DuplicateName extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicateName(String message) {
		super(message);
	}
}
