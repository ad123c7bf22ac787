package com.ibm.iif.ims.adapt.rsm.events;

/**
 * Any class that wishes to register with the Adapter to receive model 
 * change events should implement this interface.
 * 
 *
 */
public interface IRsmObserver {
	/**
	 * Call back for a model change event
	 * 
	 * @param	resourceChangeEventDto - a DTO containing a current ResourceChangeEvent
	 */
	public void fireModelChangeEvent(ResourceChangeEventDto resourceChangeEventDto);
}
