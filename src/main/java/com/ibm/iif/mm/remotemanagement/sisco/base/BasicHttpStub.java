/*
 * Client stub that calls a remote configuration service over SOAP with four no-argument
 * operations: load model, map, reload mappings and fetch an operation status. A static initializer
 * builds one operation description per call. The constructor binds the stub to an engine, an
 * endpoint connection and a four-slot cache of message contexts, and registers the serializers the
 * status reply needs. Each public method checks for an endpoint, gets a fresh clone of the lazily
 * primed context for its slot from a synchronized getter, and sends it through Invoke. Only the
 * status call reads a value from the reply.
 */
package com.ibm.iif.mm.remotemanagement.sisco.base;

import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;
import com.ibm.iif.mm.remotemanagement.sisco.StatusCode;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

public class BasicHttpStub extends Stub implements com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationService {
    /**
     * Slot of the loadOpcModel context in messageContexts. The four index fields hold 0 to 3 and
     * must stay distinct and below the array length of 4 set in the constructor; otherwise two
     * operations would share a cached context, or an index would fall outside the array.
     */
    private int loadOpcModelIndex = 0;
    /**
     * Operation descriptions are static and built once in the static block, so all stub instances
     * share them while each instance keeps its own context cache.
     */
    private static final OperationDesc loadOpcModelOperation;
    private int mapIndex = 1;
    private static final OperationDesc mapOperation;
    private int reloadMappingsIndex = 2;
    private static final OperationDesc reloadMappingsOperation;
    private int getOperationStatusIndex = 3;
    private static final OperationDesc getOperationStatusOperation;

    public BasicHttpStub(URL endpointURL, Service service) throws WebServicesFault {
        // A null service gets a new default engine service. A non-null one must be the engine's
        // own Service class, because the casts below would otherwise throw ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }

        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Runs after the engine is taken from the service, so the serializers go into the type
        // mapping this stub will use.
        this.initTypeMapping();
        // Kept so every public call can refuse to run with NoEndPointException when the stub was
        // built with a null URL.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation, filled lazily by the get...Invoke methods on first use.
        super.messageContexts = new MessageContext[4];
    }

    /**
     * Registers two XML-to-Java mappings in the default type mapping: OperationStatus as a bean
     * and StatusCode as an enum whose values travel as xsd:string. A pair is registered only when
     * at least one of its two factories was created.
     */
    private void initTypeMapping() {
        TypeMapping tm = super.getTypeMapping("");
        // compQName stays null throughout, so the enum mapping is registered without a component
        // element name.
        QName compQName = null;
        QName compTypeQName = null;
        Class cls = OperationStatus.class;
        QName xmlType = QNameTable.createQName("http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService", "OperationStatus");
        SerializerFactory sf = BaseSerializerFactory.createFactory(BeanSerializerFactory.class, cls, xmlType);
        DeserializerFactory df = BaseDeserializerFactory.createFactory(BeanDeserializerFactory.class, cls, xmlType);
        if (sf != null || df != null) {
            tm.register(cls, xmlType, sf, df);
        }

        cls = StatusCode.class;
        xmlType = QNameTable.createQName("http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService", "StatusCode");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(EnumSerializerFactory.class, cls, xmlType, compQName, compTypeQName);
        df = BaseDeserializerFactory.createFactory(EnumDeserializerFactory.class, cls, xmlType, compQName, compTypeQName);
        if (sf != null || df != null) {
            tm.register(cls, xmlType, sf, df);
        }

    }

    /**
     * Lazily builds and caches the template context for loadOpcModel in slot 0, then returns an
     * Invoke around a clone of it. Synchronized so that two threads racing on the first call
     * cannot both create and store a template.
     */
    private synchronized Invoke getLoadOpcModelInvoke(Object[] args) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this.loadOpcModelIndex];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(loadOpcModelOperation);
            mc.setUseSOAPAction(true);
            // This SOAP action matches the one recorded in loadOpcModelOperation.
            mc.setSOAPActionURI("http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/LoadOpcModel");
            mc.setEncodingStyle("");
            // Turns off xsi:type attributes and multi-reference serialization in outgoing
            // messages, in line with the literal use set on the operation.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Lets the base stub apply its own settings before the context is cached, so every
            // later clone inherits them.
            super.primeMessageContext(mc);
            super.messageContexts[this.loadOpcModelIndex] = mc;
        }

        try {
            // Each call works on its own copy, so per-call changes never reach the cached
            // template. A clone failure is wrapped as a WebServicesFault.
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException e) {
            throw WebServicesFault.makeFault(e);
        }

        return new Invoke(this, super.connection, mc, args);
    }

    /**
     * Sends LoadOpcModel with no arguments and expects no reply value. Throws NoEndPointException
     * when no endpoint URL is set, and rethrows any engine fault unchanged.
     */
    public void loadOpcModel() throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this.getLoadOpcModelInvoke(new Object[0]).invoke();
            } catch (WebServicesFault fault) {
                fault.getUserException();
                throw fault;
            }
        }
    }

    /**
     * Same caching and cloning as getLoadOpcModelInvoke, for the Map operation in slot 1.
     */
    private synchronized Invoke getMapInvoke(Object[] args) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this.mapIndex];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(mapOperation);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/Map");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this.mapIndex] = mc;
        }

        try {
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException e) {
            throw WebServicesFault.makeFault(e);
        }

        return new Invoke(this, super.connection, mc, args);
    }

    /**
     * Sends Map with no arguments and ignores the reply, with the same endpoint check and fault
     * rethrow as loadOpcModel.
     */
    public void map() throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this.getMapInvoke(new Object[0]).invoke();
            } catch (WebServicesFault fault) {
                fault.getUserException();
                throw fault;
            }
        }
    }

    /**
     * Same caching and cloning, for ReloadMappings in slot 2.
     */
    private synchronized Invoke getReloadMappingsInvoke(Object[] args) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this.reloadMappingsIndex];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(reloadMappingsOperation);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/ReloadMappings");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this.reloadMappingsIndex] = mc;
        }

        try {
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException e) {
            throw WebServicesFault.makeFault(e);
        }

        return new Invoke(this, super.connection, mc, args);
    }

    /**
     * Sends ReloadMappings with no arguments; the reply carries no value.
     */
    public void reloadMappings() throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this.getReloadMappingsInvoke(new Object[0]).invoke();
            } catch (WebServicesFault fault) {
                fault.getUserException();
                throw fault;
            }
        }
    }

    /**
     * Same caching and cloning, for GetOperationStatus in slot 3.
     */
    private synchronized Invoke getGetOperationStatusInvoke(Object[] args) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this.getOperationStatusIndex];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(getOperationStatusOperation);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/GetOperationStatus");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this.getOperationStatusIndex] = mc;
        }

        try {
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException e) {
            throw WebServicesFault.makeFault(e);
        }

        return new Invoke(this, super.connection, mc, args);
    }

    /**
     * The only call that returns data. The engine hands back a Vector of ParamValue, and its first
     * entry holds the GetOperationStatusResult element.
     */
    public OperationStatus getOperationStatus() throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector resps;
            try {
                resps = this.getGetOperationStatusInvoke(new Object[0]).invoke();
            } catch (WebServicesFault fault) {
                fault.getUserException();
                throw fault;
            }

            try {
                // Fast path, taken when the bean deserializer registered in initTypeMapping has
                // already built an OperationStatus.
                return (OperationStatus) ((ParamValue) resps.get(0)).getValue();
            } catch (Exception e) {
                // The returned value is not directly an OperationStatus; let the engine convert it
                return (OperationStatus) super.convert(((ParamValue) resps.get(0)).getValue(), OperationStatus.class);
            }
        }
    }

    static {
        // Builds the four operation descriptions in slot order. Each takes no parameters, declares
        // no faults, uses literal use and wrapped style, and records its input and output message
        // names and addressing actions.
        ParameterDesc[] params = new ParameterDesc[0];
        // Void return description for the operations that send nothing back. It is rebuilt before
        // each of them, together with new parameter and fault arrays.
        ParameterDesc returnDesc = new ParameterDesc(null, ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] faults = new FaultDesc[0];
        loadOpcModelOperation = new OperationDesc("loadOpcModel", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "LoadOpcModel"), params, returnDesc, faults, "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/LoadOpcModel");
        loadOpcModelOperation.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_LoadOpcModel_InputMessage"));
        loadOpcModelOperation.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        loadOpcModelOperation.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/LoadOpcModel");
        loadOpcModelOperation.setOption("buildNum", "cf10631.06");
        loadOpcModelOperation.setOption("targetNamespace", "http://tempuri.org/");
        loadOpcModelOperation.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/LoadOpcModelResponse");
        loadOpcModelOperation.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_LoadOpcModel_OutputMessage"));
        loadOpcModelOperation.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        loadOpcModelOperation.setUse(Use.LITERAL);
        loadOpcModelOperation.setStyle(Style.WRAPPED);
        // New arrays and a new return description for map, so it shares no descriptor object with
        // loadOpcModel.
        params = new ParameterDesc[0];
        returnDesc = new ParameterDesc(null, ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        faults = new FaultDesc[0];
        mapOperation = new OperationDesc("map", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "Map"), params, returnDesc, faults, "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/Map");
        mapOperation.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_Map_InputMessage"));
        mapOperation.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        mapOperation.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/Map");
        mapOperation.setOption("buildNum", "cf10631.06");
        mapOperation.setOption("targetNamespace", "http://tempuri.org/");
        mapOperation.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/MapResponse");
        mapOperation.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_Map_OutputMessage"));
        mapOperation.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        mapOperation.setUse(Use.LITERAL);
        mapOperation.setStyle(Style.WRAPPED);
        params = new ParameterDesc[0];
        returnDesc = new ParameterDesc(null, ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        faults = new FaultDesc[0];
        reloadMappingsOperation = new OperationDesc("reloadMappings", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "ReloadMappings"), params, returnDesc, faults, "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/ReloadMappings");
        reloadMappingsOperation.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_ReloadMappings_InputMessage"));
        reloadMappingsOperation.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        reloadMappingsOperation.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/ReloadMappings");
        reloadMappingsOperation.setOption("buildNum", "cf10631.06");
        reloadMappingsOperation.setOption("targetNamespace", "http://tempuri.org/");
        reloadMappingsOperation.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/ReloadMappingsResponse");
        reloadMappingsOperation.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_ReloadMappings_OutputMessage"));
        reloadMappingsOperation.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        reloadMappingsOperation.setUse(Use.LITERAL);
        reloadMappingsOperation.setStyle(Style.WRAPPED);
        params = new ParameterDesc[0];
        // Unlike the other three, the status reply is a named element, GetOperationStatusResult,
        // typed as OperationStatus. The bean mapping from initTypeMapping deserializes it.
        returnDesc = new ParameterDesc(QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "GetOperationStatusResult"), ParameterDesc.OUT, QNameTable.createQName("http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService", "OperationStatus"), OperationStatus.class, true, false, false, true, true, false);
        // Names the WSDL part that carries the reply, so it can be tied to the OperationStatus
        // schema type.
        returnDesc.setOption("partQNameString", "{http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService}OperationStatus");
        returnDesc.setOption("partName", "OperationStatus");
        faults = new FaultDesc[0];
        getOperationStatusOperation = new OperationDesc("getOperationStatus", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "GetOperationStatus"), params, returnDesc, faults, "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/GetOperationStatus");
        getOperationStatusOperation.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_GetOperationStatus_InputMessage"));
        getOperationStatusOperation.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        getOperationStatusOperation.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/GetOperationStatus");
        getOperationStatusOperation.setOption("buildNum", "cf10631.06");
        getOperationStatusOperation.setOption("targetNamespace", "http://tempuri.org/");
        getOperationStatusOperation.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/GetOperationStatusResponse");
        getOperationStatusOperation.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_GetOperationStatus_OutputMessage"));
        getOperationStatusOperation.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        getOperationStatusOperation.setUse(Use.LITERAL);
        getOperationStatusOperation.setStyle(Style.WRAPPED);
    }
}
