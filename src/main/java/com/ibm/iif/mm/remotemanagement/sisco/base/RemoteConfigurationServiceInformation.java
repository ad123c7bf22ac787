/*
 * Describes the remote configuration web service's operations and XML-to-Java type bindings as
 * static, read-only tables that the multiprotocol service runtime queries through the
 * ServiceInformation interface. A static initializer fills two maps once, at class load. The first
 * maps a port type name to a map from operation name to a list of OperationDesc; the second maps a
 * schema QName to a Java class. Four private factory methods each build one OperationDesc with no
 * parameters, no faults and wrapped style, differing in names, actions and return type. Both outer
 * maps are replaced by unmodifiable views after filling, so every instance's getters read the same
 * shared data.
 */
package com.ibm.iif.mm.remotemanagement.sisco.base;

import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Instances hold no state of their own; every getter reads the static tables, so any number of
 * instances return identical results.
 */
public class RemoteConfigurationServiceInformation implements com.ibm.ws.webservices.multiprotocol.ServiceInformation {

    /**
     * Port type name to a map from Java operation name to a List of OperationDesc; "basicHttp" is
     * the only key, and each list built here holds exactly one description.
     */
    private static Map operationDescriptions;

    /**
     * Schema type QName to the Java class bound to it, read-only once initTypeMappings finishes.
     */
    private static  Map typeMappings;

    static {
        // Runs once, before any instance can call a getter, so the getters never see a null field;
        // the two calls fill separate fields and do not depend on each other's order.
        initOperationDescriptions();
        initTypeMappings();
    }

    private static void initOperationDescriptions(){
        operationDescriptions = new HashMap();
        Map _basicHttp = new HashMap();

        {
            // The list is stored in the map before the description is added; this still works
            // because the map keeps the same list reference that receives the add.
            List _oper;
            _oper = new ArrayList();
            _basicHttp.put("getOperationStatus", _oper);
            _oper.add(_getOperationStatus0Op());
        }
        {
            List _oper;
            _oper = new ArrayList();
            _basicHttp.put("loadOpcModel", _oper);
            _oper.add(_loadOpcModel1Op());
        }
        {
            List _oper;
            _oper = new ArrayList();
            _basicHttp.put("map", _oper);
            _oper.add(_map2Op());
        }
        {
            List _oper;
            _oper = new ArrayList();
            _basicHttp.put("reloadMappings", _oper);
            _oper.add(_reloadMappings3Op());
        }
        // Only the outer map is wrapped below; the inner map and its lists are the same objects
        // the getters return, so callers must treat them as read-only.
        operationDescriptions.put("basicHttp", _basicHttp);
        // Reassigning the field to the view means any later put on operationDescriptions throws
        // UnsupportedOperationException.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    /**
     * Builds GetOperationStatus: no input parameters, one nillable OUT result bound to
     * OperationStatus, and an empty fault array.
     */
    private static OperationDesc _getOperationStatus0Op() {
        // Starts null but is replaced with an empty array before the OperationDesc is constructed,
        // so the descriptor receives zero faults rather than null.
        com.ibm.ws.webservices.engine.description.FaultDesc [] _fault0__getOperationStatus0Op = null;
        com.ibm.ws.webservices.engine.description.ParameterDesc [] _params0__getOperationStatus0Op = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
        };
        // The result element GetOperationStatusResult carries schema type OperationStatus, the
        // same QName that initTypeMappings binds to the OperationStatus class; the nillable flag
        // lets a nil result element map to a null return.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0__getOperationStatus0Op = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "GetOperationStatusResult"), com.ibm.ws.webservices.engine.description.ParameterDesc.OUT, QNameTable.createQName("http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService", "OperationStatus"), com.ibm.iif.mm.remotemanagement.sisco.OperationStatus.class, true, false, false, true/*nillable*/, true, false);
        // Records the WSDL part's qualified name in {namespace}local form, with its local part
        // repeated as partName below.
        _returnDesc0__getOperationStatus0Op.setOption("partQNameString", "{http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService}OperationStatus");
        _returnDesc0__getOperationStatus0Op.setOption("partName", "OperationStatus");
        _fault0__getOperationStatus0Op = new com.ibm.ws.webservices.engine.description.FaultDesc[0];
        OperationDesc _oper;
        // The first argument is the Java method name, matching the key used in
        // initOperationDescriptions; the second is the wire element QName, which differs in case
        // (getOperationStatus versus GetOperationStatus).
        _oper = new OperationDesc("getOperationStatus", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "GetOperationStatus"), _params0__getOperationStatus0Op, _returnDesc0__getOperationStatus0Op, _fault0__getOperationStatus0Op, null);
        // These options name the input and output messages, service, port type and WS-Addressing
        // actions; each output action is the input action with "Response" appended, e.g.
        // GetOperationStatus becomes GetOperationStatusResponse.
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_GetOperationStatus_InputMessage"));;
        _oper.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        _oper.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/GetOperationStatus");;
        _oper.setOption("buildNum", "cf10631.06");
        _oper.setOption("targetNamespace", "http://tempuri.org/");
        _oper.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/GetOperationStatusResponse");;
        _oper.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_GetOperationStatus_OutputMessage"));;
        _oper.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        // WRAPPED style puts a single body element, named by the operation QName, around the
        // parameters, so an operation with an empty parameter array still sends that element.
        _oper.setStyle(Style.WRAPPED);
        return _oper;
    }
    /**
     * Builds LoadOpcModel with the same shape as GetOperationStatus, except that it returns
     * nothing.
     */
    private static OperationDesc _loadOpcModel1Op() {
        com.ibm.ws.webservices.engine.description.FaultDesc [] _fault0__loadOpcModel1Op = null;
        com.ibm.ws.webservices.engine.description.ParameterDesc [] _params0__loadOpcModel1Op = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
        };
        // A void return is described by a null element name, the engine's Void type and
        // void.class, not nillable; _map2Op and _reloadMappings3Op use the identical descriptor.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0__loadOpcModel1Op = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, com.ibm.ws.webservices.engine.description.ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false/*nillable*/, true, true);
        _fault0__loadOpcModel1Op = new com.ibm.ws.webservices.engine.description.FaultDesc[0];
        OperationDesc _oper;
        _oper = new OperationDesc("loadOpcModel", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "LoadOpcModel"), _params0__loadOpcModel1Op, _returnDesc0__loadOpcModel1Op, _fault0__loadOpcModel1Op, null);
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_LoadOpcModel_InputMessage"));;
        _oper.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        _oper.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/LoadOpcModel");;
        _oper.setOption("buildNum", "cf10631.06");
        _oper.setOption("targetNamespace", "http://tempuri.org/");
        _oper.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/LoadOpcModelResponse");;
        _oper.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_LoadOpcModel_OutputMessage"));;
        _oper.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        _oper.setStyle(Style.WRAPPED);
        return _oper;
    }
    /**
     * Builds the operation registered as "map" in Java and sent as "Map" on the wire; it takes no
     * parameters and returns void.
     */
    private static OperationDesc _map2Op() {
        com.ibm.ws.webservices.engine.description.FaultDesc [] _fault0__map2Op = null;
        com.ibm.ws.webservices.engine.description.ParameterDesc [] _params0__map2Op = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
        };
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0__map2Op = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, com.ibm.ws.webservices.engine.description.ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false/*nillable*/, true, true);
        _fault0__map2Op = new com.ibm.ws.webservices.engine.description.FaultDesc[0];
        OperationDesc _oper;
        _oper = new OperationDesc("map", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "Map"), _params0__map2Op, _returnDesc0__map2Op, _fault0__map2Op, null);
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_Map_InputMessage"));;
        _oper.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        _oper.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/Map");;
        _oper.setOption("buildNum", "cf10631.06");
        _oper.setOption("targetNamespace", "http://tempuri.org/");
        _oper.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/MapResponse");;
        _oper.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_Map_OutputMessage"));;
        _oper.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        _oper.setStyle(Style.WRAPPED);
        return _oper;
    }
    /**
     * Builds ReloadMappings; apart from its names and actions it matches _loadOpcModel1Op.
     */
    private static OperationDesc _reloadMappings3Op() {
        com.ibm.ws.webservices.engine.description.FaultDesc [] _fault0__reloadMappings3Op = null;
        com.ibm.ws.webservices.engine.description.ParameterDesc [] _params0__reloadMappings3Op = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
        };
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0__reloadMappings3Op = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, com.ibm.ws.webservices.engine.description.ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false/*nillable*/, true, true);
        _fault0__reloadMappings3Op = new com.ibm.ws.webservices.engine.description.FaultDesc[0];
        OperationDesc _oper;
        _oper = new OperationDesc("reloadMappings", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "ReloadMappings"), _params0__reloadMappings3Op, _returnDesc0__reloadMappings3Op, _fault0__reloadMappings3Op, null);
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_ReloadMappings_InputMessage"));;
        _oper.setOption("ServiceQName", QNameTable.createQName("http://tempuri.org/", "RemoteConfigurationService"));
        _oper.setOption("inputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/ReloadMappings");;
        _oper.setOption("buildNum", "cf10631.06");
        _oper.setOption("targetNamespace", "http://tempuri.org/");
        _oper.setOption("outputWSAAction", "http://Sisco/WebServices/UIB/RemoteConfiguration/RemoteConfigurationService/ReloadMappingsResponse");;
        _oper.setOption("outputMessageQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService_ReloadMappings_OutputMessage"));;
        _oper.setOption("portTypeQName", QNameTable.createQName("http://Sisco/WebServices/UIB/RemoteConfiguration", "RemoteConfigurationService"));
        _oper.setStyle(Style.WRAPPED);
        return _oper;
    }

    /**
     * Both bound types share one data contract namespace; a QName with any other namespace or
     * local part finds no entry.
     */
    private static void initTypeMappings(){
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService", "OperationStatus"), com.ibm.iif.mm.remotemanagement.sisco.OperationStatus.class);
        typeMappings.put(QNameTable.createQName("http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService", "StatusCode"), com.ibm.iif.mm.remotemanagement.sisco.StatusCode.class);
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared unmodifiable view, so a caller's put throws UnsupportedOperationException
     * instead of changing the table.
     */
    public Map getTypeMappings(){
        return typeMappings;
    }

    /**
     * Matches on QName equality of namespace and local part; StatusCode looked up under the
     * service's own target namespace returns null rather than the class.
     */
    public Class getJavaType(QName xmlName){
        return (Class)typeMappings.get(xmlName);
    }

    /**
     * Returns the per-port operation map, or null for any port type other than "basicHttp".
     */
    public Map getOperationDescriptions(String portType){
        return (Map)operationDescriptions.get(portType);
    }

    /**
     * Two-level lookup that yields null when either level is missing; ("basicHttp", "map") gives a
     * one-element list, while ("basicHttp", "Map") gives null because keys are the lowercase Java
     * names.
     */
    public List getOperationDescriptions(String portType, String operation){
        Map _portType;
        _portType = (Map)operationDescriptions.get(portType);
        if(_portType != null){
            return (List)_portType.get(operation);
        }
        return null;
    }



}
