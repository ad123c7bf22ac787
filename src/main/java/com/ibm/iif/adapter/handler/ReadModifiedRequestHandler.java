/*
 * Rejects every read-modified request by throwing NotSupportedException, so the request is never
 * parsed and no connector is called.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.exception.NotSupportedException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;

/**
 * Handler for reads of modified data item values.
 * Such requests are not supported.
 *
 */

public class ReadModifiedRequestHandler extends UIBRequestHandler
{

	@Override
	public Object  handleRequest(Object rootRequestObject) throws ServerAdapterServiceException
	{
		throw new NotSupportedException();
	}

	
}
