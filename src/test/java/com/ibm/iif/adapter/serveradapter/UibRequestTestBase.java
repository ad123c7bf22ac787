package com.ibm.iif.adapter.serveradapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.BeforeClass;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.sisco.uib.serverproxy.serverproxyfactory.InterfaceType;
import com.sisco.uib.serverproxy.serverproxyfactory.ResponseHandler;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerInfo;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxy;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxyFactory;

import MAAdapterLib.IIFMAHSDAAdapter;
import MAAdapterLib.IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpServiceLocator;
import MAAdapterLib.IIFMATSDAAdapter;
import MAAdapterLib.IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpServiceLocator;
import standin.AppServer;
import standin.UibBus;

/**
 * Base of the tests that deliver UIB requests to the ServerAdapter EJB: binds the resources with
 * AppServer, registers the seed adapter on QUEUE as the controller does, and offers delivery,
 * XPath and connector helpers.
 */
public abstract class UibRequestTestBase {

	/** The seed adapter's UIB GUID. */
	protected static final String GUID = "5F1C7D3A-2B4E-4C61-9A0B-7E2D8C4F1A00";

	protected static final String QUEUE = "TEST.SERVERADAPTER";

	/** Seed items: mapped by resource id, mapped by path, and unmapped. */
	protected static final String PUMP1_BY_ID = "ItemPath=\"ResourceID\" ItemName=\"{000003E8-00000001-00000001-00000003}\"";
	protected static final String PUMP2_BY_PATH = "ItemPath=\"ModelPath\" ItemName=\"Plant/Line1/Pump2Flow\"";
	protected static final String TEMPERATURE_BY_PATH = "ItemPath=\"ModelPath\" ItemName=\"Plant/Line1/Temperature\"";
	protected static final String PRESSURE_UNMAPPED = "ItemPath=\"ModelPath\" ItemName=\"Plant/Line1/Pressure\"";

	private static final AtomicInteger SESSIONS = new AtomicInteger(100);

	@BeforeClass
	public static void registerServerAdapter() throws Exception {
		AppServer.bindResources();
		PropertyLoader props = new PropertyLoader();
		ServiceLocator locator = new ServiceLocator();
		ServerInfo server = new ServerInfo();
		server.setName("Test adapter");
		server.setQueueName(QUEUE);
		server.setUibGUID(GUID);
		server.setInterfaceType(InterfaceType.HSDA);
		ServerProxyFactory factory = (ServerProxyFactory) locator.createServiceObject(props.getServerProxyFactoryServiceJNDI(),
				props.getServerProxyFactoryServiceHome());
		factory.createServerProxy(server,
				(ServerAdapter) locator.createServiceObject(props.getServerAdapterServiceJNDI(), props.getServerAdapterServiceHome()),
				(EventListener) locator.createServiceObject(props.getEventListenerServiceJNDI(), props.getEventListenerServiceHome()));
	}

	/** A session id that no other test uses. */
	protected static int newSession() {
		return SESSIONS.incrementAndGet();
	}

	/** Delivers the request and returns the response XML, failing on a fault. */
	protected static String response(int session, String type, String xml) throws Exception {
		UibBus.Reply reply = UibBus.deliver(QUEUE, session, type, xml);
		assertFalse(reply.toString(), reply.isFault());
		return reply.getXml();
	}

	/** Delivers the request and returns the fault code, failing on a response. */
	protected static String faultCode(int session, String type, String xml) throws Exception {
		UibBus.Reply reply = UibBus.deliver(QUEUE, session, type, xml);
		assertTrue(reply.toString(), reply.isFault());
		return reply.getFaultCode();
	}

	/**
	 * Hands the request straight to a new ServerAdapter bean, as the server with the UIB GUID, and
	 * returns all that the bean sent back, in order: a response's XML, or "fault " and the code.
	 */
	protected static List<String> replies(String guid, String type, String xml) {
		List<String> replies = new ArrayList<String>();
		ServerAdapterBean bean = new ServerAdapterBean();
		bean.setResponseHandler((ResponseHandler) Proxy.newProxyInstance(ResponseHandler.class.getClassLoader(),
				new Class<?>[] { ResponseHandler.class }, (proxy, method, args) -> {
					replies.add(method.getName().equals("onFault") ? "fault " + args[2] : new String((byte[]) args[2], StandardCharsets.UTF_8));
					return null;
				}));
		ServerInfo server = new ServerInfo();
		server.setUibGUID(guid);
		bean.processRequest(new ServerProxy(server), newSession(), 1, xml.getBytes(StandardCharsets.UTF_8), type);
		return replies;
	}

	protected static String xpath(String xml, String expression) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		return (String) XPathFactory.newInstance().newXPath().evaluate(expression, document, XPathConstants.STRING);
	}

	/** The seed connector's history port. */
	protected static IIFMATSDAAdapter historian() throws Exception {
		return new IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpServiceLocator().getIIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort(
				new URL(new DataAccessServiceFacade().getConnectorInstance(GUID).getServiceEndpointURL()));
	}

	/** The seed connector's current value port. */
	protected static IIFMAHSDAAdapter realtime() throws Exception {
		return new IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpServiceLocator().getIIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort(
				new URL(new DataAccessServiceFacade().getConnectorInstance(GUID).getServiceEndpointURL()));
	}
}
