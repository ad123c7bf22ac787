/*
 * Stand-in for the UIB bus and its server proxy EJBs (ServerProxyFactory, ResponseHandler). It keeps
 * one ServerProxy per queue name, with the ServerAdapter and EventListener EJBs registered for it,
 * and plays the bus's clients: deliver hands a client's XML request to the server adapter through
 * the proxy, opening the session on its first request, and returns the response or fault that the
 * adapter sent back through the ResponseHandler. close closes a session. The EventListener hears
 * of a created proxy, an opened session and a closed session.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import com.ibm.iif.adapter.serveradapter.EventListener;
import com.ibm.iif.adapter.serveradapter.ServerAdapter;
import com.sisco.uib.serverproxy.serverproxyfactory.ClientInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;
import com.sisco.uib.serverproxy.serverproxyfactory.UIBConfiguration;
import com.sisco.uib.serverproxy.serverproxyfactory.Version;

public class UibBus {

	private static final Logger m_log = Logger.getLogger(UibBus.class.getName());

	/** Server proxies by queue name. */
	private static final Map<String, Registration> PROXIES = new ConcurrentHashMap<String, Registration>();

	/** Responses and faults by "session/request", until deliver collects them. */
	private static final Map<String, Reply> REPLIES = new ConcurrentHashMap<String, Reply>();

	/** Request ids are unique across sessions and queues. */
	private static final AtomicInteger REQUEST_IDS = new AtomicInteger();

	private static volatile UIBConfiguration configuration;

	/** The configuration last given to the ServerProxyFactory. */
	public static UIBConfiguration configuration() {
		return configuration;
	}

	private static class Registration {
		final ServerProxy proxy;
		final ServerAdapter serverAdapter;
		final EventListener eventListener;
		final Map<Integer, ClientInfo> sessions = new ConcurrentHashMap<Integer, ClientInfo>();

		Registration(ServerProxy proxy, ServerAdapter serverAdapter, EventListener eventListener) {
			this.proxy = proxy;
			this.serverAdapter = serverAdapter;
			this.eventListener = eventListener;
		}
	}

	/** What the server adapter sent back for one request: response XML, or a fault code and text. */
	public static final class Reply {
		private final String xml;
		private final String faultCode;
		private final String faultText;

		Reply(String xml, String faultCode, String faultText) {
			this.xml = xml;
			this.faultCode = faultCode;
			this.faultText = faultText;
		}

		public boolean isFault() {
			return faultCode != null;
		}

		public String getXml() {
			return xml;
		}

		public String getFaultCode() {
			return faultCode;
		}

		public String getFaultText() {
			return faultText;
		}

		public String toString() {
			return isFault() ? "fault " + faultCode + ": " + faultText : xml;
		}
	}

	/**
	 * Delivers one client request (requestType "hsda" or "tsda") to the server adapter on the
	 * queue, in the given session, and returns what the adapter sent back.
	 */
	public static Reply deliver(String queueName, int sessionId, String requestType, String requestXml) throws RemoteException {
		Registration registration = registration(queueName);
		ClientInfo client;
		synchronized (registration) {
			client = registration.sessions.get(sessionId);
			if (client == null) {
				client = newClient(sessionId);
				registration.serverAdapter.openSession(registration.proxy, sessionId, client);
				registration.sessions.put(sessionId, client);
				registration.eventListener.onClientRegistrationSucceeded(registration.proxy, client);
			}
		}
		int requestId = REQUEST_IDS.incrementAndGet();
		RemoteException failure = null;
		try {
			registration.serverAdapter.processRequest(registration.proxy, sessionId, requestId,
					requestXml.getBytes(StandardCharsets.UTF_8), requestType);
		} catch (RemoteException e) {
			failure = e;
		}
		Reply reply = REPLIES.remove(sessionId + "/" + requestId);
		if (reply == null) {
			throw failure != null ? failure : new RemoteException("The server adapter sent nothing back for request " + requestId);
		}
		return reply;
	}

	/** Closes a session of a client on the queue. */
	public static void close(String queueName, int sessionId) throws RemoteException {
		Registration registration = registration(queueName);
		ClientInfo client = registration.sessions.remove(sessionId);
		if (client == null) {
			throw new RemoteException("Session " + sessionId + " is not open on queue " + queueName);
		}
		registration.serverAdapter.closeSession(registration.proxy, sessionId);
		registration.eventListener.onClientDeregistered(registration.proxy, client);
	}

	private static Registration registration(String queueName) throws RemoteException {
		Registration registration = PROXIES.get(queueName);
		if (registration == null) {
			throw new RemoteException("No server adapter is registered on queue " + queueName);
		}
		return registration;
	}

	private static ClientInfo newClient(int sessionId) {
		Version version = new Version();
		version.setMajor(1);
		ClientInfo client = new ClientInfo();
		client.setName("client" + sessionId);
		client.setDescription("UIB client of session " + sessionId);
		client.setVendor("stand-in");
		client.setVersion(version);
		return client;
	}

	/** The bean of the ServerProxyFactory EJB. */
	public static class ServerProxyFactoryBean {

		public void setUibConfiguration(UIBConfiguration uibConfiguration) {
			configuration = uibConfiguration;
			m_log.info("UIB configuration: " + uibConfiguration);
		}

		/** Registers the server adapter on its queue, replacing an earlier one. */
		public ServerProxy createServerProxy(ServerInfo serverInfo, ServerAdapter serverAdapter, EventListener eventListener)
				throws RemoteException {
			if (serverInfo.getQueueName() == null || serverInfo.getUibGUID() == null) {
				throw new RemoteException("A server needs a queue name and a UIB GUID");
			}
			ServerProxy proxy = new ServerProxy(serverInfo);
			PROXIES.put(serverInfo.getQueueName(), new Registration(proxy, serverAdapter, eventListener));
			m_log.info("Registered " + serverInfo + " with UIB configuration " + configuration);
			eventListener.onServerRegistrationSucceeded(proxy);
			return proxy;
		}

		/** Removes the server proxy of the queue; an unknown queue is only logged. */
		public void terminate(ServerInfo serverInfo) {
			if (PROXIES.remove(serverInfo.getQueueName()) == null) {
				m_log.warning("No server adapter is registered on queue " + serverInfo.getQueueName());
			} else {
				m_log.info("Terminated the server proxy on queue " + serverInfo.getQueueName());
			}
		}
	}

	/** The bean of the ResponseHandler EJB: it records each response or fault for deliver. */
	public static class ResponseHandlerBean {

		public void onResponse(int sessionId, int requestId, byte[] response, String requestType) {
			REPLIES.putIfAbsent(sessionId + "/" + requestId, new Reply(new String(response, StandardCharsets.UTF_8), null, null));
		}

		public void onFault(int sessionId, int requestId, String faultCode, String faultText, byte[] detail, String requestType) {
			REPLIES.putIfAbsent(sessionId + "/" + requestId, new Reply(null, faultCode, faultText));
		}
	}
}
