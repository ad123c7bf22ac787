/*
 * The connector's answer to a raw history read: per connector item, its values in time order.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class ReadRawOutBO {

	private final List<ReadOutItem> readOutItemList = new ArrayList<ReadOutItem>();

	public List<ReadOutItem> getReadOutItemList() {
		return readOutItemList;
	}

	/**
	 * One connector item with its data type, unit and values.
	 */
	public class ReadOutItem {

		private String itemId = null;
		private String dataType = null;
		private String uom = null;
		private final List<ReadItemValue> itemValueList = new ArrayList<ReadItemValue>();

		public String getItemId() {
			return itemId;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}

		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		public void setUom(String uom) {
			this.uom = uom;
		}


		public List<ReadItemValue> getItemValueList() {
			return itemValueList;
		}
	}

	/**
	 * One value: quality text (e.g. good), limit (e.g. none), HDA quality (e.g. raw), UTC timestamp
	 * text yyyy-MM-dd HH:mm:ss and the value as text.
	 */
	public class ReadItemValue {

		private String quality = null;
		private String limit = null;
		private String hdaQuality = null;
		private String timeStamp = null;
		private String value = null;

		public String getQuality() {
			return quality;
		}

		public void setQuality(String quality) {
			this.quality = quality;
		}

		public String getLimit() {
			return limit;
		}

		public void setLimit(String limit) {
			this.limit = limit;
		}

		public String getHdaQuality() {
			return hdaQuality;
		}

		public void setHdaQuality(String hdaQuality) {
			this.hdaQuality = hdaQuality;
		}

		public String getTimeStamp() {
			return timeStamp;
		}

		public void setTimeStamp(String timeStamp) {
			this.timeStamp = timeStamp;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
