/*
 * Stand-in for the industrial framework's message helper: reads the message bundles
 * standin/messages/<bundle>.properties from the classpath and formats them with MessageFormat.
 */
package com.ibm.frameworks.industrial.message.helper;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageHelper {

	public static final String solStudio = "standin.messages.solStudio";

	public static final String modelMgmt = "standin.messages.modelMgmt";

	public static String getFormattedMessage(String bundle, String key, Object[] args) {
		String pattern;
		try {
			pattern = ResourceBundle.getBundle(bundle).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
		return args == null ? pattern : MessageFormat.format(pattern, args);
	}

	public static String getFormattedDebugMessage(String bundle, String key, Object[] args) {
		return getFormattedMessage(bundle, key, args);
	}
}
