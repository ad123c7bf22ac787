/*
 * A get-properties request: the adapter, the items, and the properties the client wants for each
 * item, by name or all of them.
 */
package com.ibm.iif.adapter.data;

import com.ibm.iif.adapter.utility.PropertyLoader;

import java.util.ArrayList;
import java.util.List;

public class GetPropertiesInBO extends RequestInBO {

	private long adapterId = 0;
	private boolean returnAllProperties = false;
	private final List<GetPropertiesItem> items = new ArrayList<GetPropertiesItem>();
	private final List<String> properties = new ArrayList<String>();

	public long getAdapterId() {
		return adapterId;
	}

	public void setAdapterId(long adapterId) {
		this.adapterId = adapterId;
	}

	public void setReturnAllProperties(boolean returnAllProperties) {
		this.returnAllProperties = returnAllProperties;
	}

	public List<GetPropertiesItem> getItems() {
		return items;
	}

	/** The names of the requested properties. */
	public List<String> getProperties() {
		return properties;
	}

	/**
	 * @param key an adapterconstants property key such as property.label; its configured name is
	 *        the value of key.name
	 * @return whether all properties, or the property of that name (ignoring case), are requested
	 */
	public boolean isPropertyRequested(String key) {
		if (returnAllProperties) {
			return true;
		}
		String name = new PropertyLoader().getString(key + ".name");
		for (String property : properties) {
			if (property.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One item, by item path and item name.
	 */
	public class GetPropertiesItem {

		private String itemPath = null;
		private String itemName = null;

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
	}
}
