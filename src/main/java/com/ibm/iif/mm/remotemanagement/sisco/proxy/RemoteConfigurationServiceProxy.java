/*
 * Wraps a JAX-RPC client stub behind the same remote contract, building the stub lazily and
 * keeping its endpoint address in step with a cached string. The stub comes from a JNDI lookup in
 * the component environment, or from a locator when that lookup leaves it null. Each delegating
 * method rebuilds the stub first if the cached reference is null. useJNDI drops the stub so the
 * next call repeats the lookup under the new setting.
 */
package com.ibm.iif.mm.remotemanagement.sisco.proxy;

import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;
import com.ibm.iif.mm.remotemanagement.sisco.base.RemoteConfigurationServiceLocator;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class RemoteConfigurationServiceProxy implements RemoteConfigurationService {
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private RemoteConfigurationService __remoteConfigurationService = null;

  public RemoteConfigurationServiceProxy() {
    _initRemoteConfigurationServiceProxy();
  }

  private void _initRemoteConfigurationServiceProxy() {
    if (_useJNDI) {
      try {
        __remoteConfigurationService = ((com.ibm.iif.mm.remotemanagement.sisco.base.RemoteConfigurationService)new InitialContext().lookup("java:comp/env/service/RemoteConfigurationService")).getBasicHttp();
      }
      catch (NamingException e) {}
      catch (ServiceException e) {}
    }
    if (__remoteConfigurationService == null) {
      try {
        __remoteConfigurationService = (new RemoteConfigurationServiceLocator()).getBasicHttp();
      }
      catch (ServiceException e) { throw new JAXRPCException(e); }
    }
    if (__remoteConfigurationService != null) {
      // A previously set endpoint overrides the new stub's address; otherwise the stub's default
      // address is read back so getEndpoint reports it.
      if (_endpoint != null)
        ((Stub)__remoteConfigurationService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((Stub)__remoteConfigurationService)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }
  
  public void useJNDI(boolean useJndi) {
    _useJNDI = useJndi;
    // Only the stub is cleared, so a previously set endpoint survives and is reapplied when the
    // stub is rebuilt.
    __remoteConfigurationService = null;
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // With no stub yet, the address is only stored and gets applied when the stub is next built.
    if (__remoteConfigurationService != null)
      ((Stub)__remoteConfigurationService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public RemoteConfigurationService getRemoteConfigurationService() {
    if (__remoteConfigurationService == null)
      _initRemoteConfigurationServiceProxy();
    return __remoteConfigurationService;
  }
  
  public void loadOpcModel() throws RemoteException{
    // Rebuilds the stub on demand, for example after useJNDI cleared it.
    if (__remoteConfigurationService == null)
      _initRemoteConfigurationServiceProxy();
    __remoteConfigurationService.loadOpcModel();
  }
  
  public void map() throws RemoteException{
    if (__remoteConfigurationService == null)
      _initRemoteConfigurationServiceProxy();
    __remoteConfigurationService.map();
  }
  
  public void reloadMappings() throws RemoteException{
    if (__remoteConfigurationService == null)
      _initRemoteConfigurationServiceProxy();
    __remoteConfigurationService.reloadMappings();
  }
  
  public OperationStatus getOperationStatus() throws RemoteException{
    if (__remoteConfigurationService == null)
      _initRemoteConfigurationServiceProxy();
    return __remoteConfigurationService.getOperationStatus();
  }
  
  
}
