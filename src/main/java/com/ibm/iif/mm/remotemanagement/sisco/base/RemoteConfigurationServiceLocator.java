/*
 * Creates client stubs for the remote configuration service's single basicHttp port and answers
 * the JAX-RPC Service queries for it. getBasicHttp resolves an endpoint, preferring an override
 * from the service context over the built-in default, turns it into a URL and asks the superclass
 * for a stub of the named stub class, then sets the stub's WSDD port name. Both getPort overloads
 * route to that path. The port-to-namespace map and the port QName set are built on first use and
 * cached per instance.
 */
package com.ibm.iif.mm.remotemanagement.sisco.base;

import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class RemoteConfigurationServiceLocator extends com.ibm.ws.webservices.multiprotocol.AgnosticService implements com.ibm.ws.webservices.multiprotocol.GeneratedService, RemoteConfigurationService
{
    /**
     * Default endpoint, used when the context has no override map or that map has no "basicHttp"
     * entry.
     */
    private final String basicHttp_address = "https://localhost:9444/ModelManagementServices/services/basicHttp";
    private String basicHttpPortName = "basicHttp";
    /**
     * Applied to each new stub through setPortName; setPortNamePrefix and setBasicHttpWSDDPortName
     * replace it for stubs created afterward.
     */
    private String basicHttpWSDDPortName = "basicHttp";

    public RemoteConfigurationServiceLocator() {
        super(QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        // Both constructors record this class's name as the locator name on the context the
        // superclass holds.
        context.setLocatorName("com.ibm.iif.mm.remotemanagement.sisco.base.RemoteConfigurationServiceLocator");
    }
    public RemoteConfigurationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext context) {
        super(context);
        this.context.setLocatorName("com.ibm.iif.mm.remotemanagement.sisco.base.RemoteConfigurationServiceLocator");
    }
    

    public String getBasicHttpAddress() {
        // The override map is read on every call, not cached, so each stub uses whatever override
        // the context holds at that moment.
        if (this.context.getOverriddingEndpointURIs() == null) {
            return basicHttp_address;
        }
        String derivedAddress = (String)this.context.getOverriddingEndpointURIs().get("basicHttp");
        if(derivedAddress != null){
            return derivedAddress;
        }
        return basicHttp_address;
    }

    public String getBasicHttpWSDDPortName() {
        return basicHttpWSDDPortName;
    }

    public void setBasicHttpWSDDPortName(String name) {
        basicHttpWSDDPortName = name;        
    }

    public com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService getBasicHttp() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // A malformed override string surfaces as a ServiceException wrapping the
            // MalformedURLException.
            endpoint = new java.net.URL(getBasicHttpAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        
        return getBasicHttp(endpoint);
    }

    public com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService getBasicHttp(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The stub class is given by name, and the namespace passed is the SOAP binding namespace
        // looked up for the port.
        com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService _stub = (com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService) this.getStub(basicHttpPortName, (String)getPort2NamespaceMap().get(basicHttpPortName), com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService.class, "com.ibm.iif.mm.remotemanagement.sisco.base.BasicHttpStub", portAddress.toString());
        // Only the engine's Stub type exposes setPortName; any other stub keeps the port name
        // getStub gave it.
        if(_stub instanceof com.ibm.ws.webservices.engine.client.Stub){
                ((com.ibm.ws.webservices.engine.client.Stub)_stub).setPortName(basicHttpWSDDPortName);
        }
        return _stub;
    }
// Returns the basicHttp stub if it implements the requested interface.

    public java.rmi.Remote getPort(java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try{
        // Accepts the proxy interface or any supertype of it.
        if (com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService.class.isAssignableFrom(serviceEndpointInterface)) {
            return getBasicHttp();
        }
        } catch (java.lang.Throwable t) {
            // Every failure, including a ServiceException from getBasicHttp, is wrapped in a new
            // ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException(
	      new StringBuffer().append("WSWS3273E: Error: There is no stub implementation for the interface:  ")
	      .append((serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName())).toString());
    }

// Returns the stub for the given port, matched by its local part only.

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Only the local part is compared; the namespace of portName and the interface argument
        // are ignored.
        if ("basicHttp".equals(portName.getLocalPart())) {
            return getBasicHttp();
        }

        throw new javax.xml.rpc.ServiceException(); 
    }
    public void setPortNamePrefix(String prefix) {
        // For example, prefix "svc" gives "svc/basicHttp".
        basicHttpWSDDPortName = prefix + "/" + basicHttpPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService");
    }
    /**
     * Synchronized so that concurrent first calls create a single map.
     */
    protected synchronized java.util.Map getPort2NamespaceMap(){
        if(port2NamespaceMap == null){
            port2NamespaceMap = new java.util.HashMap();
            port2NamespaceMap.put("basicHttp", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }
    private java.util.HashSet ports = null;
    private Map port2NamespaceMap = null;

    public Iterator getPorts() {
        // Qualifies each key of the port map with the service's namespace, giving one QName with
        // local part basicHttp.
        if (this.ports == null) {
	        this.ports = new java.util.HashSet();
            String targetNamespace = getServiceName().getNamespaceURI();
            for(Iterator i = getPort2NamespaceMap().keySet().iterator(); i.hasNext(); ){
	            ports.add(QNameTable.createQName(targetNamespace, (String)(i.next())));
            }
        }
        return ports.iterator();
    }
    public Call[] getCalls(QName portName) throws ServiceException {
        if (portName == null) {
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }
        // Returns one Call per operation, using the wire names rather than the Java method names.
        if (portName.getLocalPart().equals("basicHttp")) {
            return (new Call[] {
            createCall(portName, "LoadOpcModel", "null"),
            createCall(portName, "Map", "null"),
            createCall(portName, "ReloadMappings", "null"),
            createCall(portName, "GetOperationStatus", "null")});
        } else {
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }
    }
}
