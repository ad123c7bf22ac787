package com.ibm.iif.ims.adapt.rt.events;

/**
 * Unified Event Interface which can be supported by
 * different event propagators.
 */
public interface Event {

	public static final int TARGET_TYPE_TOPIC = 1;

	public static final int TARGET_TYPE_QUEUE = 2;

	/**
	 * Returns target where his event should be sent.
	 * @return Destination name
	 */
	String getTarget();

	/**
	 * Returns Target type, queue or topic.
	 * @return Target type constant
	 */
	int getTargetType();

	/**
	 * Returns event data.
	 * @return Event data
	 */
	Object getData();

	/**
	 * Returns specific header attribute by provided
	 * name.
	 * @param name Name of event header attribute
	 * @return Value of header attribute
	 */
	Object getHeaderAttribute(String name);
}
