/*
 * Stand-in for the outside utility com.ibm.util.EncodeString: stored passwords are base64 text.
 */
package com.ibm.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncodeString {

	public static String decodeString(String encoded) {
		if (encoded == null) {
			return null;
		}
		return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
	}
}
