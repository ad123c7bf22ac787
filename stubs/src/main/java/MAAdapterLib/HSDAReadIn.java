/*
 * Stand-in for the connector web-service client (MAAdapterLib): the input of an HSDA read: one item id.
 */
package MAAdapterLib;

import java.io.Serializable;

public class HSDAReadIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemId;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
