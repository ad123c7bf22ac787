/*
 * A topic-bound event holding a channel name, a HashMap payload and JMS delivery settings, which
 * getHeaderAttribute exposes under JMSEventPropagator's header names. Those three keys always
 * return a non-null value, so the propagator always uses the event's settings; by default
 * PERSISTENT replaces the propagator's NON_PERSISTENT default.
 */
package com.ibm.iif.ims.adpat.rt.events.jms;

import com.ibm.iif.ims.adapt.rt.events.Event;

import java.util.HashMap;

import javax.jms.DeliveryMode;
import javax.jms.Message;

/**
 * Implementation of a JMS pub/sub event
 */

public class JMSPubSubEvent implements Event {

	private HashMap data = null;

	private String channel = null;
	
	private int jmsDeliveryMode = DeliveryMode.PERSISTENT;
	
	private int jmsPriority = Message.DEFAULT_PRIORITY;
	
	/**
	 * 0 means the message does not expire.
	 */
	private long jmsTimeToLive = 0;

	public JMSPubSubEvent(String channel, HashMap data) {
		this.channel = channel;
		this.data = data;
	}

	public Object getData() {
		return this.data;
	}

	/**
	 * A null key throws NullPointerException and unknown keys return null; values are boxed from
	 * the current fields on each call, so setter changes made before propagation take effect.
	 */
	public Object getHeaderAttribute(String key) {
		if (key.equals(JMSEventPropagator.EVENT_HEADER_ATTRIBUTE_NAME_JMS_DELIVERY_MODE))
			return new Integer(this.jmsDeliveryMode);
		if (key.equals(JMSEventPropagator.EVENT_HEADER_ATTRIBUTE_NAME_JMS_PRIORITY))
			return new Integer(this.jmsPriority);
		if (key.equals(JMSEventPropagator.EVENT_HEADER_ATTRIBUTE_NAME_JMS_TIME_TO_LIVE))
			return new Long(this.jmsTimeToLive);
		return null;
	}

	public String getTarget() {
		return channel;
	}

	/**
	 * Fixed to topic, so JMSEventPropagator's target-type check always passes for this class.
	 */
	public int getTargetType() {
		return Event.TARGET_TYPE_TOPIC;
	}

	public int getJmsDeliveryMode() {
		return jmsDeliveryMode;
	}

	public void setJmsDeliveryMode(int jmsDeliveryMode) {
		this.jmsDeliveryMode = jmsDeliveryMode;
	}

	public int getJmsPriority() {
		return jmsPriority;
	}

	public void setJmsPriority(int jmsPriority) {
		this.jmsPriority = jmsPriority;
	}

	public long getJmsTimeToLive() {
		return jmsTimeToLive;
	}

	public void setJmsTimeToLive(long jmsTimeToLive) {
		this.jmsTimeToLive = jmsTimeToLive;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setData(HashMap data) {
		this.data = data;
	}
}
