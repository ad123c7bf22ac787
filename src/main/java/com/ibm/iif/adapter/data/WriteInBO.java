/*
 * A write of current values: whether values are echoed in the reply, and the items with their
 * connector item ids, quality, UTC timestamp text yyyy-MM-dd HH:mm:ss and value text.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class WriteInBO extends RequestInBO {

	/**
	 * This defaults to false, so the reply echoes no values unless a caller sets it.
	 */
	private boolean returnValues = false;
	/**
	 * There is no setter: callers fill this list through getWriteItemsList, and the ArrayList
	 * keeps the items in the order they were added.
	 */
	private final List<WriteItem> writeItemsList = new ArrayList<WriteItem>();

	public boolean isReturnValues() {
		return returnValues;
	}

	public void setReturnValues(boolean returnValues) {
		this.returnValues = returnValues;
	}


	public List<WriteItem> getWriteItemsList() {
		return writeItemsList;
	}

	/**
	 * One item to write.
	 */
	public class WriteItem {

		/**
		 * WriteItem is an inner class, so each item is created through a WriteInBO, as in
		 * writeIn.new WriteItem(). Client handle, name and path are kept next to the connector
		 * item id, so a reply can name the item the way the client did.
		 */
		private String clientItemHandle = null;
		private String itemName = null;
		private String itemPath = null;
		private String resultId = null;
		private String quality = null;
		/**
		 * The timestamp is kept as text and never parsed here, so this class does not catch text
		 * that does not follow yyyy-MM-dd HH:mm:ss.
		 */
		private String timestamp = null;
		private String itemId = null;
		private String value = null;

		public String getClientItemHandle() {
			return clientItemHandle;
		}

		public void setClientItemHandle(String clientItemHandle) {
			this.clientItemHandle = clientItemHandle;
		}

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public String getItemPath() {
			return itemPath;
		}

		public void setItemPath(String itemPath) {
			this.itemPath = itemPath;
		}

		public String getResultId() {
			return resultId;
		}

		public void setResultId(String resultId) {
			this.resultId = resultId;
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

		public String getItemId() {
			return itemId;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
