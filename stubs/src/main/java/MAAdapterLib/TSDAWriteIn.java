/*
 * Stand-in for the connector web-service client (MAAdapterLib): the input of writeHistorical: one item id, and one value
 * with quality and a timestamp in the connector's zone and format.
 */
package MAAdapterLib;

import java.io.Serializable;

public class TSDAWriteIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemIds;
	private String quality;
	private String timestamp;
	private SimpleTypeValue value;

	public String getItemIds() {
		return itemIds;
	}

	public void setItemIds(String itemIds) {
		this.itemIds = itemIds;
	}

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

	public SimpleTypeValue getValue() {
		return value;
	}

	public void setValue(SimpleTypeValue value) {
		this.value = value;
	}
}
