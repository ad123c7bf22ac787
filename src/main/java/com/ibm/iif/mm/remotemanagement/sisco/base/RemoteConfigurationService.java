/*
 * Service factory for the remote configuration proxy: gives its default endpoint address and
 * returns a proxy bound either to that address or to a given port URL.
 */
package com.ibm.iif.mm.remotemanagement.sisco.base;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface RemoteConfigurationService extends Service {

    public String getBasicHttpAddress();

    public com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService getBasicHttp() throws ServiceException;

    public com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService getBasicHttp(URL portAddress) throws ServiceException;
}
