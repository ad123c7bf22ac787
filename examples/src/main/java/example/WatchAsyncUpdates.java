/*
 * Subscribes to the async-update topic on an ActiveMQ broker and prints each message that arrives
 * until the process is stopped: first its JMS priority, then every map entry as name=value for map
 * messages.
 */
package example;

import java.util.Enumeration;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Prints each status message that the server adapter's EventListener publishes on the
 * async-update topic, while the application (standin.AppServer) runs. Optional argument: the
 * broker URL, default tcp://localhost:61616.
 */
public class WatchAsyncUpdates {

	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "tcp://localhost:61616";
		Connection connection = new ActiveMQConnectionFactory(url).createConnection();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageConsumer consumer = session.createConsumer(session.createTopic(standin.AppServer.ASYNC_UPDATE_TOPIC));
		// No message reaches receive until the connection is started.
		connection.start();
		System.out.println("Watching topic " + standin.AppServer.ASYNC_UPDATE_TOPIC + " on " + url);
		while (true) {
			// receive without a timeout blocks until a message arrives, so the loop never ends by
			// itself; messages of other types print only their priority.
			Message message = consumer.receive();
			StringBuilder line = new StringBuilder("priority=" + message.getJMSPriority());
			if (message instanceof MapMessage) {
				for (Enumeration<?> names = ((MapMessage) message).getMapNames(); names.hasMoreElements();) {
					String name = (String) names.nextElement();
					line.append(' ').append(name).append('=').append(((MapMessage) message).getObject(name));
				}
			}
			System.out.println(line);
		}
	}
}
