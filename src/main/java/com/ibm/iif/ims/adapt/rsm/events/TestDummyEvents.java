/*
 * Runs a standalone check of the event path by loading Rsm configuration, seeding the URI cache
 * with two resource ids and registering itself as the observer of the RsmEventsManager singleton.
 * It then feeds one hand-built ResourceChangeEvent straight into on_event. on_event converts it
 * through ResourceChangeEventAdapter and calls fireModelChangeEvent synchronously, which maps each
 * verb to an event label and prints it.
 */
package com.ibm.iif.ims.adapt.rsm.events;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.DAFIdentifiers.ULongLong;
import com.ibm.GDAEvents.ResourceChangeEvent;
import com.ibm.GDAEvents.Verb;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.RsmAccess;
import com.ibm.iif.ims.adapt.rsm.RsmResourceManager;

import java.util.Vector;

public class TestDummyEvents implements IRsmObserver {
	static {
		// Takes the configuration path from the config.Rsm system property, falling back to a
		// built-in path, before any instance is created.
		RsmConfig.initialise(System.getProperty("config.Rsm", "C:\\Projects\\IIF\\Configiuration\\RsmConfig.cfg"));
	}

	public TestDummyEvents() throws TransientException  {
		new RsmAccess();		
		this.init();
		// Registration must come before on_event, because on_event skips conversion when no
		// observer is set; the singleton keeps only the last observer registered.
		RsmEventsManager empHandler = RsmEventsManager.getInstance();
		empHandler.registerForModelChangeEvent(this);
		ResourceChangeEvent rce = createResourceChangeEvent();
		
		empHandler.on_event(rce);
		
	}

	/**
	 * Maps "Enterprise" to an id whose parts are all 10 and "Area" to one whose parts are all 20,
	 * the same values as rid and rid1 in createResourceChangeEvent.
	 */
	public void init() {
		ULongLong container = new ULongLong();
		container.setHigh(10);
		container.setLow(10);
		ULongLong fragment = new ULongLong();
		fragment.setHigh(10);
		fragment.setLow(10);
		ResourceID rid = new ResourceID();
		rid.setContainer(container);
		rid.setFragment(fragment);
		

		ULongLong container1 = new ULongLong();
		container1.setHigh(20);
		container1.setLow(20);
		ULongLong fragment1 = new ULongLong();
		fragment1.setHigh(20);
		fragment1.setLow(20);
		ResourceID rid1 = new ResourceID();
		rid1.setContainer(container1);
		rid1.setFragment(fragment1);
		
		RsmResourceManager.updateCache("Enterprise",rid);
		RsmResourceManager.updateCache("Area",rid1);
	}

	/* (non-Javadoc)
	 * @see com.ibm.iif.ims.adapt.rsm.events.IRsmObserver#fireModelChangeEvent(com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto)
	 */
	@Override
	public void fireModelChangeEvent(ResourceChangeEventDto resourceChangeEventDto) {

		EventDto eventDtos[] = resourceChangeEventDto.getEventDtos();
		// eventDtos is null when the conversion failed before the array was set.
		if( eventDtos != null) {
			for(int i =0; i< eventDtos.length; i++) {
				EventDto eventDto = eventDtos[i];
				String uri = eventDto.getUri();
				Verb verb = eventDto.getEventType();				
				// CREATED, CHANGED and DELETED reach processModelChangeEvent as ADD_EVENT,
				// MODIFY_EVENT and DELETE_EVENT; CLOSED and CANCELED are only printed as not
				// processed.
				switch (verb) {
				case CREATED: {
					processModelChangeEvent(uri,"ADD_EVENT");
					break;
				}
				case CHANGED:{
					processModelChangeEvent(uri,"MODIFY_EVENT");
					break;
				}
				case CLOSED: {
					System.out.println("CLOSED event is not processed :" + verb);
					break;
				}
				case CANCELED: {
					System.out.println("Cancelled event is not processed :" + verb);				
					break;
				}
					
				case DELETED: {
					processModelChangeEvent(uri,"DELETE_EVENT");
					break;
				}
				default:
					System.out.println("Invalid event type  :"+ verb);

				}
			}
		}
	}

	public void processModelChangeEvent(String uri, String eventType) {
		System.out.println("URI " + uri + " eventType " + eventType );
	}
	
	public ResourceChangeEvent createResourceChangeEvent() {
	    ResourceChangeEvent resourceChangeEvent = new ResourceChangeEvent();
	    resourceChangeEvent.setCurrent_version(11313131L);
	    resourceChangeEvent.setOriginal_version(34532532L);
	    ULongLong l1 = new ULongLong();	    
	    
	    l1.setHigh(10L);
	    l1.setLow(10L);
	    ULongLong k1 = new ULongLong();	    
	    k1.setHigh(10L);
	    k1.setLow(10L);		    
	    ResourceID rid = new ResourceID();
	    rid.setContainer(l1);
	    rid.setFragment(k1);	    
	    
	    ULongLong l2 = new ULongLong();	    		    
	    l2.setHigh(20L);
	    l2.setLow(20L);
	    ULongLong k2 = new ULongLong();
	    k2.setHigh(20L);
	    k2.setLow(20L);		    
	    ResourceID rid1 = new ResourceID();
	    rid1.setContainer(l2);
	    rid1.setFragment(k2);
	    
	    ULongLong l3 = new ULongLong();	    		    
	    l3.setHigh(30L); 
	    l3.setLow(30L);
	    ULongLong k3 = new ULongLong();
	    k3.setHigh(30L);
	    k3.setLow(30L);		    
	    ResourceID rid2 = new ResourceID();
	    rid2.setContainer(l3);
	    rid2.setFragment(k3);
	    
	    // Four ids in order: the all-30 id, a default ResourceID, the all-10 id and the all-20 id;
	    // only the last two carry the values cached in init.
	    ResourceIDSequence affected = new ResourceIDSequence();
	    affected.add(rid2);
	    affected.add(new ResourceID());
	    affected.add(rid);
	    affected.add(rid1);
	    
		// Verbs pair with affected by index, so the all-10 id is CHANGED and the all-20 id, cached
		// as "Area", is DELETED.
		Vector<Verb> verbs = new Vector<Verb>();
		verbs.add(Verb.CHANGED);
		verbs.add(Verb.DELETED);
		verbs.add(Verb.CHANGED);
		verbs.add(Verb.DELETED);
		resourceChangeEvent.setVerbs(verbs);		
		
		resourceChangeEvent.setAffected(affected);
	    		
	    return resourceChangeEvent;
	}
	
	public static void main(String[] args) throws TransientException {
		new TestDummyEvents();
	}
 }
