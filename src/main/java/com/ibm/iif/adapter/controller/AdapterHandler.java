/*
 * Defines the contract for every servlet-dispatched handler: request parameters in, one result
 * object out.
 */
package com.ibm.iif.adapter.controller;

import java.util.Map;

public abstract class AdapterHandler {
	public abstract Object handleRequest(Map<String, String[]> paramsMap);

}
