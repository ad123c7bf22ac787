/*
 * Stand-in for the connector web-service client (MAAdapterLib): the answer of an HSDA read: timestamp in the connector's
 * zone and format, quality, and the value as a SimpleTypeValue.
 */
package MAAdapterLib;

import java.io.Serializable;

public class HSDAReadOut implements Serializable {

	private static final long serialVersionUID = 1L;

	private String timestamp;
	private String quality;
	private Object value;

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
