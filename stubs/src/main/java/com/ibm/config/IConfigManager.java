/*
 * Stand-in for the outside configuration service com.ibm.config.IConfigManager: returns a named configuration
 * as XML text.
 */
package com.ibm.config;

public interface IConfigManager {

	String getConfig(String name) throws Exception;
}
