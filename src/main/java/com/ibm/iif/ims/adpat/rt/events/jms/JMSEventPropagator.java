/*
 * Publishes events to a JMS topic as map messages. initialise must run first: it reads the
 * connection factory and topic JNDI names from the context and looks both up through a JNDI
 * context built from RsmConfig settings. It keeps one connection, one non-transacted
 * auto-acknowledge session and the topic in fields. propagateEvent reuses that session for each
 * event: it creates a producer, copies the event's map entries into a MapMessage, applies delivery
 * mode, priority and time-to-live from header attributes, then sends and closes the producer. The
 * public methods are synchronized, so one caller at a time uses the shared session.
 */
package com.ibm.iif.ims.adpat.rt.events.jms;

import com.ibm.exception.EventPropagatorException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rt.events.Event;
import com.ibm.iif.ims.adapt.rt.events.EventPropagator;
import com.ibm.iif.ims.adapt.rt.events.EventPropagatorContext;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * JMS Event Propagator implementation
 */
public class JMSEventPropagator implements EventPropagator {

	public static final String PROPERTY_KEY_TOPIC_JNDI_NAME = "TOPIC_JNDI_NAME";

	public static final String PROPERTY_KEY_CONNECTION_FACTORY_JNDI_NAME = "CONNECTION_FACTORY_JNDI_NAME";

	public static final String PROPERTY_KEY_JMS_TOPICSPACE = "TOPICSPACE_NAME";

	public static final String PROPERTY_KEY_JMS_TOPIC = "TOPIC_NAME";

	public static final String EVENT_HEADER_ATTRIBUTE_NAME_JMS_DELIVERY_MODE = "JMS_DELIVERY_MODE";

	public static final String EVENT_HEADER_ATTRIBUTE_NAME_JMS_PRIORITY = "JMS_PRIORITY";

	public static final String EVENT_HEADER_ATTRIBUTE_NAME_JMS_TIME_TO_LIVE = "JMS_TIME_TO_LIVE";

	private ConnectionFactory connectionFactory = null;

	private Connection connection = null;

	private Topic topic = null;

	private Session session = null;

	private MessageProducer producer;

	public synchronized void destroy() throws EventPropagatorException {
	}

	public synchronized void initialise(EventPropagatorContext context) throws EventPropagatorException {
		// Retrieve connection factory name from event propagator
		// super params
		String cfJndiName = (String) context.getAttribute(PROPERTY_KEY_CONNECTION_FACTORY_JNDI_NAME);

		// A missing key fails before any JNDI or JMS resource is opened, so nothing needs closing
		// here.
		if (cfJndiName == null) {
			throw new EventPropagatorException("Missing context property: " + PROPERTY_KEY_CONNECTION_FACTORY_JNDI_NAME);
		}

		// Retrieve topic name from eventpropagator
		// super params
		String topicJndiName = (String) context.getAttribute(PROPERTY_KEY_TOPIC_JNDI_NAME);

		if (topicJndiName == null) {
			throw new EventPropagatorException("Missing context property: " + PROPERTY_KEY_TOPIC_JNDI_NAME);
		}

		// Declared outside the try so the finally block can close it whichever step fails.
		Context initialContext = null;
		try {

			// Initialize JNDI Context.
			Hashtable<String, String> env = new Hashtable<String, String>();

			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");

			env.put(Context.PROVIDER_URL, RsmConfig.getHSDAProviderUrl());			

			// Security properties are added only when both principal and credentials are
			// configured; if either is null the lookup runs without them.
			if (!(RsmConfig.getHSDABusSecurityPrincipal() == null || RsmConfig.getHSDABusSecurityCredentials() == null)) {
				env.put(Context.SECURITY_PRINCIPAL, RsmConfig.getHSDABusSecurityPrincipal());
				env.put(Context.SECURITY_CREDENTIALS, RsmConfig.getHSDABusSecurityCredentials());
			}

			initialContext = new InitialContext(env);

			// Retrieve mly connection factory object from JNDI
			this.connectionFactory = (ConnectionFactory) initialContext.lookup(cfJndiName);

			// Create the connection using the factory and a non-transacted,
			// auto-acknowledge session.
			this.connection = connectionFactory.createConnection();

			this.session = this.connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

			// Retrieve topic from JNDI.
			this.topic = (Topic) initialContext.lookup(topicJndiName);

		}
		catch (Exception e) {
			// If session creation or the topic lookup fails after the connection exists, it is
			// closed here; close errors are swallowed so the original cause is the one rethrown.
			if (this.connection != null) {
				try { this.connection.close(); } catch (JMSException ce) { }
			}
			throw new EventPropagatorException(e);
		}
		finally {
			// The JNDI context is needed only for the two lookups, so it is closed on success and
			// on failure alike.
			try { if (initialContext != null) initialContext.close(); } catch (NamingException ne) { }
		}

	}

	public synchronized void propagateEvent(Event event) throws EventPropagatorException {

		// Only topic targets are accepted; for example TARGET_TYPE_QUEUE (2) is rejected with that
		// constant in the message.
		if (event.getTargetType() != Event.TARGET_TYPE_TOPIC) {
			throw new EventPropagatorException("Unsupported destination type, constant is: " + event.getTargetType());
		}

		// Null data and maps that are not a HashMap fail this check.
		if (!(event.getData() instanceof HashMap)) {
			throw new EventPropagatorException("Only Map event data is supported.");
		}

		try {
			// Needs a prior successful initialise, since the session comes from there; a new
			// producer is made per event and closed after the send.
			this.producer = this.session.createProducer(topic);

			MapMessage message = this.session.createMapMessage();

			// Keys must be Strings because each is cast for setObject.
			Iterator iterator = ((HashMap) event.getData()).keySet().iterator();

			while (iterator.hasNext()) {
				Object next = iterator.next();
				Object value = ((HashMap) event.getData()).get(next);
				message.setObject((String) next, value);
			}

			// The event's target travels as the message property "channel"; every event goes to
			// the one topic looked up in initialise.
			message.setObjectProperty("channel", event.getTarget());

			// Defaults used when a header attribute is null; a time-to-live of 0 means the message
			// does not expire.
			int deliveryMode = DeliveryMode.NON_PERSISTENT;
			int priority = Message.DEFAULT_PRIORITY;
			long timeToLive = 0;

			// Override if provided over event header attribute
			Integer value = (Integer) event.getHeaderAttribute(EVENT_HEADER_ATTRIBUTE_NAME_JMS_DELIVERY_MODE);

			if (value != null)
				deliveryMode = value.intValue();

			value = (Integer) event.getHeaderAttribute(EVENT_HEADER_ATTRIBUTE_NAME_JMS_PRIORITY);

			if (value != null)
				priority = value.intValue();

			Long longValue = (Long) event.getHeaderAttribute(EVENT_HEADER_ATTRIBUTE_NAME_JMS_TIME_TO_LIVE);

			if (longValue != null)
				timeToLive = longValue.longValue();

			message.setJMSDeliveryMode(deliveryMode);

			message.setJMSExpiration(timeToLive);

			message.setJMSPriority(priority);

			// The send arguments carry the mode, priority and time-to-live, and the JMS provider
			// sets those message headers from them on send.
			this.producer.send(message, deliveryMode, priority, timeToLive);
			this.producer.close();

		}
		catch (JMSException ex) {
			// Close errors are ignored so the original JMSException is what propagates.
			if (this.producer != null) {
				try { this.producer.close(); } catch (JMSException ce) { }
			}
			throw new EventPropagatorException(ex);
		}
	}
}
