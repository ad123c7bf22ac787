/*
 * Stand-in for the connector web-service client (MAAdapterLib): the service locator of the HSDA port. It returns the
 * in-process connector that belongs to the endpoint URL, one per URL.
 */
package MAAdapterLib;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import standin.InMemoryConnector;

public class IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpServiceLocator {

	public IIFMAHSDAAdapter getIIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort(URL portAddress) throws ServiceException {
		if (portAddress == null) {
			throw new ServiceException("No endpoint address");
		}
		return InMemoryConnector.forEndpoint(portAddress.toString());
	}
}
