/*
 * A SOAP client proxy for the ConnectorCreator service, with two operations: createConnector and
 * deleteConnectorInstance. The static block builds one operation descriptor for each operation
 * when the class loads. The constructor picks a service and its engine, registers bean and array
 * type mappings when needed, and stores the endpoint and its connection. Each public method checks
 * that an endpoint is set, then asks a synchronized getter for an Invoke. That getter builds a
 * message context once, caches it in its slot of messageContexts (0 for create, 1 for delete), and
 * clones it for each call, so the cached copy stays unchanged.
 */
package com.ibm.iif.mediation;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.TypeMapping;
import com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory;
import com.ibm.ws.webservices.engine.enumtype.Style;
import com.ibm.ws.webservices.engine.enumtype.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * Each public method sends its arguments as one wrapped literal request and returns nothing;
 * results come back only as thrown faults.
 */
public class ConnectorCreatorSoapBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.iif.mediation.ConnectorCreator {
    /**
     * A null service is replaced by a new default engine Service, so a caller may pass only an
     * endpoint.
     */
    public ConnectorCreatorSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // The cast assumes the service is the engine's own client Service; any other
        // javax.xml.rpc.Service implementation fails here with a ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
                    // The two slots match the two index fields, createConnectorIndex = 0 and
                    // deleteConnectorInstanceIndex = 1; adding an operation needs a larger array
                    // and a new index.
                    super.messageContexts = new MessageContext[2];
        String theOption = (String) super._getProperty("lastStubMapping");
        // When the "lastStubMapping" property already names this binding, the type mappings are
        // treated as already registered and are not added again.
        if (theOption == null || !theOption.equals ("com.ibm.iif.mediation.ConnectorCreatorSoapBinding")) {
            initTypeMapping();
            super._setProperty("lastStubMapping", "com.ibm.iif.mediation.ConnectorCreatorSoapBinding");
        }
        super.cachedEndpoint = endpointURL;
        // The connection is taken once, for the endpoint given here; every later Invoke uses it.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
                }

        
    /**
     * Registers three mappings on the default type mapping: the OperationBO bean, the
     * MeaurementColumnDetails bean, and the array of that bean.
     */
    private void initTypeMapping() {
            TypeMapping typeMapping = super.getTypeMapping("");

		Class javaType =  null;
		QName xmlType = null;
		SerializerFactory sf = null;
		DeserializerFactory df = null;
		QName compQName = null;
		QName compTypeQName = null;
        javaType = com.ibm.iif.mediation.OperationBO.class;
    xmlType = QNameTable.createQName("http://mediation.iif.ibm.com", "OperationBO");
    sf = BaseSerializerFactory.createFactory(BeanSerializerFactory.class, javaType, xmlType);
    df = BaseDeserializerFactory.createFactory(BeanDeserializerFactory.class, javaType, xmlType);
    // A mapping is registered when at least one factory was created; if both are null, the type
    // gets no mapping.
    if (sf != null || df != null) {
        typeMapping.register(javaType, xmlType, sf, df);
    }

        // Maps a Java MeaurementColumnDetails[] to ArrayOfMeaurementColumnDetails, whose items are
        // elements named MeaurementColumnDetails with no namespace; each item is handled by the
        // bean mapping registered next.
        javaType = com.ibm.iif.mediation.MeaurementColumnDetails[].class;
    xmlType = QNameTable.createQName("http://mediation.iif.ibm.com", "ArrayOfMeaurementColumnDetails");
    compQName = QNameTable.createQName("", "MeaurementColumnDetails");
    compTypeQName = QNameTable.createQName("http://mediation.iif.ibm.com", "MeaurementColumnDetails");
    sf = BaseSerializerFactory.createFactory(ArraySerializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    df = BaseDeserializerFactory.createFactory(ArrayDeserializerFactory.class, javaType, xmlType, compQName, compTypeQName);
    if (sf != null || df != null) {
        typeMapping.register(javaType, xmlType, sf, df);
    }

        javaType = com.ibm.iif.mediation.MeaurementColumnDetails.class;
    xmlType = QNameTable.createQName("http://mediation.iif.ibm.com", "MeaurementColumnDetails");
    sf = BaseSerializerFactory.createFactory(BeanSerializerFactory.class, javaType, xmlType);
    df = BaseDeserializerFactory.createFactory(BeanDeserializerFactory.class, javaType, xmlType);
    if (sf != null || df != null) {
        typeMapping.register(javaType, xmlType, sf, df);
    }

        }
        
    private static OperationDesc    createConnectorOperation = null;
    /**
     * Builds the descriptor for createConnector: five input parameters, no return value and no
     * declared faults. The descriptor is stored in the static field and also returned.
     */
    private static OperationDesc getCreateConnectorOperation() {
      ParameterDesc[] params = {
      new ParameterDesc(QNameTable.createQName("", "connectorName"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
      new ParameterDesc(QNameTable.createQName("", "connDescription"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
      new ParameterDesc(QNameTable.createQName("", "operationBo"), (byte)1,  QNameTable.createQName("http://mediation.iif.ibm.com", "OperationBO"), com.ibm.iif.mediation.OperationBO.class, false, false, false, false, true, false),
      new ParameterDesc(QNameTable.createQName("", "typeOfAdapter"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
      new ParameterDesc(QNameTable.createQName("", "typeOfDatabase"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
		};
		// The inputPosition values 0 to 4 must follow the order of the Object[] that
		// createConnector builds; reordering one side without the other puts values into the wrong
		// elements.
		params[0].setOption("inputPosition", "0");
		params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[0].setOption("partName", "string");
		params[1].setOption("inputPosition", "1");
		params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[1].setOption("partName", "string");
		params[2].setOption("inputPosition", "2");
		params[2].setOption("partQNameString", "{http://mediation.iif.ibm.com}OperationBO");
		params[2].setOption("partName", "OperationBO");
		params[3].setOption("inputPosition", "3");
		params[3].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[3].setOption("partName", "string");
		params[4].setOption("inputPosition", "4");
		params[4].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[4].setOption("partName", "string");
      // A null return descriptor matches the void result of createConnector.
      ParameterDesc returnDesc = null;
      FaultDesc[] faults = new FaultDesc[0];
      createConnectorOperation =
        new OperationDesc("createConnector", QNameTable.createQName("http://mediation.iif.ibm.com", "createConnector"), params, returnDesc, faults, "createConnector");
		// These options tie the operation to the ConnectorCreator port type, the
		// ConnectorCreatorService service, and the request message named createConnectorRequest in
		// the same namespace.
		createConnectorOperation.setOption("portTypeQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreator"));
		createConnectorOperation.setOption("usingAddressing", "false");
		createConnectorOperation.setOption("inputName", "createConnectorRequest");
		createConnectorOperation.setOption("ServiceQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreatorService"));
		createConnectorOperation.setOption("buildNum", "cf070944.58");
		createConnectorOperation.setOption("targetNamespace", "http://mediation.iif.ibm.com");
		createConnectorOperation.setOption("inputMessageQName", QNameTable.createQName("http://mediation.iif.ibm.com", "createConnectorRequest"));
		 createConnectorOperation.setUse( Use.LITERAL );
		 // Literal use with wrapped style sends the five parameters as child elements of a single
		 // createConnector element, in the order of their positions.
		 createConnectorOperation.setStyle( Style.WRAPPED );
    return createConnectorOperation;

    }
        /**
         * The slot in messageContexts that holds the cached createConnector context.
         */
        private int    createConnectorIndex = 0;

    /**
     * Synchronized, so two threads can't both build and store the template context at the same
     * time. Each caller gets its own clone, so settings made during one call don't leak into the
     * cached template.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke getCreateConnectorInvoke(Object[] parameters) throws WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[createConnectorIndex];
        // The first call builds the template: operation, SOAPAction "createConnector", and no type
        // attributes or multi-refs on the wire. Later calls reuse it.
        if (mc == null) {
        mc = new MessageContext(super.engine);
        mc.setOperation(createConnectorOperation);
        mc.setUseSOAPAction(true);
        mc.setSOAPActionURI("createConnector");
        mc.setEncodingStyle(""); 
        mc.setProperty("send_type_attr", Boolean.FALSE);
        mc.setProperty("sendMultiRefs", Boolean.FALSE);
      // The base stub primes the context before it is cached, so each later clone carries those
      // settings.
      super.primeMessageContext(mc);
      super.messageContexts[createConnectorIndex] = mc;
      }
      try {
        mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
      }
      catch (java.lang.CloneNotSupportedException cnse) {
        // A failed clone is turned into a WebServicesFault, so callers see only the declared fault
        // type.
        throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
      }
      return new Invoke(this, connection,  mc, parameters);
    }
    
          
    /**
     * Fails with NoEndPointException before any message is built when the stub has no endpoint.
     * Otherwise it sends one request in parameter order and waits for the call to finish.
     */
    public void createConnector(String connectorName, String connDescription, OperationBO operationBo, String typeOfAdapter, String typeOfDatabase) throws RemoteException {
      if (super.cachedEndpoint == null) {
        throw new NoEndPointException();
      }
      
      try {
        getCreateConnectorInvoke(new Object[] {connectorName, connDescription, operationBo, typeOfAdapter, typeOfDatabase}).invoke();

      }
      catch (WebServicesFault wsf) {
            wsf.getUserException();
        throw wsf;
      }  
    }
    private static OperationDesc    deleteConnectorInstanceOperation = null;
    /**
     * Builds the descriptor for deleteConnectorInstance: three string inputs (connectorName,
     * typeOfAdapter, typeOfDatabase), no return value and no declared faults.
     */
    private static OperationDesc getDeleteConnectorInstanceOperation() {
      ParameterDesc[] params = {
      new ParameterDesc(QNameTable.createQName("", "connectorName"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
      new ParameterDesc(QNameTable.createQName("", "typeOfAdapter"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
      new ParameterDesc(QNameTable.createQName("", "typeOfDatabase"), (byte)1,  QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false, false, false, true, false),
		};
		// Positions 0 to 2 must match the Object[] order in deleteConnectorInstance.
		params[0].setOption("inputPosition", "0");
		params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[0].setOption("partName", "string");
		params[1].setOption("inputPosition", "1");
		params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[1].setOption("partName", "string");
		params[2].setOption("inputPosition", "2");
		params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		params[2].setOption("partName", "string");
      ParameterDesc returnDesc = null;
      FaultDesc[] faults = new FaultDesc[0];
      deleteConnectorInstanceOperation =
        new OperationDesc("deleteConnectorInstance", QNameTable.createQName("http://mediation.iif.ibm.com", "deleteConnectorInstance"), params, returnDesc, faults, "deleteConnectorInstance");
		deleteConnectorInstanceOperation.setOption("portTypeQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreator"));
		deleteConnectorInstanceOperation.setOption("usingAddressing", "false");
		deleteConnectorInstanceOperation.setOption("inputName", "deleteConnectorInstanceRequest");
		deleteConnectorInstanceOperation.setOption("ServiceQName", QNameTable.createQName("http://mediation.iif.ibm.com", "ConnectorCreatorService"));
		deleteConnectorInstanceOperation.setOption("buildNum", "cf070944.58");
		deleteConnectorInstanceOperation.setOption("targetNamespace", "http://mediation.iif.ibm.com");
		deleteConnectorInstanceOperation.setOption("inputMessageQName", QNameTable.createQName("http://mediation.iif.ibm.com", "deleteConnectorInstanceRequest"));
		 deleteConnectorInstanceOperation.setUse( Use.LITERAL );
		 deleteConnectorInstanceOperation.setStyle( Style.WRAPPED );
    return deleteConnectorInstanceOperation;

    }
        /**
         * The slot in messageContexts for deleteConnectorInstance; it must differ from
         * createConnectorIndex, or the two operations would share one cached context.
         */
        private int    deleteConnectorInstanceIndex = 1;

    /**
     * Works like getCreateConnectorInvoke, but with this operation's descriptor and SOAPAction
     * "deleteConnectorInstance".
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke getDeleteConnectorInstanceInvoke(Object[] parameters) throws WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[deleteConnectorInstanceIndex];
        if (mc == null) {
        mc = new MessageContext(super.engine);
        mc.setOperation(deleteConnectorInstanceOperation);
        mc.setUseSOAPAction(true);
        mc.setSOAPActionURI("deleteConnectorInstance");
        mc.setEncodingStyle(""); 
        mc.setProperty("send_type_attr", Boolean.FALSE);
        mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(mc);
      super.messageContexts[deleteConnectorInstanceIndex] = mc;
      }
      try {
        mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
      }
      catch (java.lang.CloneNotSupportedException cnse) {
        throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
      }
      return new Invoke(this, connection,  mc, parameters);
    }
    
              
    /**
     * Needs an endpoint, or it throws NoEndPointException. It sends the three strings in
     * descriptor order.
     */
    public void deleteConnectorInstance(String connectorName, String typeOfAdapter, String typeOfDatabase) throws RemoteException {
      if (super.cachedEndpoint == null) {
        throw new NoEndPointException();
      }
      
      try {
        getDeleteConnectorInstanceInvoke(new Object[] {connectorName, typeOfAdapter, typeOfDatabase}).invoke();

      }
      catch (WebServicesFault wsf) {
            wsf.getUserException();
        throw wsf;
      }  
    }
    /**
     * Runs at class load, before any instance exists, so both static descriptors are set before
     * either getter hands them to a new message context.
     */
    static
    {
            // start static init sequence

			deleteConnectorInstanceOperation = getDeleteConnectorInstanceOperation();
			createConnectorOperation = getCreateConnectorOperation();

      // end static init sequence
    } // static
}
