/*
 * Drives the adapter controller end to end over HTTP and JMS. startApplication chooses a free JMS
 * port if none is set, starts the application on any free HTTP port, and opens a JMS session on
 * the async-update topic. Admin calls go as URL-encoded form posts to /adapter/<call>, and each
 * answers with a Java-serialized object. UIB traffic goes to /uib/<queue> with a session id and a
 * request type. Tests share the server, the JMS session and the seed adapter's GUID, so each test
 * that needs a queue first registers its own CTL.* queue with create. Subscription state is
 * checked in the in-process SubscriptionCacheFactory under the GUID and adapter id 1.
 */
package com.ibm.iif.adapter.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.iif.adapter.serveradapter.SubscriptionCacheFactory;
import com.ibm.iif.adapter.utility.PropertyLoader;

import standin.AppServer;
import standin.UibBus;
import standin.WebServer;

/**
 * The admin jobs as a user runs them: form posts to the AdapterServlet and UIB requests to
 * /uib/<queue>, on the application that AppServer starts, with a subscriber on the async-update topic.
 */
public class ControllerJobsTest {

	/** The seed adapter's UIB GUID; its adapter id is 1. */
	private static final String GUID = "5F1C7D3A-2B4E-4C61-9A0B-7E2D8C4F1A00";

	/**
	 * Sent after a stop or delete to show that the queue no longer takes requests;
	 * assertEndsTheQueue expects 503 for it.
	 */
	private static final String WRITE = "<Write ReturnValuesOnReply=\"true\"><Options ClientRequestHandle=\"w1\"/>"
			+ "<ItemList ItemPath=\"ModelPath\"><Items ItemName=\"Plant/Line1/Temperature\" ClientItemHandle=\"t\">"
			+ "<Value>21.5</Value></Items></ItemList></Write>";

	/**
	 * Asks for one item at 100 ms with no values in the reply; subscribe() keeps only the
	 * ServerSubHandle attribute of the response.
	 */
	private static final String SUBSCRIBE = "<Subscribe ReturnValuesOnReply=\"false\"><Options ClientRequestHandle=\"s1\"/>"
			+ "<ItemList RequestedSamplingRate=\"100\"><Items ItemPath=\"ModelPath\" ItemName=\"Plant/Line1/Pump2Flow\"/>"
			+ "</ItemList></Subscribe>";

	/**
	 * Set once in startApplication and shared by every test; stopApplication closes the JMS
	 * connection and stops the server.
	 */
	private static Server server;
	private static String base;
	private static Connection connection;
	private static Session session;
	private static Topic topic;

	@BeforeClass
	public static void startApplication() throws Exception {
		// Opening a ServerSocket on port 0 lets the operating system pick a free port;
		// try-with-resources closes it again, so the number is released before the application
		// starts. A jms.port given by the caller is kept.
		if (System.getProperty("jms.port") == null) {
			try (ServerSocket socket = new ServerSocket(0)) {
				System.setProperty("jms.port", String.valueOf(socket.getLocalPort()));
			}
		}
		// Port 0 lets the server bind any free port; WebServer.port reads back the port it got,
		// and base is built from it for every request.
		server = AppServer.start(0);
		base = "http://localhost:" + WebServer.port(server);
		Hashtable<String, String> env = new Hashtable<String, String>();
		// Both the topic connection factory and the topic are looked up by the JNDI names that
		// PropertyLoader gives for the async-update settings.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		InitialContext context = new InitialContext(env);
		PropertyLoader props = new PropertyLoader();
		connection = ((ConnectionFactory) context.lookup(props.getAsyncUpdateTCF())).createConnection();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		topic = (Topic) context.lookup(props.getAsyncUpdateTopic());
		// A JMS connection delivers nothing to consumers until it is started, so without this line
		// every receive in await would time out.
		connection.start();
	}

	@AfterClass
	public static void stopApplication() throws Exception {
		// Closing the connection also closes its session and any consumers left open.
		connection.close();
		server.stop();
	}

	@Test
	public void configureUIBHandsTheBusTheConfigurationWithTheDecodedPassword() throws Exception {
		// The form carries the password Base64-encoded; the next assertion checks that the bus
		// receives the decoded text.
		String password = Base64.getEncoder().encodeToString("s3cret".getBytes(StandardCharsets.UTF_8));
		assertEquals(Boolean.TRUE, admin("configureUIB", "uib.connectionfactory", "jms/UIBConnectionFactory",
				"uib.initialcontextfactory", "com.ibm.websphere.naming.WsnInitialContextFactory", "uib.providerurl",
				"iiop://localhost:2809", "uib.username", "uib", "uib.password", password, "uib.registrarQname", "UIB.REGISTRAR",
				"uib.requesttimeout", "1000", "uib.registrarrequesttimeout", "2000", "uib.sessionheartbeat", "3000"));
		assertEquals("s3cret", UibBus.configuration().getJmsPassword());
		// The full configuration string is the failure message, so a mismatch shows which of the
		// registrar queue, the two timeouts or the heartbeat went into the wrong field.
		assertTrue(UibBus.configuration().toString(), UibBus.configuration().toString().endsWith(
				"registrar UIB.REGISTRAR, timeouts 1000/2000 ms, heartbeat 3000"));
	}

	/** The topic carries the registration. */
	@Test
	public void createServerAdapterRegistersTheQueue() throws Exception {
		// Created before create is called: a topic consumer only receives messages published after
		// it exists, so a later consumer would miss the registration update.
		MessageConsumer updates = session.createConsumer(topic);
		assertEquals(Boolean.TRUE, create("CTL.CREATE"));
		MapMessage registered = await(updates, "onServerRegistrationSucceeded");
		assertEquals("1", registered.getString("adapterID"));
		assertEquals("Succeeded", registered.getString("actionState"));
		assertEquals("Server adapter registration for server adapter : Plant", registered.getString("statusMessage"));
		// 4 is the JMS default priority.
		assertEquals(4, registered.getJMSPriority());
		updates.close();
	}

	/** A session's first request registers the client; DELETE deregisters it and drops its own subscriptions. */
	@Test
	public void sessionsAreAnnouncedAndClosingOnePurgesItsSubscriptions() throws Exception {
		// The queue has to be registered before UIB requests on it can be routed; the result is
		// not checked here.
		create("CTL.SESSION");
		MessageConsumer updates = session.createConsumer(topic);
		// Session 7's first request registers client7, which the next line waits for.
		String handle = subscribe("CTL.SESSION", 7);
		assertEquals("Client registration for client : client7", await(updates, "onClientRegistrationSucceeded").getString("statusMessage"));
		Thread.sleep(5); // handles are made from the clock's milliseconds
		String kept = subscribe("CTL.SESSION", 8);

		// DELETE carries no type and no body, and ends session 7.
		uib("DELETE", "CTL.SESSION", 7, null, null, 200);
		assertEquals("1", await(updates, "onClientDeregistered").getString("adapterID"));
		updates.close();
		// After session 7 is closed, a poll from session 8 reports session 7's handle as invalid,
		// which shows that it was purged. The next line checks that session 8's own subscription
		// is still cached.
		assertTrue(uib("POST", "CTL.SESSION", 8, "hsda", "<SubscriptionPolledRefresh><Options ClientRequestHandle=\"p1\"/>"
				+ "<ServerSubHandles>" + handle + "</ServerSubHandles></SubscriptionPolledRefresh>", 200)
				.contains("<InvalidServerSubHandles>" + handle + "</InvalidServerSubHandles>"));
		assertNotNull(SubscriptionCacheFactory.getFactory().getSubscriptionCache(GUID, 1).getSubscription(kept));
	}

	@Test
	public void stopServerAdapterEndsTheQueueAndPurgesItsSubscriptions() throws Exception {
		assertEndsTheQueue("stopServerAdapter", "CTL.STOP");
	}

	/** Delete does what Stop does, as the code has it. */
	@Test
	public void deleteServerAdapterEndsTheQueueAndPurgesItsSubscriptions() throws Exception {
		assertEndsTheQueue("deleteServerAdapter", "CTL.DELETE");
	}

	@Test(timeout = 20000)
	public void aCallWithAMissingParameterIsAnsweredWithAnErrorStatus() throws Exception {
		// Only the adapter name is sent, so the servlet answers with status 500 instead of a
		// serialized result; the timeout makes a hanging call fail the test.
		assertEquals(500, post(base + "/adapter/createServerAdapter", "serverinfo.adaptername=Plant").getResponseCode());
	}

	/**
	 * Subscribes as session 20 and checks that the handle is cached. It then runs the stop or
	 * delete call and expects 503 on the queue, with the subscription gone from the cache.
	 */
	private static void assertEndsTheQueue(String call, String queue) throws Exception {
		create(queue);
		String handle = subscribe(queue, 20);
		assertNotNull(SubscriptionCacheFactory.getFactory().getSubscriptionCache(GUID, 1).getSubscription(handle));
		assertEquals(Boolean.TRUE, admin(call, "serverinfo.uniqueid", GUID, "serverinfo.queuename", queue));
		uib("POST", queue, 20, "hsda", WRITE, 503);
		assertNull(SubscriptionCacheFactory.getFactory().getSubscriptionCache(GUID, 1).getSubscription(handle));
	}

	/**
	 * Registers the seed adapter (id 1, the shared GUID) on the given queue and returns the
	 * serialized answer, so callers can assert Boolean.TRUE.
	 */
	private static Object create(String queue) throws Exception {
		return admin("createServerAdapter", "serverinfo.adaptername", "Plant", "serverinfo.adapterdesc", "Plant adapter",
				"serverinfo.adaptertype", "HSDA", "serverinfo.uniqueid", GUID, "serverinfo.vendor", "ACME", "serverinfo.version.major", "1",
				"serverinfo.version.minor", "0", "serverinfo.version.subminor", "0", "serverinfo.queuename", queue,
				"serveradapter.adapterid", "1");
	}

	private static String subscribe(String queue, int sessionId) throws Exception {
		String xml = uib("POST", queue, sessionId, "hsda", SUBSCRIBE, 200);
		// (?s) lets .* cross line breaks. Because the leading .* is greedy, the capture is the
		// last ServerSubHandle value in the reply. If there is none, replaceFirst returns the
		// whole XML unchanged.
		return xml.replaceFirst("(?s).*ServerSubHandle=\"([^\"]*)\".*", "$1");
	}

	/** Posts the admin call with the name/value pairs as form parameters and reads the serialized answer. */
	private static Object admin(String call, String... pairs) throws Exception {
		// Pairs alternate name and value, and only the values are URL-encoded; for example ("a",
		// "x y") becomes a=x+y. An odd count throws ArrayIndexOutOfBoundsException.
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		HttpURLConnection http = post(base + "/adapter/" + call, form.toString());
		// The status is checked first because the body is only read as an object stream on
		// success.
		assertEquals(200, http.getResponseCode());
		try (ObjectInputStream in = new ObjectInputStream(http.getInputStream())) {
			return in.readObject();
		}
	}

	private static HttpURLConnection post(String url, String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		// A stalled server makes the test fail after 15 s instead of blocking it.
		http.setReadTimeout(15000);
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return http;
	}

	/** Sends a request to /uib/<queue>, checks the status and returns the body. */
	private static String uib(String method, String queue, int sessionId, String type, String xml, int status) throws Exception {
		// A null type leaves the type parameter out, as the DELETE call does.
		HttpURLConnection http = (HttpURLConnection) new URL(base + "/uib/" + queue + "?session=" + sessionId
				+ (type == null ? "" : "&type=" + type)).openConnection();
		http.setReadTimeout(15000);
		http.setRequestMethod(method);
		if (xml != null) {
			http.setDoOutput(true);
			try (OutputStream out = http.getOutputStream()) {
				out.write(xml.getBytes(StandardCharsets.UTF_8));
			}
		}
		assertEquals(status, http.getResponseCode());
		// HttpURLConnection gives the body of an error status only through getErrorStream;
		// getInputStream would throw for status 400 and above.
		try (InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The next update with the action name, skipping others. */
	private static MapMessage await(MessageConsumer updates, String actionName) throws Exception {
		// Each receive waits up to 5 s, and a null result fails the test. Updates with other
		// action names are read and dropped, so one update can only be seen by the first await
		// that reaches it.
		while (true) {
			MapMessage message = (MapMessage) updates.receive(5000);
			assertNotNull("No " + actionName + " on the topic", message);
			if (actionName.equals(message.getString("actionName"))) {
				return message;
			}
		}
	}
}
