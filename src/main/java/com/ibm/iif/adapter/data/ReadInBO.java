/*
 * A read of current values: the items to read.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class ReadInBO extends RequestInBO {

	private final List<ReadItem> readItemsList = new ArrayList<ReadItem>();


	public List<ReadItem> getReadItemsList() {
		return readItemsList;
	}

	/**
	 * One item: its connector item id and the client's handle, name and path.
	 */
	public class ReadItem {

		private String itemId = null;
		private String clientItemHandle = null;
		private String itemName = null;
		private String itemPath = null;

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
	}
}
