/*
 * Stand-in host code: the application server's web container, an embedded Jetty on localhost.
 * It runs the project's WEB-INF/web.xml (read from the class path, classes loaded by the
 * application's own class loader, as one EAR would share them) and the UIB request endpoint.
 */
package standin;

import java.util.logging.Logger;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

public class WebServer {

	private static final Logger m_log = Logger.getLogger(WebServer.class.getName());

	/** Starts Jetty on localhost at the given port (0 picks a free one); read the port back with {@link #port}. */
	public static Server start(int port) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(port);
		server.addConnector(connector);

		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setDescriptor(WebServer.class.getResource("/WEB-INF/web.xml").toExternalForm());
		webapp.setDefaultsDescriptor(null);
		webapp.setConfigurations(new Configuration[] { new WebXmlConfiguration() });
		webapp.setClassLoader(WebServer.class.getClassLoader());
		webapp.setThrowUnavailableOnStartupException(true);
		webapp.addServlet(new ServletHolder(new UibEndpoint()), "/uib/*");
		server.setHandler(webapp);
		server.start();
		m_log.info("Web container started on http://localhost:" + port(server) + "/");
		return server;
	}

	public static int port(Server server) {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}
}
