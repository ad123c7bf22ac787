/*
 * Rejects every read-attribute request by throwing NotSupportedException, so the request is never
 * parsed and no connector is called.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.exception.NotSupportedException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;

/**
 * Handler for read attribute requests.
 * Such requests are not supported.
 *
 */

public class ReadAttributeRequestHandler extends UIBRequestHandler
{

	@Override
	public Object  handleRequest(Object rootRequestObject) throws ServerAdapterServiceException
	{
		throw new NotSupportedException();
	}

	
}
