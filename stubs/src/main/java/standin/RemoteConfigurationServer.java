/*
 * Stand-in for the UIB OPC server's RemoteConfiguration SOAP service (SOAP 1.1, document/literal
 * wrapped), which RemoteManagementService drives at
 * http://<opcHost>:8000/Sisco/WebServices/UIB/RemoteConfiguration.
 * It answers LoadOpcModel, Map, ReloadMappings and GetOperationStatus. Each of the first three starts
 * an operation on a worker thread: its status is Running, then Completed, or Halted with the reason.
 * LoadOpcModel reads the OPC model (one OPC item id a line) from the file named by -Dopc.model, or
 * else from the resource standin/remoteconfig/opc-model.txt; Map maps each item of the loaded model
 * to a point handle; ReloadMappings reads the model again and keeps the mappings of the items still
 * in it. A call while an operation runs is answered with a SOAP fault.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RemoteConfigurationServer {

	private static final Logger m_log = Logger.getLogger(RemoteConfigurationServer.class.getName());

	public static final String PATH = "/Sisco/WebServices/UIB/RemoteConfiguration";
	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String SERVICE_NS = "http://Sisco/WebServices/UIB/RemoteConfiguration";
	private static final String CONTRACT_NS = "http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService";
	private static final String MODEL_RESOURCE = "standin/remoteconfig/opc-model.txt";

	private final HttpServer server;
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	private final long stepMillis;

	/** OPC item ids of the loaded model, or null before LoadOpcModel completes */
	private List<String> model;
	/** OPC item id to point handle, or null before Map completes */
	private Map<String, Integer> mappings;
	private String statusCode = "Ready";
	private String message = "No operation has run";

	public RemoteConfigurationServer(int port, long stepMillis) throws IOException {
		this.stepMillis = stepMillis;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PATH, this::handle);
	}

	public static void main(String[] args) throws Exception {
		RemoteConfigurationServer server = new RemoteConfigurationServer(Integer.getInteger("port", 8000), Long.getLong("step.millis", 500));
		server.start();
	}

	public void start() {
		server.start();
		m_log.info("RemoteConfiguration service listening on http://localhost:" + server.getAddress().getPort() + PATH);
	}

	public void stop() {
		server.stop(0);
		worker.shutdownNow();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String reply;
		int httpStatus = 200;
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				throw new IllegalArgumentException("Only POST is served");
			}
			String operation = operation(exchange.getRequestBody());
			m_log.info("RemoteConfiguration: " + operation);
			switch (operation) {
			case "LoadOpcModel":
				start(operation, this::loadModel);
				reply = "<LoadOpcModelResponse xmlns=\"" + SERVICE_NS + "\"/>";
				break;
			case "Map":
				start(operation, this::mapModel);
				reply = "<MapResponse xmlns=\"" + SERVICE_NS + "\"/>";
				break;
			case "ReloadMappings":
				start(operation, this::reloadMappings);
				reply = "<ReloadMappingsResponse xmlns=\"" + SERVICE_NS + "\"/>";
				break;
			case "GetOperationStatus":
				reply = status();
				break;
			default:
				throw new IllegalArgumentException("Unknown operation " + operation);
			}
		} catch (Exception e) {
			httpStatus = 500;
			reply = "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></s:Fault>";
		}
		byte[] body = ("<s:Envelope xmlns:s=\"" + SOAP_NS + "\"><s:Body>" + reply + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(httpStatus, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The local name of the first element in the SOAP body, which must be in the service namespace. */
	private String operation(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document request = factory.newDocumentBuilder().parse(in);
		Node body = request.getDocumentElement().getElementsByTagNameNS(SOAP_NS, "Body").item(0);
		if (body == null) {
			throw new IllegalArgumentException("No SOAP body");
		}
		for (Node node = body.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				if (!SERVICE_NS.equals(node.getNamespaceURI())) {
					throw new IllegalArgumentException("Unknown operation {" + node.getNamespaceURI() + "}" + node.getLocalName());
				}
				return node.getLocalName();
			}
		}
		throw new IllegalArgumentException("Empty SOAP body");
	}

	private synchronized void start(String operation, Runnable work) {
		if ("Running".equals(statusCode)) {
			throw new IllegalStateException(operation + " refused: " + message);
		}
		statusCode = "Running";
		message = operation + " running";
		worker.execute(() -> {
			try {
				Thread.sleep(stepMillis);
				work.run();
			} catch (InterruptedException e) {
				finish("Canceled", operation + " canceled");
			} catch (Exception e) {
				finish("Halted", operation + " failed: " + e.getMessage());
			}
		});
	}

	private synchronized void finish(String statusCode, String message) {
		this.statusCode = statusCode;
		this.message = message;
		m_log.info("RemoteConfiguration: " + statusCode + ": " + message);
	}

	private void loadModel() {
		List<String> items = readModel();
		if (items.isEmpty()) {
			finish("Halted", "LoadOpcModel: the OPC model has no items");
			return;
		}
		synchronized (this) {
			model = items;
			mappings = null;
		}
		finish("Completed", "LoadOpcModel: " + items.size() + " OPC items loaded");
	}

	private void mapModel() {
		List<String> items;
		synchronized (this) {
			items = model;
		}
		if (items == null) {
			finish("Halted", "Map: no OPC model is loaded");
			return;
		}
		Map<String, Integer> mapped = new LinkedHashMap<String, Integer>();
		for (String item : items) {
			mapped.put(item, mapped.size() + 1);
		}
		synchronized (this) {
			mappings = mapped;
		}
		finish("Completed", "Map: " + mapped.size() + " OPC items mapped");
	}

	private void reloadMappings() {
		Map<String, Integer> current;
		synchronized (this) {
			current = mappings;
		}
		if (current == null) {
			finish("Halted", "ReloadMappings: there are no mappings; run Map first");
			return;
		}
		List<String> items = readModel();
		Map<String, Integer> kept = new LinkedHashMap<String, Integer>(current);
		kept.keySet().retainAll(items);
		synchronized (this) {
			mappings = kept;
		}
		finish("Completed", "ReloadMappings: " + kept.size() + " mappings reloaded, " + (current.size() - kept.size()) + " dropped");
	}

	private List<String> readModel() {
		try {
			String file = System.getProperty("opc.model");
			byte[] text;
			if (file != null) {
				text = Files.readAllBytes(Paths.get(file));
			} else {
				try (InputStream in = RemoteConfigurationServer.class.getClassLoader().getResourceAsStream(MODEL_RESOURCE)) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					in.transferTo(out);
					text = out.toByteArray();
				}
			}
			List<String> items = new ArrayList<String>();
			for (String line : new String(text, StandardCharsets.UTF_8).split("\\R")) {
				if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
					items.add(line.trim());
				}
			}
			return items;
		} catch (IOException e) {
			throw new IllegalStateException("cannot read the OPC model: " + e.getMessage(), e);
		}
	}

	private synchronized String status() {
		return "<GetOperationStatusResponse xmlns=\"" + SERVICE_NS + "\"><GetOperationStatusResult xmlns:a=\"" + CONTRACT_NS + "\">"
				+ "<a:Message>" + escape(message) + "</a:Message><a:StatusCode>" + statusCode + "</a:StatusCode>"
				+ "</GetOperationStatusResult></GetOperationStatusResponse>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
