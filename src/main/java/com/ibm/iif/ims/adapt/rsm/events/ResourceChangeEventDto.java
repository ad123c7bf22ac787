/*
 * Carries one converted resource change event to observers: its current and original versions plus
 * one EventDto per affected resource that had a URI.
 */
package com.ibm.iif.ims.adapt.rsm.events;

/**
 * A ResourceChangeEventDto is that is sent to clients of the adapter. 
 *
 */
public class ResourceChangeEventDto {
	private long current_version;
	private long original_version;
	/**
	 * Stays null until setEventDtos is called, so readers check it before iterating.
	 */
	private EventDto[] eventDtos;
	
	public EventDto[] getEventDtos() {
		return eventDtos;
	}

	public void setEventDtos(EventDto[] eventDtos) {
		this.eventDtos = eventDtos;
	}

	public long getCurrent_version() {
		return current_version;
	}

	public void setCurrent_version(long current_version) {
		this.current_version = current_version;
	}

	public long getOriginal_version() {
		return original_version;
	}

	public void setOriginal_version(long original_version) {
		this.original_version = original_version;
	}
}
