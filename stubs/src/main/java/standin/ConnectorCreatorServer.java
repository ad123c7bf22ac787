/*
 * Stand-in for the remote ConnectorCreator web service (the "IndFrwksConnectorCreator"
 * application): a small SOAP 1.1 server on localhost, by default on port 9080 at
 * /IndFrwksConnectorCreator/services/ConnectorCreator, the address the generated locator uses.
 * It keeps a registry of created connectors with their definitions:
 * createConnector adds one (a fault when the name is empty or already taken), and
 * deleteConnectorInstance removes one (a fault when no such connector is held).
 * A GET on the same path lists the registry as text.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ConnectorCreatorServer {

	private static final Logger m_log = Logger.getLogger(ConnectorCreatorServer.class.getName());

	public static final String PATH = "/IndFrwksConnectorCreator/services/ConnectorCreator";
	private static final String SOAP_ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String MEDIATION_NS = "http://mediation.iif.ibm.com";

	/** One created connector: its call arguments, the OperationBO fields, and the measurement columns. */
	private static final class Connector {
		final String name;
		final String description;
		final String typeOfAdapter;
		final String typeOfDatabase;
		/** OperationBO fields other than the measurement columns, in the order received. */
		final Map<String, String> operation = new LinkedHashMap<String, String>();
		/** Measurement column name to default value. */
		final Map<String, String> columns = new LinkedHashMap<String, String>();

		Connector(String name, String description, String typeOfAdapter, String typeOfDatabase) {
			this.name = name;
			this.description = description;
			this.typeOfAdapter = typeOfAdapter;
			this.typeOfDatabase = typeOfDatabase;
		}

		/** The definition, with the password masked. */
		public String toString() {
			Map<String, String> shown = new LinkedHashMap<String, String>(operation);
			shown.computeIfPresent("password", (key, value) -> "****");
			return name + " (" + typeOfAdapter + " over " + typeOfDatabase + "): " + description + "\n  operation " + shown
					+ "\n  columns " + columns;
		}
	}

	private final Map<String, Connector> connectors = new LinkedHashMap<String, Connector>();
	private final HttpServer server;

	/** Binds to localhost on the given port; 0 takes a free one. */
	public ConnectorCreatorServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::handle);
	}

	public ConnectorCreatorServer start() {
		server.start();
		m_log.info("ConnectorCreator stand-in at " + getAddress());
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public String getAddress() {
		return "http://localhost:" + server.getAddress().getPort() + PATH;
	}

	private synchronized String list() {
		StringBuilder text = new StringBuilder(connectors.size() + " connector(s)\n");
		for (Connector connector : connectors.values()) {
			text.append(connector).append('\n');
		}
		return text.toString();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				reply(exchange, 200, "text/plain; charset=utf-8", list());
				return;
			}
			byte[] body;
			try (InputStream in = exchange.getRequestBody()) {
				body = in.readAllBytes();
			}
			Element call;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
				call = child(child(envelope, SOAP_ENV_NS, "Body"), MEDIATION_NS, null);
			} catch (Exception e) {
				fault(exchange, "Client", "Unreadable SOAP request: " + e.getMessage());
				return;
			}
			if (call == null) {
				fault(exchange, "Client", "No call in the SOAP body");
			} else if ("createConnector".equals(call.getLocalName())) {
				String error = create(call);
				if (error == null) {
					reply(exchange, 200, "text/xml; charset=utf-8", envelope("<ns1:createConnectorResponse xmlns:ns1=\"" + MEDIATION_NS + "\"/>"));
				} else {
					fault(exchange, "Client", error);
				}
			} else if ("deleteConnectorInstance".equals(call.getLocalName())) {
				String error = delete(call);
				if (error == null) {
					reply(exchange, 200, "text/xml; charset=utf-8", envelope("<ns1:deleteConnectorInstanceResponse xmlns:ns1=\"" + MEDIATION_NS + "\"/>"));
				} else {
					fault(exchange, "Client", error);
				}
			} else {
				fault(exchange, "Client", "Unknown operation " + call.getLocalName());
			}
		} finally {
			exchange.close();
		}
	}

	/** Adds the connector; returns the fault text, or null when added. */
	private synchronized String create(Element call) {
		String name = text(call, "connectorName");
		if (name == null || name.trim().isEmpty()) {
			return "The connector name is empty";
		}
		if (connectors.containsKey(name)) {
			return "A connector named " + name + " already exists";
		}
		Connector connector = new Connector(name, text(call, "connDescription"), text(call, "typeOfAdapter"),
				text(call, "typeOfDatabase"));
		Element operationBo = child(call, "", "operationBo");
		for (Element field = child(operationBo, "", null); field != null; field = next(field)) {
			if ("measurementColumnNames".equals(field.getLocalName())) {
				for (Element column = child(field, "", null); column != null; column = next(column)) {
					connector.columns.put(text(column, "columnName"), text(column, "defaultValue"));
				}
			} else {
				connector.operation.put(field.getLocalName(), field.getTextContent());
			}
		}
		connectors.put(name, connector);
		m_log.info("Created connector " + name);
		return null;
	}

	/** Removes the connector; returns the fault text, or null when removed. */
	private synchronized String delete(Element call) {
		String name = text(call, "connectorName");
		Connector connector = name == null ? null : connectors.get(name);
		if (connector == null || !same(connector.typeOfAdapter, text(call, "typeOfAdapter"))
				|| !same(connector.typeOfDatabase, text(call, "typeOfDatabase"))) {
			return "No connector named " + name + " of type " + text(call, "typeOfAdapter") + " over "
					+ text(call, "typeOfDatabase");
		}
		connectors.remove(name);
		m_log.info("Deleted connector " + name);
		return null;
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** The first child element in the namespace ("" for none) with the local name (null for any). */
	private static Element child(Element parent, String ns, String localName) {
		if (parent == null) {
			return null;
		}
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE && ns.equals(node.getNamespaceURI() == null ? "" : node.getNamespaceURI())
					&& (localName == null || localName.equals(node.getLocalName()))) {
				return (Element) node;
			}
		}
		return null;
	}

	private static Element next(Element element) {
		for (Node node = element.getNextSibling(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) node;
			}
		}
		return null;
	}

	/** The text of an unqualified child element, or null when it is absent. */
	private static String text(Element parent, String localName) {
		Element element = child(parent, "", localName);
		return element == null ? null : element.getTextContent();
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV_NS
				+ "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
	}

	private static void fault(HttpExchange exchange, String code, String text) throws IOException {
		String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		reply(exchange, 500, "text/xml; charset=utf-8", envelope("<soapenv:Fault><faultcode>soapenv:" + code
				+ "</faultcode><faultstring>" + escaped + "</faultstring></soapenv:Fault>"));
	}

	private static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Runs the service on -Dport (default 9080) until the process is stopped. */
	public static void main(String[] args) throws IOException {
		new ConnectorCreatorServer(Integer.getInteger("port", 9080)).start();
		System.out.println("ConnectorCreator stand-in listening; stop it with Ctrl-C");
	}
}
