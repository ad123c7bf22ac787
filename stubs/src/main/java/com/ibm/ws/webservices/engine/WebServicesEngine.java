/*
 * Stand-in for the WebSphere web-services client engine: the engine a client service owns.
 * It keeps one type mapping per encoding style.
 */
package com.ibm.ws.webservices.engine;

import java.util.HashMap;
import java.util.Map;

import com.ibm.ws.webservices.engine.encoding.TypeMapping;

public class WebServicesEngine {

	private final Map<String, TypeMapping> typeMappings = new HashMap<String, TypeMapping>();

	public synchronized TypeMapping getTypeMapping(String encodingStyle) {
		return typeMappings.computeIfAbsent(encodingStyle == null ? "" : encodingStyle, style -> new TypeMapping(style));
	}
}
