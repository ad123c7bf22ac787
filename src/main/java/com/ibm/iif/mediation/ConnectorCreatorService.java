/*
 * Service interface that yields ConnectorCreator stubs, either at its configured address or at a
 * caller-given port URL, and reports that address.
 */
package com.ibm.iif.mediation;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ConnectorCreatorService extends Service {

    public java.lang.String getConnectorCreatorAddress();

    public ConnectorCreator getConnectorCreator() throws ServiceException;

    public ConnectorCreator getConnectorCreator(URL portAddress) throws ServiceException;
}
