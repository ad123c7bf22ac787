/*
 * Stand-in for the outside configuration service com.ibm.config.WorkerFinder. The worker reads the named
 * configuration from the XML file that the system property "config.<name>" names (for example
 * -Dconfig.Rsm=src/main/resources/RsmConfig.xml).
 */
package com.ibm.config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WorkerFinder {

	public static IConfigManager getWorker(String workerName) {
		return new IConfigManager() {
			public String getConfig(String name) throws Exception {
				String file = System.getProperty("config." + name);
				if (file == null) {
					throw new Exception("no configuration file for " + name + " (set -Dconfig." + name + ")");
				}
				return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
			}
		};
	}
}
