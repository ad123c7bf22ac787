/*
 * Stand-in host code: the embedded ActiveMQ broker that plays the application server's JMS provider.
 * It listens on vm://localhost and tcp://localhost:61616, keeps nothing on disk, and binds its
 * connection factory and topics into the in-memory JNDI namespace.
 */
package standin;

import java.util.logging.Logger;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQTopic;

import com.ibm.websphere.naming.WsnInitialContextFactory;

public class JmsBroker {

	private static final Logger m_log = Logger.getLogger(JmsBroker.class.getName());

	private static BrokerService broker;

	/** Starts the broker once per JVM; later calls return at once. */
	public static synchronized void start() throws Exception {
		if (broker != null) {
			return;
		}
		BrokerService service = new BrokerService();
		service.setBrokerName("localhost");
		service.setPersistent(false);
		service.setUseJmx(false);
		service.addConnector("tcp://localhost:" + Integer.getInteger("jms.port", 61616));
		service.start();
		service.waitUntilStarted();
		broker = service;
		m_log.info("JMS broker started on vm://localhost and tcp://localhost:" + Integer.getInteger("jms.port", 61616));
	}

	/** Binds a connection factory for the running broker under the given JNDI name. */
	public static void bindConnectionFactory(String jndiName) {
		WsnInitialContextFactory.bindObject(jndiName, new ActiveMQConnectionFactory("vm://localhost?create=false"));
	}

	/** Binds a topic with the given physical name under the given JNDI name. */
	public static void bindTopic(String jndiName, String topicName) {
		WsnInitialContextFactory.bindObject(jndiName, new ActiveMQTopic(topicName));
	}

	public static synchronized void stop() throws Exception {
		if (broker != null) {
			broker.stop();
			broker.waitUntilStopped();
			broker = null;
		}
	}
}
