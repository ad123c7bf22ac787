/*
 * The answer to a get-properties request: one element per item with its properties. An item name
 * has the form {HEX resource id} followed by an optional property part, e.g.
 * {000003E8-00000001-00000001-00000003}:MeasurementValue.value; the element derives the instance id
 * and the property id from it.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class GetPropertiesOutBO {

	private final List<GetPropertiesOutElement> elementsList = new ArrayList<GetPropertiesOutElement>();

	public List<GetPropertiesOutElement> getElementsList() {
		return elementsList;
	}

	public void addPropertiesOutElement(GetPropertiesOutElement element) {
		elementsList.add(element);
	}

	/**
	 * One item with its properties.
	 */
	public class GetPropertiesOutElement {

		private String itemPath = null;
		private String itemName = null;
		private final List<Property> properties = new ArrayList<Property>();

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

		public void addProperty(String name, String description, String value) {
			properties.add(new Property(name, description, value));
		}

		public List<Property> getProperties() {
			return properties;
		}

		/**
		 * @return the first {...} group of the item name, braces included, or null if there is none
		 */
		public String getInstanceID() {
			int start = itemName == null ? -1 : itemName.indexOf('{');
			int end = start == -1 ? -1 : itemName.indexOf('}', start);
			return end == -1 ? null : itemName.substring(start, end + 1);
		}

		/**
		 * @return the part of the item name after the instance id, without a leading ':' or '.', or
		 *         null if there is none
		 */
		public String getPropertyID() {
			String instanceID = getInstanceID();
			if (instanceID == null) {
				return null;
			}
			String propertyID = itemName.substring(itemName.indexOf(instanceID) + instanceID.length());
			if (propertyID.startsWith(":") || propertyID.startsWith(".")) {
				propertyID = propertyID.substring(1);
			}
			return propertyID.length() == 0 ? null : propertyID;
		}
	}

	/**
	 * One property: name, description and value text.
	 */
	public class Property {

		private final String name;
		private final String description;
		private final String value;

		private Property(String name, String description, String value) {
			this.name = name;
			this.description = description;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getDescription() {
			return description;
		}

		public String getValue() {
			return value;
		}
	}
}
