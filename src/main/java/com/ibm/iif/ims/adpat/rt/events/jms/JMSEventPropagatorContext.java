package com.ibm.iif.ims.adpat.rt.events.jms;

import com.ibm.iif.ims.adapt.rt.events.EventPropagatorContext;

import java.util.HashMap;

/**
 * JMS Event Propagator context: the attributes that the JMS propagator
 * reads when it is initialised (connection factory and topic JNDI names).
 */
public class JMSEventPropagatorContext implements EventPropagatorContext {

	private HashMap<String, Object> attributes = new HashMap<String, Object>();

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}
}
