/*
 * Chooses the fault code that a failed UIB request is answered with, from the kind of exception
 * that ended it. The codes follow OPC XML-DA: a request kind the adapter does not serve, an item
 * that maps to no connector item, a connector that failed, and E_FAIL for everything else (a
 * request that could not be parsed, the adapter database, the reply).
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.exception.ConnectorException;
import com.ibm.iif.adapter.exception.ModelMappingException;
import com.ibm.iif.adapter.exception.NotSupportedException;

public class FaultHandler {

	public static final String E_NOTSUPPORTED = "E_NOTSUPPORTED";
	public static final String E_UNKNOWNITEMNAME = "E_UNKNOWNITEMNAME";
	public static final String E_SERVERSTATE = "E_SERVERSTATE";
	public static final String E_FAIL = "E_FAIL";

	public String getFaultcode(Exception e) {
		if (e instanceof NotSupportedException) {
			return E_NOTSUPPORTED;
		}
		if (e instanceof ModelMappingException) {
			return E_UNKNOWNITEMNAME;
		}
		if (e instanceof ConnectorException) {
			return E_SERVERSTATE;
		}
		return E_FAIL;
	}
}
