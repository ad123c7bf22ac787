/*
 * A browse of the model tree: the adapter, the item whose children are listed, and the properties
 * the client wants with each child, by name or all of them.
 */
package com.ibm.iif.adapter.data;

import com.ibm.iif.adapter.utility.PropertyLoader;

import java.util.ArrayList;
import java.util.List;

public class BrowseInBO extends RequestInBO {

	private long adapterId = 0;
	private String itemName = null;
	private boolean returnAllProperties = false;
	private final List<String> properties = new ArrayList<String>();

	public long getAdapterId() {
		return adapterId;
	}

	public void setAdapterId(long adapterId) {
		this.adapterId = adapterId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setReturnAllProperties(boolean returnAllProperties) {
		this.returnAllProperties = returnAllProperties;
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
}
