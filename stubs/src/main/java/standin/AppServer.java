/*
 * Stand-in for the application server that hosts the server adapter: bindResources binds into
 * the in-memory JNDI namespace what adapterconstants names. That is the H2 DataSource (the
 * adapter's schema, the stand-in model store, then the stand-in seed data), the WorkManager, the
 * homes of the session beans in META-INF/ejb-jar.xml, and the homes of the UIB bus
 * (ServerProxyFactory, ResponseHandler) and of the ModelMappingCache.
 */
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

import com.ibm.frameworks.industrial.masa.cache.ModelMappingCacheHome;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.sisco.uib.serverproxy.serverproxyfactory.ResponseHandlerHome;
import com.sisco.uib.serverproxy.serverproxyfactory.ServerProxyFactoryHome;

public class AppServer {

	private static final Logger m_log = Logger.getLogger(AppServer.class.getName());

	/** The project schema, then the stand-in model store, then the stand-in seed data. */
	private static final String[] SCRIPTS = { "sql/serveradapter-schema.sql", "standin/modelmapping-schema.sql", "standin/seed.sql" };

	private static JdbcDataSource dataSource;

	private static WorkManager workManager;

	/**
	 * Binds the server adapter's resources. The database is created and loaded once per JVM; the
	 * names are bound again on every call, so a cleared namespace is filled again.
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
