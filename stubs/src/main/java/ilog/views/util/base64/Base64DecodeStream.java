/*
 * Stand-in for the ILOG JViews base64 decoding stream: reads base64 text from the wrapped stream
 * and gives back the decoded bytes, through java.util.Base64 (line breaks are skipped).
 */
package ilog.views.util.base64;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

public class Base64DecodeStream extends InputStream {

	private final InputStream decoded;

	public Base64DecodeStream(InputStream in) {
		decoded = Base64.getMimeDecoder().wrap(in);
	}

	public int read() throws IOException {
		return decoded.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return decoded.read(b, off, len);
	}
}
