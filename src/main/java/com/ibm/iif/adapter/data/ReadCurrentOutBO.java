/*
 * Current values read from the connector, one per requested item.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

public class ReadCurrentOutBO {

	private final List<ReadCurrentOutItem> readCurrentOutItemsList = new ArrayList<ReadCurrentOutItem>();


	public List<ReadCurrentOutItem> getReadCurrentOutItemsList() {
		return readCurrentOutItemsList;
	}

	/**
	 * One value with the client's handle, name and path of its item, a UTC timestamp, quality text
	 * and the value as text.
	 */
	public class ReadCurrentOutItem {

		private String clientItemHandle = null;
		private String itemName = null;
		private String itemPath = null;
		private XMLGregorianCalendar timeStamp = null;
		private String quality = null;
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

		public XMLGregorianCalendar getTimeStamp() {
			return timeStamp;
		}

		public void setTimeStamp(XMLGregorianCalendar timeStamp) {
			this.timeStamp = timeStamp;
		}

		public String getQuality() {
			return quality;
		}

		public void setQuality(String quality) {
			this.quality = quality;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
