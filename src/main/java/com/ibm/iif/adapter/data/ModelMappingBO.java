/*
 * An item as the client names it (item path and item name) and, once the model mapping is looked
 * up, the connector item id it maps to.
 */
package com.ibm.iif.adapter.data;

public class ModelMappingBO {

	private String itemPath = null;
	private String itemName = null;
	private String itemId = null;

	public String getItemPath() {
		return itemPath;
	}

	public void setItemPath(String itemPath) {
		this.itemPath = itemPath;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
