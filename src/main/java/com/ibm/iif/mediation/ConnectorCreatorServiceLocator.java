/*
 * Service locator that builds ConnectorCreator client stubs for the single ConnectorCreator SOAP
 * port. The endpoint address comes from an override map in the inherited service context when that
 * map holds a ConnectorCreator entry, and otherwise from a built-in default. getConnectorCreator
 * turns that address into a URL and asks the base class for a stub of the generated SoapBinding
 * class. The generic getPort and getCalls entry points of the JAX-RPC Service interface all route
 * to that same port.
 */
package com.ibm.iif.mediation;

import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class ConnectorCreatorServiceLocator extends AgnosticService implements GeneratedService, ConnectorCreatorService {
    
    public ConnectorCreatorServiceLocator() {
        super(QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreatorService"));
        // Both constructors record this class name as the locator in the inherited context; the
        // other constructor adopts a supplied context instead of creating one from the service
        // name.
        context.setLocatorName("com.ibm.iif.mediation.ConnectorCreatorServiceLocator");
    }
    
    
   public ConnectorCreatorServiceLocator(ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.iif.mediation.ConnectorCreatorServiceLocator");
    }
    
    // Default endpoint address of the ConnectorCreator port
    private final String connectorCreator_address = "http://localhost:9080/IndFrwksConnectorCreator/services/ConnectorCreator";
    
    public java.lang.String getConnectorCreatorAddress() {
        // Either a missing override map or a missing ConnectorCreator key falls back to the
        // default address.
        if(context.getOverriddingEndpointURIs() == null){
            return connectorCreator_address;
        }else{
            // Well if there's any in the context let's try and pick one
            String overriddenSoapEndpoint = (java.lang.String)context.getOverriddingEndpointURIs().get("ConnectorCreator");
            if(overriddenSoapEndpoint != null){
                return overriddenSoapEndpoint;                
            }else{
            
                return connectorCreator_address;
            }
        }
        
    }
    
    // The WSDD port name defaults to the port name.
    private java.lang.String connectorCreatorPortName = "ConnectorCreator";
    /**
     * Name set on engine stubs as their port name; setPortNamePrefix replaces it, and
     * setConnectorCreatorWSDDPortName overwrites it directly.
     */
    private java.lang.String connectorCreatorWSDDPortName = "ConnectorCreator";
    
    public String getConnectorCreatorWSDDPortName() {
        return connectorCreatorWSDDPortName;
    }
    
    public void setConnectorCreatorWSDDPortName(String name) {
        connectorCreatorWSDDPortName = name;
    }
    
    public ConnectorCreator getConnectorCreator() throws ServiceException {
        java.net.URL endpoint;
        
        try {
            // A malformed address, for example from a bad override entry, surfaces as a
            // ServiceException rather than a MalformedURLException.
            endpoint = new java.net.URL(getConnectorCreatorAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getConnectorCreator(endpoint);
    }
    
    public ConnectorCreator getConnectorCreator(java.net.URL portAddress) throws ServiceException {
        // The namespace passed is the SOAP binding namespace looked up from port2NamespaceMap, and
        // the stub implementation is given by class name.
        ConnectorCreator _stub = (ConnectorCreator)getStub(connectorCreatorPortName,(String)getPort2NamespaceMap().get(connectorCreatorPortName), ConnectorCreator.class, "com.ibm.iif.mediation.ConnectorCreatorSoapBindingStub", portAddress.toString());
        // Only engine stubs receive the WSDD port name; other stub types are returned unchanged.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName( connectorCreatorWSDDPortName );
        }
        return _stub;
    }
    
    /** For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        // Any interface assignable to ConnectorCreator is served. A null interface makes
        // isAssignableFrom throw, and that exception, like any stub-creation failure, is rewrapped
        // as a ServiceException.
        try {
            if (com.ibm.iif.mediation.ConnectorCreator.class.isAssignableFrom(serviceEndpointInterface)) {
                return getConnectorCreator();
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }
    
    /** For the given port name, get the stub implementation.
     * If this service has no such port,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        // Only the local part is compared, so the port QName's namespace and the interface
        // argument do not affect the result; a null portName throws NullPointerException.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("ConnectorCreator".equals(inputPortName)) {
            return getConnectorCreator();
        }
        else  {
            throw new ServiceException();
        }
    }
    
    public void setPortNamePrefix(String prefix){
        // Built from the unprefixed port name, so repeated calls do not stack: prefix "a" gives
        // "a/ConnectorCreator" each time.
        connectorCreatorWSDDPortName = prefix + "/" + connectorCreatorPortName;
    }
    
    public javax.xml.namespace.QName getServiceName() {
        return QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreatorService");
    }
    
    
    private Map port2NamespaceMap = null;
    
    
    /**
     * Built once on first use; synchronized so that concurrent first calls share one map.
     */
    protected synchronized Map getPort2NamespaceMap(){
        if(port2NamespaceMap == null){
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("ConnectorCreator", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }
    
    private HashSet ports = null;
    
    public java.util.Iterator getPorts() {
        // Lazily turns each port in port2NamespaceMap into a QName in the service namespace; with
        // the single entry, the iterator yields one QName.
        if(ports == null){
            ports = new HashSet();
            javax.xml.namespace.QName qName = getServiceName();
            String serviceNamespace = qName.getNamespaceURI();
            Set keys = getPort2NamespaceMap().keySet();
            Iterator i = keys.iterator();
            while(i.hasNext()){
                String portName = (String)i.next();
                javax.xml.namespace.QName portQName = QNameTable.createQName(serviceNamespace, portName);
                ports.add(portQName);
            }
        }
        return ports.iterator();
    }
    
    public Call[] getCalls(javax.xml.namespace.QName portName) throws ServiceException{
        if(portName == null){
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }else{
            // Returns one call per operation, each naming the wrapper request also set as
            // inputName in ConnectorCreatorServiceInformation.
            if(portName.getLocalPart().equals("ConnectorCreator")) {
                return new Call[]{
                    createCall(portName,"createConnector", "createConnectorRequest"),
                        createCall(portName,"deleteConnectorInstance", "deleteConnectorInstanceRequest"),
                };
            } else{
                throw new ServiceException("WSWS3062E: Error: portName should not be null.");
            }
        }
    }
    
}
