/*
 * Stand-in for the connector web-service client (MAAdapterLib): one item of a readHistorical answer.
 */
package MAAdapterLib;

import java.io.Serializable;

/**
 * Keeps item id and values; getDataType and getUom always return null.
 */
public class ReadOutItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemId;
	private ReadItemValues[] readItemValues;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getDataType() {
		return null;
	}

	public String getUom() {
		return null;
	}

	public ReadItemValues[] getReadItemValues() {
		return readItemValues;
	}

	public void setReadItemValues(ReadItemValues[] readItemValues) {
		this.readItemValues = readItemValues;
	}
}
