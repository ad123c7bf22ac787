package com.ibm.iif.ims.adapt.rt.events;

import com.ibm.exception.EventPropagatorException;

/**
 * Unified Interface handling event propagation
 */

public interface EventPropagator {

	/**
	 * Called to initialise propagator service.
	 * @param context Event propagator context
	 * @throws EventPropagatorException Propagate Exception
	 */
	void initialise(EventPropagatorContext context) throws EventPropagatorException;

	/**
	 * Called to propage event.
	 * @param event Event to be propagated.
	 * @throws EventPropagatorException Propagation Exception
	 */
	void propagateEvent(Event event) throws EventPropagatorException;

	/**
	 * Called to destroy propagator context and propagator
	 * itself.
	 * @throws EventPropagatorException Destroy Exception
	 */
	void destroy() throws EventPropagatorException;
}
