package com.ibm.iif.ims.adapt.rt.events;

/**
 * Event Propagator context
 */
public interface EventPropagatorContext {

	/**
	 * Returns context attribute by provided key.
	 * @param key Key of requested context attribute
	 * @return Value of context attribute or null if not exist.
	 */
	Object getAttribute(String key);

	/**
	 * Sets context attribute value for provided key.
	 * @param key Key of context attribute
	 * @param value Context attribute value.
	 */
	void setAttribute(String key, Object value);
}
