/*
 * An insert/replace history write: the list-level item path and the items, each with its
 * connector item id and its values (quality text, UTC timestamp text yyyy-MM-dd HH:mm:ss, value).
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class InsertReplaceInBO extends RequestInBO {

	private String itemPath = null;
	private final List<InsertReplaceItem> insertReplaceItemList = new ArrayList<InsertReplaceItem>();

	public String getItemPath() {
		return itemPath;
	}

	public void setItemPath(String itemPath) {
		this.itemPath = itemPath;
	}


	public List<InsertReplaceItem> getInsertReplaceItemList() {
		return insertReplaceItemList;
	}

	/**
	 * One item: path, name, client handle, connector item id and values.
	 */
	public class InsertReplaceItem {

		private String itemPath = null;
		private String itemName = null;
		private String itemId = null;
		private String clientItemHandle = null;
		private final List<InsertReplaceValue> insertReplaceValueList = new ArrayList<InsertReplaceValue>();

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

		public String getClientItemHandle() {
			return clientItemHandle;
		}

		public void setClientItemHandle(String clientItemHandle) {
			this.clientItemHandle = clientItemHandle;
		}


		public List<InsertReplaceValue> getInsertReplaceValueList() {
			return insertReplaceValueList;
		}
	}

	/**
	 * One value to store.
	 */
	public class InsertReplaceValue {

		private String quality = null;
		private String timestamp = null;
		private String value = null;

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

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
