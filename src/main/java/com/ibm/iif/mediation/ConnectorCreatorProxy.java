/*
 * Client-side wrapper that obtains a ConnectorCreator stub and forwards each remote call to it.
 * Initialization first looks the service up through JNDI, then falls back to building a
 * ConnectorCreatorServiceLocator directly, and finally reconciles the endpoint address with the
 * stub. The stub is created lazily: the constructor initializes once, and any later call that
 * finds the stub null, for instance after useJNDI, repeats the initialization. The endpoint
 * address is kept in the proxy, so it survives re-creation of the stub.
 */
package com.ibm.iif.mediation;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class ConnectorCreatorProxy implements ConnectorCreator {
    /**
     * When true, initialization tries the JNDI lookup before falling back to the locator.
     */
    private boolean _useJNDI = true;
    /**
     * Endpoint address shared with the stub; null until it is read from the stub or set by the
     * caller.
     */
    private String _endpoint = null;
    private ConnectorCreator __connectorCreator = null;
    
    public ConnectorCreatorProxy() {
        _initConnectorCreatorProxy();
    }
    
    /**
     * Lookup failures are printed only when the DEBUG_PROXY system property equals "true" in any
     * letter case; otherwise they are swallowed so that the locator fallback can run.
     */
    private void _initConnectorCreatorProxy() {
        if (_useJNDI) {
            try {
                InitialContext ctx = new InitialContext();
                __connectorCreator = ((ConnectorCreatorService)ctx.lookup(
                        "java:comp/env/service/ConnectorCreatorService")).getConnectorCreator();
            }
            catch (NamingException namingException) {
                if ("true".equalsIgnoreCase(System.getProperty(
                            "DEBUG_PROXY"))) {
                    System.out.println("javax.naming.NamingException: " +
                        namingException.getMessage());
                    namingException.printStackTrace(System.out);
                }
            }
            catch (ServiceException serviceException) {
                if ("true".equalsIgnoreCase(System.getProperty(
                            "DEBUG_PROXY"))) {
                    System.out.println("javax.xml.rpc.ServiceException: " +
                        serviceException.getMessage());
                    serviceException.printStackTrace(System.out);
                }
            }
        }
        // Reached when JNDI is off or the lookup failed; a locator failure here is rethrown
        // unchecked as a JAXRPCException wrapping the ServiceException.
        if (__connectorCreator == null) {
            try {
                __connectorCreator = (new ConnectorCreatorServiceLocator()).getConnectorCreator();
            }
            catch (ServiceException serviceException) {
                if ("true".equalsIgnoreCase(System.getProperty(
                            "DEBUG_PROXY"))) {
                    System.out.println("javax.xml.rpc.ServiceException: " +
                        serviceException.getMessage());
                    serviceException.printStackTrace(System.out);
                }
                throw new JAXRPCException(serviceException);
            }
        }
        if (__connectorCreator != null) {
            // A caller-set endpoint wins and is pushed onto the new stub; otherwise the stub's own
            // address is copied into the proxy so that getEndpoint reports it.
            if (_endpoint != null)
                ((Stub)__connectorCreator)._setProperty("javax.xml.rpc.service.endpoint.address",
                    _endpoint);
            else
                _endpoint = (String)((Stub)__connectorCreator)._getProperty(
                    "javax.xml.rpc.service.endpoint.address");
        }
    }
    
    /**
     * Clearing the stub forces the next remote call or getConnectorCreator to re-run
     * initialization with the new setting; the stored endpoint is kept and applied to the new
     * stub.
     */
    public void useJNDI(boolean useJNDI) {
        _useJNDI = useJNDI;
        __connectorCreator = null;
    }
    
    public String getEndpoint() {
        return _endpoint;
    }
    
    /**
     * If no stub exists yet, the address is only stored, and it is applied when initialization
     * creates one.
     */
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (__connectorCreator != null)
            ((Stub)__connectorCreator)._setProperty("javax.xml.rpc.service.endpoint.address",
                _endpoint);
        
    }
    
    public void createConnector(String connectorName, String connDescription, OperationBO operationBo, String typeOfAdapter, String typeOfDatabase) throws RemoteException{
        // Re-initializes lazily when useJNDI has cleared the stub.
        if (__connectorCreator == null)
            _initConnectorCreatorProxy();
        __connectorCreator.createConnector(connectorName, connDescription, operationBo, typeOfAdapter, typeOfDatabase);
    }
    
    public void deleteConnectorInstance(String connectorName, String typeOfAdapter, String typeOfDatabase) throws RemoteException{
        if (__connectorCreator == null)
            _initConnectorCreatorProxy();
        __connectorCreator.deleteConnectorInstance(connectorName, typeOfAdapter, typeOfDatabase);
    }
    
    
    /**
     * Returns the underlying stub, initializing first if it was cleared.
     */
    public ConnectorCreator getConnectorCreator() {
        if (__connectorCreator == null)
            _initConnectorCreatorProxy();
        return __connectorCreator;
    }
    
}
