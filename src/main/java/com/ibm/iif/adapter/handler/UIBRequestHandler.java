/*
 * Base class for request handlers: it holds the per-request context set through the setters and
 * supplies the reply header that every response starts with.
 */
package com.ibm.iif.adapter.handler;

import com.ibm.iif.adapter.data.RequestInBO;
import com.ibm.iif.adapter.exception.ServerAdapterServiceException;
import com.ibm.iif.adapter.tsda.binding.ReplyBase;
import com.ibm.iif.adapter.tsda.binding.ServerState;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Abstract parent class for all request handler implementations
 * 
 *
 */
public abstract class UIBRequestHandler {

	/**
	 * Each subclass assigns this while parsing its request; createReplyBase reads it, so a
	 * response can only be built after that assignment.
	 */
	protected RequestInBO requestIn = null;  // request business object
	/**
	 * Passed to the model mapping service when item paths and names are resolved to item ids.
	 */
	protected long adapterId = 0;
	protected ServerProxy serverProxy = null;
	protected int sessionId = 0;
	
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public void setAdapterId(long adapterId) {
		this.adapterId = adapterId;
	}

	public void setServerProxy(ServerProxy serverProxy) {
		this.serverProxy = serverProxy;
	}

	/**
	 * Abstract method to be implemented  by each specific request handler 
	 * 
	 * @param  rootObject
	 * @return
	 * @throws ServerAdapterServiceException
	 */
	public abstract Object  handleRequest(Object rootObject) throws ServerAdapterServiceException;
	
	/**
	 * Inner class  for creating response objects for server proxy
	 */
	protected class ResponseCreator 
	{
		/**
		 * Echoes the client handle and receive time from requestIn, stamps the current time as the
		 * reply time, and always reports the server state as INDETERMINATE.
		 */
		protected ReplyBase createReplyBase() throws DatatypeConfigurationException
		{
			ReplyBase replyBase = new ReplyBase();
			
			replyBase.setClientRequestHandle(requestIn.getClientRequestHandle());
			replyBase.setRcvTime(requestIn.getRequestReceiveTime());
			replyBase.setReplyTime(new XMLGregorianCalendarGenerator().getCurrentTime());
			replyBase.setServerState(ServerState.INDETERMINATE);
			return replyBase;
		}
	}
}
