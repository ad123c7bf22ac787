/*
 * Stand-in for the industrial framework's JmsService EJB (the bean behind JmsServiceHome and
 * JmsService; standin.EjbContainer binds its home). publishMapDatagram sends one JMS MapMessage to
 * the topic named in JNDI, through the connection factory named in JNDI: each data entry becomes a
 * map field, and each property entry a JMS header (jmspriority, jmscorrelationid) or a string
 * property.
 */
package standin;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

public class JmsServiceBean {

	private static final Logger m_log = Logger.getLogger(JmsServiceBean.class.getName());

	public JmsResult publishMapDatagram(String connectionFactoryJndi, String destinationJndi, String topicJndi,
			ArrayList<JmsServiceIOVO> dataList, ArrayList<JmsServiceIOVO> propertyList) throws RemoteException {
		try {
			Hashtable<String, String> env = new Hashtable<String, String>();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
			InitialContext context = new InitialContext(env);
			ConnectionFactory factory = (ConnectionFactory) context.lookup(connectionFactoryJndi);
			Topic topic = (Topic) context.lookup(topicJndi);
			Connection connection = factory.createConnection();
			try {
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				MapMessage message = session.createMapMessage();
				for (JmsServiceIOVO entry : dataList) {
					Object value = entry.getValue();
					if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
						message.setObject(entry.getName(), value);
					} else {
						message.setString(entry.getName(), value.toString());
					}
				}
				int priority = Message.DEFAULT_PRIORITY;
				for (JmsServiceIOVO entry : propertyList) {
					String value = entry.getValue() == null ? null : entry.getValue().toString();
					if ("jmspriority".equalsIgnoreCase(entry.getName())) {
						priority = Integer.parseInt(value);
					} else if ("jmscorrelationid".equalsIgnoreCase(entry.getName())) {
						message.setJMSCorrelationID(value);
					} else if (value != null) {
						message.setStringProperty(entry.getName(), value);
					}
				}
				MessageProducer producer = session.createProducer(topic);
				producer.send(message, DeliveryMode.NON_PERSISTENT, priority, 0);
				m_log.fine("Published " + message.getJMSMessageID() + " on " + topicJndi);
				return new JmsResult(message.getJMSMessageID());
			} finally {
				connection.close();
			}
		} catch (Exception e) {
			throw new RemoteException("Publishing on " + topicJndi + " failed", e);
		}
	}
}
