/*
 * Rejects every replace request by throwing NotSupportedException, so the request is never parsed
 * and no connector is called.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.exception.NotSupportedException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;

/**
 * Replaces value of an item/node (replace vs. insert)
 * Replace requests are not supported.
 * 
 */

public class ReplaceRequestHandler extends UIBRequestHandler {

	@Override
	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		throw new NotSupportedException();
	}

	
}
