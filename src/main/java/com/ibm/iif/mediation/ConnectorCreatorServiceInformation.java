/*
 * Static metadata that describes the ConnectorCreator web service for the web services engine: the
 * wire shape of each operation and the Java classes bound to the service's XML types. Both tables
 * are built once by the static initializer and then wrapped as unmodifiable maps, so the instance
 * methods only read them. Operation descriptions are nested as port name, then operation name,
 * then a list of OperationDesc, and lookups return null when a level has no entry.
 */
package com.ibm.iif.mediation;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class ConnectorCreatorServiceInformation implements ServiceInformation {
    
    static {
        // Runs before any instance exists. Because the static fields below have no initializers,
        // the values stored here persist; adding an initializer such as = null to those
        // declarations would run after this block in textual order and wipe them.
        initOperationDescriptions();
        initTypeMappings();
    }
    
    // Static operation descriptions.
    private static Map operationDescriptions;
    
    // Fills in the operation descriptions, called from the static initializer
    private static void initOperationDescriptions() {
        operationDescriptions = new HashMap();
        Map operationsByName = null;
        List operationList = null;
        OperationDesc operationDesc = null;
        
        operationsByName = new HashMap();
        operationDescriptions.put("ConnectorCreator", operationsByName);
        
        // Each operation name gets its own list, which leaves room for several descriptions under
        // one name; here each list holds a single description.
        operationList = new ArrayList();
        operationsByName.put("createConnector", operationList);
        operationDesc = _createConnectorOperationDesc();
        operationList.add(operationDesc);
        operationList = new ArrayList();
        operationsByName.put("deleteConnectorInstance", operationList);
        operationDesc = _deleteConnectorInstanceOperationDesc();
        operationList.add(operationDesc);
        
        // Only the outer map is wrapped; the inner port map and the operation lists remain
        // ordinary mutable collections reachable through the getters.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    
    /**
     * Describes createConnector as a wrapped-style request taking five parts in the order of the
     * Java interface, with no return value and no declared faults.
     */
    private static OperationDesc _createConnectorOperationDesc() {
        OperationDesc _oper = null;
        ParameterDesc [] _params = null;
        
        // Parameter names use an empty namespace, so the wrapper's child elements are unqualified;
        // the Java class of each entry must match the interface parameter type at the same
        // position.
        _params = new ParameterDesc[] {
            // 0.  connectorName
            new ParameterDesc(QNameTable.createQName("", "connectorName"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false),
            // 1.  connDescription
            new ParameterDesc(QNameTable.createQName("", "connDescription"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false),
            // 2.  operationBo
            new ParameterDesc(QNameTable.createQName("", "operationBo"),
            (byte) 1,
            QNameTable.createQName("http://mediation.iif.ibm.com", "OperationBO"),
            com.ibm.iif.mediation.OperationBO.class, false, false, false, false, true, false),
            // 3.  typeOfAdapter
            new ParameterDesc(QNameTable.createQName("", "typeOfAdapter"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false),
            // 4.  typeOfDatabase
            new ParameterDesc(QNameTable.createQName("", "typeOfDatabase"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false)
        };
        // The inputPosition option must equal the parameter's index in the array and in the method
        // signature. partQNameString repeats the XML type in {namespace}local form, so changing a
        // parameter's type means changing both.
        _params[0].setOption("inputPosition", "0");
        _params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[0].setOption("partName", "string");
        _params[1].setOption("inputPosition", "1");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        _params[2].setOption("inputPosition", "2");
        _params[2].setOption("partQNameString", "{http://mediation.iif.ibm.com}OperationBO");
        _params[2].setOption("partName", "OperationBO");
        _params[3].setOption("inputPosition", "3");
        _params[3].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[3].setOption("partName", "string");
        _params[4].setOption("inputPosition", "4");
        _params[4].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[4].setOption("partName", "string");
        
        ParameterDesc _param = null;
        // The null return parameter marks the operation as returning nothing, which matches the
        // void method, and the empty FaultDesc array declares no faults.
        _oper = new OperationDesc("createConnector", QNameTable.createQName("http://mediation.iif.ibm.com", "createConnector"), _params, _param, new FaultDesc[] {}, null);
        
        // Ties the operation to the ConnectorCreator port type and service and names the wrapper
        // request createConnectorRequest, the same name the locator's getCalls passes for this
        // operation.
        _oper.setOption("portTypeQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreator"));
        _oper.setOption("usingAddressing", "false");
        _oper.setOption("inputName", "createConnectorRequest");
        _oper.setOption("ServiceQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreatorService"));
        _oper.setOption("buildNum", "cf070944.58");
        _oper.setOption("targetNamespace", "http://mediation.iif.ibm.com");
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://mediation.iif.ibm.com", "createConnectorRequest"));
        _oper.setStyle(Style.WRAPPED);
        return _oper;
    }
    
    /**
     * Same layout as createConnector, but with three string parameters and the
     * deleteConnectorInstanceRequest wrapper.
     */
    private static OperationDesc _deleteConnectorInstanceOperationDesc() {
        OperationDesc _oper = null;
        ParameterDesc [] _params = null;
        
        _params = new ParameterDesc[] {
            // 0.  connectorName
            new ParameterDesc(QNameTable.createQName("", "connectorName"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false),
            // 1.  typeOfAdapter
            new ParameterDesc(QNameTable.createQName("", "typeOfAdapter"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false),
            // 2.  typeOfDatabase
            new ParameterDesc(QNameTable.createQName("", "typeOfDatabase"),
            (byte) 1,
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            java.lang.String.class, false, false, false, false, true, false)
        };
        // Positions 0 to 2 follow the argument order of deleteConnectorInstance in the interface.
        _params[0].setOption("inputPosition", "0");
        _params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[0].setOption("partName", "string");
        _params[1].setOption("inputPosition", "1");
        _params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[1].setOption("partName", "string");
        _params[2].setOption("inputPosition", "2");
        _params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params[2].setOption("partName", "string");
        
        ParameterDesc _param = null;
        _oper = new OperationDesc("deleteConnectorInstance", QNameTable.createQName("http://mediation.iif.ibm.com", "deleteConnectorInstance"), _params, _param, new FaultDesc[] {}, null);
        
        _oper.setOption("portTypeQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreator"));
        _oper.setOption("usingAddressing", "false");
        _oper.setOption("inputName", "deleteConnectorInstanceRequest");
        _oper.setOption("ServiceQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreatorService"));
        _oper.setOption("buildNum", "cf070944.58");
        _oper.setOption("targetNamespace", "http://mediation.iif.ibm.com");
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://mediation.iif.ibm.com", "deleteConnectorInstanceRequest"));
        _oper.setStyle(Style.WRAPPED);
        return _oper;
    }
    
    // Static type mappings.
    private static Map typeMappings;
    
    // Fills in the type mappings, called from the static initializer
    private static void initTypeMappings() {
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://mediation.iif.ibm.com","OperationBO"),
        com.ibm.iif.mediation.OperationBO.class);
        // The array type maps to the Java array class of its element type, so an array of
        // MeaurementColumnDetails is bound as a whole.
        typeMappings.put(QNameTable.createQName("http://mediation.iif.ibm.com","ArrayOfMeaurementColumnDetails"),
        com.ibm.iif.mediation.MeaurementColumnDetails[].class);
        typeMappings.put(QNameTable.createQName("http://mediation.iif.ibm.com","MeaurementColumnDetails"),
        com.ibm.iif.mediation.MeaurementColumnDetails.class);
        
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }
    
    public Map getTypeMappings() {
        return typeMappings;
    }
    
    /**
     * Returns null for any QName without a mapping, including built-in schema types such as
     * string, which are not in this table.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }
    
    /**
     * Returns the operation-name map for the port, or null for any port name other than
     * ConnectorCreator.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map) operationDescriptions.get(portName);
    }
    
    /**
     * Example: ("ConnectorCreator", "createConnector") yields a one-element list, while an unknown
     * port or operation yields null.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map) operationDescriptions.get(portName);
        if(map != null)
            return (List) map.get(operationName);
        else
            return null;
    }
}
