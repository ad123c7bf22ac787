/*
 * Rejects every insert request by throwing NotSupportedException, so no request data is read and
 * no connector is called.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.exception.NotSupportedException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;

/**
 * 
 * INSERT request handling; insert requests are not supported.
 *
 */
public class InsertRequestHandler extends UIBRequestHandler {

	@Override
	public Object handleRequest(Object rootRequestObject) throws ServerAdapterServiceException {
		throw new NotSupportedException();
	}

	
}
