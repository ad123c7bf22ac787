/*
 * Stand-in for the connector web-service client (MAAdapterLib): one value of a readHistorical item: quality, timestamp
 * in the connector's zone and format, and the value as a SimpleTypeValue.
 */
package MAAdapterLib;

import java.io.Serializable;

public class ReadItemValues implements Serializable {

	private static final long serialVersionUID = 1L;

	private String quality;
	private String timestamp;
	private Object value;

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
