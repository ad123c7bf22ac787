/*
 * Stand-in for the ILOG JViews base64 encoder: plain base64 through java.util.Base64.
 */
package ilog.views.util.base64;

import java.util.Base64;

public class Base64Encoder {

	public String encodeBuffer(byte[] buffer) {
		return Base64.getEncoder().encodeToString(buffer);
	}
}
