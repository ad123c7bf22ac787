/*
 * Checked exception that carries only a message from the caller.
 */
package com.ibm.iif.ims.adapt.hst.exception;

public class ConnectionNotFoundException extends Exception {


	public ConnectionNotFoundException(String message) {
		super(message);
	}
}
