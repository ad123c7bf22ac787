/*
 * Converts a ResourceChangeEvent into a ResourceChangeEventDto for observers, copying both
 * versions and pairing each affected resource's URI with the verb at the same position. Resources
 * whose URI comes back null are dropped, and URIs of deleted resources are passed to
 * clearFromCache during the conversion.
 */
package com.ibm.iif.ims.adapt.rsm.events;

import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.GDAEvents.ResourceChangeEvent;
import com.ibm.GDAEvents.Verb;
import com.ibm.iif.ims.adapt.rsm.RsmResourceManager;

import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Converts a ResourceChangeEvent into a ResourceChangeEventDto
 * 
 *
 */
public class ResourceChangeEventAdapter {

	protected static Logger m_log = Logger.getLogger(ResourceChangeEventAdapter.class.getName());
	
	public ResourceChangeEventAdapter() {
	}

	public ResourceChangeEventDto getResourceChangeEventDto(ResourceChangeEvent resourceChangeEvent ) {
		if ( resourceChangeEvent == null ) {
			m_log.severe("ResourceChangeEventDto is null");
			return null;
		}
		
		ResourceChangeEventDto resourceChangeEventDto = new ResourceChangeEventDto();
		try {
			resourceChangeEventDto.setCurrent_version(resourceChangeEvent.getCurrent_version());
			resourceChangeEventDto.setOriginal_version(resourceChangeEvent.getOriginal_version());	
			ResourceIDSequence affected = resourceChangeEvent.getAffected();
			Vector<Verb> verbs = resourceChangeEvent.getVerbs();				
			String[] affectedURIs = RsmResourceManager.getUrisFromCache_SubNullValues(affected);
			if(affected == null || verbs == null ) {
				m_log.severe("ResourceIDSequence or Vector<Verb> is null");
				return null;
			}
			ArrayList<String> uriCached = new ArrayList<String>();
			ArrayList<Verb> verbsList = new ArrayList<Verb>();
			// verbs is read at each index of affectedURIs, so it must be at least as long;
			// skipping a null URI also skips its verb, which keeps uriCached and verbsList
			// aligned.
			for(int i = 0; i < affectedURIs.length; i++) {
				String uris = affectedURIs[i];
				if(uris != null) {
					Verb verb = verbs.get(i);
					uriCached.add(uris);
					verbsList.add(verb);
					// The URI has already been recorded for this DTO before it is cleared from the
					// cache.
					if(verb == Verb.DELETED)
						RsmResourceManager.clearFromCache(uris);
				}
			}
			EventDto eventDtos[] = new EventDto[uriCached.size()];
			for(int j = 0; j < uriCached.size();j++) {
				EventDto eventDto = new EventDto();
				String uri = uriCached.get(j);
				Verb eventType = verbsList.get(j);
				eventDto.setUri(uri);
				eventDto.setEventType(eventType);
				eventDtos[j] = eventDto;						
			}
			resourceChangeEventDto.setEventDtos(eventDtos);
		} catch(Exception e) {
			// Exceptions are only logged; the DTO is still returned, with eventDtos left null if
			// the failure came before setEventDtos.
			m_log.severe(e.getMessage());
		}
		return resourceChangeEventDto;
	}
}
