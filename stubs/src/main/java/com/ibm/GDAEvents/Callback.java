/*
 * Stand-in for the GDA event callback com.ibm.GDAEvents.Callback.
 */
package com.ibm.GDAEvents;

public interface Callback {

	void on_event(ResourceChangeEvent event);
}
