/*
 * Base class of the HSDA request handlers. Its ResponseCreator hides the one of UIBRequestHandler,
 * so the handlers' reply headers are hsda ReplyBase objects, which the hsda binding package can
 * marshal.
 */
package com.ibm.iif.adapter.handler.hsda;

import com.ibm.iif.adapter.handler.UIBRequestHandler;
import com.ibm.iif.adapter.hsda.binding.ReplyBase;
import com.ibm.iif.adapter.hsda.binding.ServerState;
import com.ibm.iif.adapter.utility.XMLGregorianCalendarGenerator;

import javax.xml.datatype.DatatypeConfigurationException;

public abstract class HSDARequestHandler extends UIBRequestHandler {

	/**
	 * Inner class for creating hsda response objects for the server proxy
	 */
	protected class ResponseCreator {

		protected ResponseCreator() {
		}

		/**
		 * Echoes the client handle and receive time from requestIn, stamps the current time as the
		 * reply time, and reports the server as running.
		 */
		protected ReplyBase createReplyBase() throws DatatypeConfigurationException {
			ReplyBase replyBase = new ReplyBase();
			replyBase.setClientRequestHandle(requestIn.getClientRequestHandle());
			replyBase.setRcvTime(requestIn.getRequestReceiveTime());
			replyBase.setReplyTime(new XMLGregorianCalendarGenerator().getCurrentTime());
			replyBase.setServerState(ServerState.RUNNING);
			return replyBase;
		}
	}
}
