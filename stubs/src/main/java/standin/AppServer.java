/*
 * Stand-in for the application server that hosts the server adapter: bindResources binds into
 * the in-memory JNDI namespace what adapterconstants names. That is the H2 DataSource (the
 * adapter's schema, the stand-in model store, then the stand-in seed data), the WorkManager, the
 * homes of the session beans in META-INF/ejb-jar.xml, and the homes of the UIB bus
 * (ServerProxyFactory, ResponseHandler), of the ModelMappingCache and of the JmsService. main (through
 * start) also runs the embedded JMS broker with the async-update topic, and Jetty with the project's
 * web.xml and the UIB request endpoint.
 */
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.jetty.server.Server;
import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.masa.cache.ModelMappingCacheHome;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.sisco.uib.serverproxy.serverproxyfactory.ResponseHandlerHome;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxyFactoryHome;

public class AppServer {

	private static final Logger m_log = Logger.getLogger(AppServer.class.getName());

	/** The project schema, then the stand-in model store, then the stand-in seed data. */
	private static final String[] SCRIPTS = { "sql/serveradapter-schema.sql", "standin/modelmapping-schema.sql", "standin/seed.sql" };

	/** The physical name of the topic bound under serveradapter.async.topic. */
	public static final String ASYNC_UPDATE_TOPIC = "ServerAdapterAsyncUpdate";

	private static JdbcDataSource dataSource;

	private static WorkManager workManager;

	/**
	 * Binds the server adapter's resources. The database is created and loaded once per JVM; the
	 * names are bound again on every call.
	 */
	public static synchronized void bindResources() throws Exception {
		ResourceBundle constants = ResourceBundle.getBundle("adapterconstants");
		if (dataSource == null) {
			dataSource = loadDatabase(constants.getString("serveradapter.datasource.user"),
					constants.getString("serveradapter.datasource.pass"));
			workManager = new WorkManager();
		}
		WsnInitialContextFactory.bindObject(constants.getString("serveradapter.datasource.jndi"), dataSource);
		WsnInitialContextFactory.bindObject(ModelMappingCacheBean.DATA_SOURCE, dataSource);
		WsnInitialContextFactory.bindObject(constants.getString("serveradapter.workmanager.jndi"), workManager);
		EjbContainer.deploy(resource("META-INF/ejb-jar.xml"));
		EjbContainer.bind(constants.getString("serverproxyfactory.bean.jndi"), ServerProxyFactoryHome.class,
				UibBus.ServerProxyFactoryBean.class);
		EjbContainer.bind(constants.getString("responsehandler.bean.jndi"), ResponseHandlerHome.class, UibBus.ResponseHandlerBean.class);
		EjbContainer.bind(constants.getString("serveradaptercache.bean.jndi"), ModelMappingCacheHome.class, ModelMappingCacheBean.class);
		EjbContainer.bind(constants.getString("jmsservice.bean.jndi"), JmsServiceHome.class, JmsServiceBean.class);
	}

	/**
	 * Binds the resources, starts the JMS broker (once per JVM) and binds its topic connection
	 * factory and the async-update topic, then starts Jetty on localhost at the port (0 picks a free one).
	 */
	public static synchronized Server start(int port) throws Exception {
		bindResources();
		ResourceBundle constants = ResourceBundle.getBundle("adapterconstants");
		JmsBroker.start();
		JmsBroker.bindConnectionFactory(constants.getString("serveradapter.async.tcf"));
		JmsBroker.bindTopic(constants.getString("serveradapter.async.topic"), ASYNC_UPDATE_TOPIC);
		return WebServer.start(port);
	}

	/** Starts the application on -Dport (default 8080) and runs until stopped. */
	public static void main(String[] args) throws Exception {
		Server server = start(Integer.getInteger("port", 8080));
		String base = "http://localhost:" + WebServer.port(server);
		m_log.info("Ready: admin calls at " + base + "/adapter/<call>, UIB requests at " + base + "/uib/<queue>, async updates on topic "
				+ ASYNC_UPDATE_TOPIC + " at tcp://localhost:" + Integer.getInteger("jms.port", 61616));
		server.join();
	}

	private static JdbcDataSource loadDatabase(String user, String password) throws Exception {
		JdbcDataSource database = new JdbcDataSource();
		database.setURL("jdbc:h2:mem:serveradapter;DB_CLOSE_DELAY=-1");
		database.setUser(user);
		database.setPassword(password);
		try (Connection connection = database.getConnection()) {
			for (String script : SCRIPTS) {
				try (Reader reader = new InputStreamReader(resource(script).openStream(), StandardCharsets.UTF_8)) {
					RunScript.execute(connection, reader);
				}
			}
		}
		m_log.info("Adapter database loaded");
		return database;
	}

	private static URL resource(String name) {
		URL url = AppServer.class.getClassLoader().getResource(name);
		if (url == null) {
			throw new IllegalStateException("Missing resource " + name);
		}
		return url;
	}
}
