/*
 * Turns server proxy callbacks about queue connections, server and client registration and
 * exceptions into asynchronous update messages published on a JMS topic. Each callback logs the
 * event, builds a readable message, picks a status of Succeeded, Failed or Exception, and looks up
 * the adapter id for the proxy's server. It then hands all of this to one private publish helper.
 * The session bean lifecycle methods do no work, and the bean keeps no state besides the session
 * context.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.iif.adapter.exception.DataAccessServiceException;
import com.ibm.iif.adapter.utility.JMSHelper;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.sisco.uib.serverproxy.serverproxyfactory.ClientInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class EventListenerBean implements SessionBean {
	static final long serialVersionUID = 3206093459760846163L;
	
	/**
	 * Set by the container through setSessionContext; nothing in this bean reads it except the
	 * getter.
	 */
	private SessionContext mySessionCtx;
	private static final Logger m_log = Logger.getLogger(EventListenerBean.class.getName());
	
	/**
	 * Default Constructor
	 */
	public EventListenerBean () {
	}

	/**
	 * @return the session context of this bean
	 */
	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	/**
	/* (non-Javadoc)
 	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
 	 */
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	}

	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() {
	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */	
	public void ejbPassivate() {
	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */	
	public void ejbRemove() {
	}

	/**
	 * method which will be called by the server proxy when the queue connection is lost
	 */
	public void onQueueConnectionLost(ServerProxy serverproxy, String reason) {
		m_log.info("MEHTOD: onQueueConnectionLost");
		m_log.info(reason);
		// The reason is only logged; the published message carries the server name and the Failed
		// status, not the reason text.
		sendAsyncUpdate("onQueueConnectionLost","Queue connection lost for server : " + getServeradapterName(serverproxy),"Failed",getServeradapterID(serverproxy));
	}

	/**
	 * method which will be called by the server proxy when the queue connection is restored
	 */
	public void onQueueConnectionRestored(ServerProxy serverproxy) {
		m_log.info("MEHTOD: onQueueConnectionRestored");
		sendAsyncUpdate("onQueueConnectionRestored","Queue connection restored for server : " + getServeradapterName(serverproxy),"Succeeded",getServeradapterID(serverproxy));
	}
	
	/**
	 * method which will be called by the server proxy when the server adapter registration is successful 
	 */
	public void onServerRegistrationSucceeded(ServerProxy serverproxy) {
		m_log.info("MEHTOD: OnServerRegistrationSucceeded");
		// The message text states no outcome, so subscribers must read the Succeeded status to
		// tell this update from a failed registration.
		sendAsyncUpdate("onServerRegistrationSucceeded","Server adapter registration for server adapter : " + getServeradapterName(serverproxy),"Succeeded",getServeradapterID(serverproxy));
	}

	/**
	 * method which will be called by the server proxy when the server adapter registration fails
	 */
	public void onServerRegistrationFailed(ServerProxy serverproxy, String reason) {
		m_log.info("MEHTOD: OnServerRegistrationFailed");
		m_log.info("REASON: " + reason);
		// Unlike the queue-lost callback, the failure reason is put into the published message as
		// well as logged.
		sendAsyncUpdate("onServerRegistrationFailed", "Server adapter registration for server adapter : " +
				getServeradapterName(serverproxy)
				+ "failed with reason : " + reason, "Failed",getServeradapterID(serverproxy));
	}

	/**
	 * method which will be called by the server proxy when a client registration is successful
	 */
	public void onClientRegistrationSucceeded(ServerProxy serverproxy, ClientInfo clientinfo) {
		m_log.info("MEHTOD: OnClientRegistrationSucceeded");
		m_log.info("CLIENT: " + clientinfo.getName());
		// Client callbacks name the client rather than the server, so clientinfo must be non-null;
		// the adapter id still comes from the server proxy.
		sendAsyncUpdate("onClientRegistrationSucceeded","Client registration for client : " + clientinfo.getName() ,"Succeeded",getServeradapterID(serverproxy));		
	}

	/**
	 * method which will be called by the server proxy when the client registration fails
	 */
	public void onClientRegistrationFailed(ServerProxy serverproxy,	ClientInfo clientinfo, String reason) {
		m_log.info("MEHTOD: OnClientRegistrationFailed");
		m_log.info("CLIENT: " + clientinfo.getName());
		m_log.info("REASON: " + reason);	
		sendAsyncUpdate("onClientRegistrationFailed", "Client registration for client : " +
				clientinfo.getName() + "failed with reason : " +
				reason, "Failed",getServeradapterID(serverproxy));
	}

	/**
	 * method which will be called by the server proxy when the client is deregistered
	 */
	public void onClientDeregistered(ServerProxy serverproxy, ClientInfo clientinfo) {
		m_log.info("MEHTOD: OnClientDeregistered");
		m_log.info("CLIENT: " + clientinfo.getName());
		sendAsyncUpdate("onClientDeregistered", "Client : " + clientinfo.getName() + "deregistered" ,"Succeeded",getServeradapterID(serverproxy));
	}

	/**
	 * method which will be called by the server proxy on any exceptions
	 */
	public void onException(ServerProxy serverproxy, String message) {
		m_log.info("MEHTOD: onException");
		m_log.info("MESSAGE: " + message);
		// The exception message is only logged; subscribers get a generic text with the Exception
		// status, which no other callback uses.
		sendAsyncUpdate("onException","Server : " + getServeradapterName(serverproxy) + "received exception" ,"Exception",getServeradapterID(serverproxy));
	}

	/**
	 * Maps the proxy's server GUID to the adapter id held by the data access facade and returns it
	 * as text, or null when the lookup throws.
	 */
	private String getServeradapterID(ServerProxy serverproxy) {
		String serverAdapterID = null;
		try {
			serverAdapterID = String.valueOf((new DataAccessServiceFacade()).getAdapterId(serverproxy.getServerInfo().getUibGUID()));
		} catch (DataAccessServiceException e) {
			// The lookup failure is logged and swallowed, so the update is still published, just
			// with a null adapter id.
			m_log.severe(e.getMessage());
		}
		return serverAdapterID;
	}
	
	/**
	 * Every callback funnels here; the topic connection factory and topic names are read from
	 * PropertyLoader on each call, and the fourth argument is always null from this bean.
	 */
	private void sendAsyncUpdate(String method, String message, String status, String serverAdapterID) {
		// formulate an asyncupdate and publish it to the async update topic
		PropertyLoader props = new PropertyLoader();
		JMSHelper.sendJMSResults(method, message, status, null,		
				props.getAsyncUpdateTCF(), props.getAsyncUpdateTopic(), serverAdapterID);
	}
	
	/**
	 * Returns null for a null proxy, which string concatenation in the callers renders as the text
	 * null instead of failing.
	 */
	private String getServeradapterName(ServerProxy serverproxy) {
		String serveradaptername=null;
		if(serverproxy!=null)
			serveradaptername=serverproxy.getServerInfo().getName();
		return serveradaptername;
	}

}
