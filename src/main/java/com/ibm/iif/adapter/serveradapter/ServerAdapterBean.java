/*
 * Receives calls from the UIB server proxy for opening and closing sessions, for requests and for
 * faults, and turns each request into a response. processRequest picks a JAXB binding package from
 * the request type and parses the bytes with a SAX reader that loads no external entities or DTDs.
 * It then creates a handler from the class name of the unmarshalled root, gives it the adapter id,
 * proxy and session, and marshals whatever the handler returns. The marshalled XML is stripped of
 * its declaration and namespaces before it goes to the response handler, and errors go to the same
 * handler as faults through handleException. closeSession purges what the subscription cache holds
 * for the adapter and session.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.iif.adapter.exception.DataAccessServiceException;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.handler.FaultHandler;
import com.ibm.iif.adapter.handler.RequestHandlerFactory;
import com.ibm.iif.adapter.handler.UIBRequestHandler;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.sisco.uib.serverproxy.serverproxyfactory.ClientInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ResponseHandler;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/** 
 * Bean implementation class for Enterprise Bean: ServerAdapterBean
 */
public class ServerAdapterBean implements javax.ejb.SessionBean {
	static final long serialVersionUID = 3206093459760846163L;

	private javax.ejb.SessionContext mySessionCtx;
	/**
	 * Filled lazily by getResponseHandler from a JNDI lookup, or set directly through
	 * setResponseHandler. It is used for both responses and faults.
	 */
	private ResponseHandler responseHandler = null;
	
	/**
	 * Compared with the request type, ignoring case. Every other request type uses the tsda
	 * binding package.
	 */
	private static final String HSDA_REQUEST = "hsda";
	private static final Logger m_log = Logger.getLogger(ServerAdapterBean.class.getName());	

	/**
	 * getSessionContext
	 */
	public javax.ejb.SessionContext getSessionContext() {
		return mySessionCtx;
	}
	/**
	 * setSessionContext
	 */
	public void setSessionContext(javax.ejb.SessionContext ctx) {
		mySessionCtx = ctx;
	}
	/**
	 * ejbCreate
	 */
	public void ejbCreate() throws javax.ejb.CreateException {}
	/**
	 * ejbActivate
	 */
	public void ejbActivate() {}
	/**
	 * ejbPassivate
	 */
	public void ejbPassivate() {}
	/**
	 * ejbRemove
	 */
	public void ejbRemove() {}



	/**
	 * It is called when a new session is opened. It provides the unique session ID and the client info.  

	 * @param sessionID The unique session ID. 
	 * @param info The ClientInfo describes the client.  
	 */
	public void openSession(ServerProxy serverProxy, int sessionID, ClientInfo info) {
		m_log.info("Entering ServerAdapterBean::openSession");
    	m_log.info("\tSession ID: " + sessionID);
    	m_log.info("\tClient Name: " + info.getName());
    	m_log.info("\tClient Name: " + info.getDescription());
    	m_log.info("\tClient Name: " + info.getVendor());
    	// The client version is logged as major.minor.subminor, for example 2.1.0.
    	m_log.info("\tClient Version: " + info.getVersion().getMajor() + "." + info.getVersion().getMinor() + "." + info.getVersion().getSubminor());

   		m_log.info("Exiting ServerAdapterBean::openSession");
    	
    }
    /**
     * It is called when a session is closed locally by the server or by the remote client.
     *
     * @param sessionID The unique session ID. 
     */
    public void closeSession(ServerProxy serverProxy, int sessionID) {
    	m_log.info("Entering ServerAdapterBean::closeSession");  

       	m_log.info("\tSession ID: " + sessionID);
       	long adapterId = 0;
       	try {
			// The adapter is found by the UIB GUID in the proxy's server info. If the lookup
			// fails, the error is only logged and adapterId stays 0, which is the value then
			// passed to purgeFactory.
			adapterId = new DataAccessServiceFacade().getAdapterId(serverProxy.getServerInfo().getUibGUID());
		} catch (DataAccessServiceException e) {
			m_log.severe("Could not get the adapter id for the server adapter");
		}
       	// Removes what SubscriptionCacheFactory holds for this adapter and session.
       	SubscriptionCacheFactory.getFactory().purgeFactory(adapterId, sessionID);
       	
       	m_log.info("Exiting ServerAdapterBean::closeSession");  
    }

    /**
     * It is called when the adapter client issues a request.
     * The request is unmarshalled, handled by the matching request handler and the response is sent back.
     * @param sessionID the session ID.
     * @param requestID the request ID, it identifies the request.
     * @param request the XML request message.
     * @param requestType the request type, "hsda" or another type.
     */
	
	public void processRequest(ServerProxy serverProxy, int sessionID, int requestID, byte[] request, String requestType) {

		JAXBContext context = null;
		Object rootObject = null;
		String ns = null;
		if(requestType.equalsIgnoreCase(HSDA_REQUEST)){
			ns = "com.ibm.iif.adapter.hsda.binding";
		}
		else{
			ns = "com.ibm.iif.adapter.tsda.binding";
		}
		try {
			// The same context marshals the response later, so response classes must belong to the
			// package chosen here.
			context = JAXBContext.newInstance(ns);
	        Unmarshaller unmarshaller = context.createUnmarshaller();
	        InputStream inStream =  new ByteArrayInputStream(request);
	        //Parse without resolving external entities
	        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
	        parserFactory.setNamespaceAware(true);
	        // These features stop the parser from resolving external general and parameter
	        // entities and from loading an external DTD, so only the request bytes are read. A
	        // parser that does not recognise a feature throws a SAXException subclass, which is
	        // handled below as a fault.
	        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
	        // The SAXSource makes the unmarshaller read through the configured reader instead of
	        // its own default parser.
	        rootObject = unmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(inStream)));
	        m_log.info(rootObject.getClass().getCanonicalName());
		} catch (JAXBException e) {
			m_log.severe("Exception while unmarshalling the request");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (ParserConfigurationException e) {
			m_log.severe("Exception while unmarshalling the request");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (SAXException e) {
			m_log.severe("Exception while unmarshalling the request");
			handleException(e, sessionID, requestID, requestType);
			return;
		}

        UIBRequestHandler handler = null;
        try {
			// The handler type is chosen from the canonical class name of the unmarshalled root
			// object, so each binding class maps to its own handler.
			handler = RequestHandlerFactory.getFactory().createRequestHandler(rootObject.getClass().getCanonicalName());
		} catch (SecurityException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (InstantiationException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		} catch (MissingResourceException e) {
			e.printStackTrace();
			m_log.severe("Exception while creating the Request handler");
			handleException(e, sessionID, requestID, requestType);
			return;
		}

        //Set the Server Info
        try {
			// The adapter id is looked up from the proxy's UIB GUID on every request and is not
			// kept in the bean.
			handler.setAdapterId(new DataAccessServiceFacade().getAdapterId(serverProxy.getServerInfo().getUibGUID()));
		} catch (DataAccessServiceException e) {
			m_log.severe("Exception while getting the adapter ID");
			handleException(e, sessionID, requestID, requestType);
			return;
		}
		handler.setServerProxy(serverProxy);
		handler.setSessionId(sessionID);
		//Handle the incoming request object by calling the proper backend operation
		Object responseObj = null;
		try {
			responseObj = handler.handleRequest(rootObject);
		} catch (ServerAdapterServiceException e) {
			m_log.severe("Service exception while handling the request");
			handleException(e, sessionID, requestID, requestType);
		}
	    String xmlResponse = null;
	    // A null response means nothing is sent back from here.
	    if(responseObj != null){

	    	//Now marshall the response object and send it back.
	   		ByteArrayOutputStream baStream = null;       
			//Marshall the response
		   	try {
		   		Marshaller marshaller = context.createMarshaller();
		    	baStream = new ByteArrayOutputStream();
		    	marshaller.marshal(responseObj, baStream);
			} catch (JAXBException e) {
				m_log.severe("Exception while mashalling the response");
				handleException(e, sessionID, requestID, requestType);
				return;
			}
			//Prepare the response object
			xmlResponse = removeNameSpace(new String(baStream.toByteArray(), StandardCharsets.UTF_8));
			m_log.info("Response Message: "  + xmlResponse);

		   	//Send the response
			try {
				getResponseHandler().onResponse(sessionID, requestID, xmlResponse.getBytes(StandardCharsets.UTF_8), requestType);
			} catch (RemoteException e) {
				m_log.severe("RemoteException in Response handler");
				handleException(e, sessionID, requestID, requestType);
			}
       }
	}	
	/**
	 * Private method to handle exceptions, sends a fault for the exception to the response handler
	 * @param e - the Exception e
	 * @param sessionID -  the session ID
	 * @param requestID - the request ID 
	 * @param requestType - the request type
	 */

	private void handleException(Exception e, int sessionID, int requestID, String requestType){
		try {
			m_log.severe(e.getMessage());
			// The fault carries a code that FaultHandler chooses from the exception, a fixed
			// message and empty detail bytes. If sending the fault fails, the RemoteException
			// becomes an EJBException, which is unchecked and leaves the bean method.
			getResponseHandler().onFault(sessionID, requestID, new FaultHandler().getFaultcode(e),"Server error while handling the request","".getBytes(), requestType);
		} catch (RemoteException e1) {
			throw new javax.ejb.EJBException(e1);
		}
	}

	public void processFault(ServerProxy serverProxy, int sessionID, byte[] fault) {
   		m_log.info("Entering ServerAdapterBean::processFault");
		
		// The fault is decoded with the platform default charset and only logged. Nothing is sent
		// in reply.
		String faultMessage = new String(fault);
    	m_log.info("\tSession ID: " + sessionID);
    	m_log.info("\tFault Message: " + faultMessage);
		
    	
    	m_log.info("Exiting ServerAdapterBean::processFault");  
    	
	}
	public ResponseHandler getResponseHandler(){
		// If the lookup fails, the error is logged and thrown as an EJBException. The field stays
		// null, so the next call tries the lookup again.
		if(responseHandler == null){
			PropertyLoader props = new PropertyLoader();
			try {
				responseHandler = (ResponseHandler) new ServiceLocator().createServiceObject(props.getResponseHandlerServiceJNDI(), props.getResponseHandlerServiceHome());
			} catch (Exception e) {
				m_log.severe("Exception while creating the Response handler");
				throw new javax.ejb.EJBException(e);
			}
		}
		return responseHandler;
	}
	public void setResponseHandler(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
	private String removeNameSpace(String xmlString){
		//Get rid of the XML header
		xmlString = xmlString.replaceAll("<\\?([a-zA-Z.0-9-=\" ]*)\\?>", "");
		//Get rid of the name space prefixes on the elements
		xmlString = xmlString.replaceAll("<([a-z0-9]+):","<");
		xmlString = xmlString.replaceAll("</([a-z0-9]+):","</");
		//Get rid of the name space declarations, only inside tags: the marshaller escapes '>' in text
		//and attribute values, and '"' in attribute values, so data values are left as they are
		xmlString = xmlString.replaceAll(" xmlns(:[a-zA-Z0-9._-]+)?=\"[^\"]*\"(?=[^<>]*>)","");
		//Get rid of the XML Schema namespaces on the xml attribute types, in the same places:
		//xsi:type="xs:string" becomes type="string"
		xmlString = xmlString.replaceAll(" xs([a-z]*):([a-zA-Z]+)=\"(xs([a-z]*):)?(?=[^<>]*>)"," $2=\"");
		return xmlString;
	}
}
