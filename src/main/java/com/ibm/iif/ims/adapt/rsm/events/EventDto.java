package com.ibm.iif.ims.adapt.rsm.events;

import com.ibm.GDAEvents.Verb;

/**
 * An EventDto is that is sent to clients of the adapter. 
 *
 */
public class EventDto {	
	private String uri;
	private Verb eventType;
	
	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public Verb getEventType() {
		return eventType;
	}
	public void setEventType(Verb eventType) {
		this.eventType = eventType;
	}
}
