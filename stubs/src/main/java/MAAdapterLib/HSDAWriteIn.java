/*
 * Stand-in for the connector web-service client (MAAdapterLib): the input of an HSDA write: item id, quality and value.
 */
package MAAdapterLib;

import java.io.Serializable;

public class HSDAWriteIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemId;
	private String quality;
	private SimpleTypeValue value;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public SimpleTypeValue getValue() {
		return value;
	}

	public void setValue(SimpleTypeValue value) {
		this.value = value;
	}
}
