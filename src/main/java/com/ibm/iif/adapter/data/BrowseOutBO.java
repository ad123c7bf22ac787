/*
 * The answer to a browse: one element per child of the browsed item, each with the properties
 * that were requested.
 */
package com.ibm.iif.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class BrowseOutBO {

	private final List<Element> elementsList = new ArrayList<Element>();

	public List<Element> getElementsList() {
		return elementsList;
	}

	/**
	 * One child: how to address it (item path and name), its display name, whether it has
	 * children, whether it is an item, and its properties.
	 */
	public class Element {

		private String itemPath = null;
		private String itemName = null;
		private String name = null;
		private boolean hasChildren = false;
		private boolean item = false;
		private final List<ItemProperty> itemPropertyList = new ArrayList<ItemProperty>();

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

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isHasChildren() {
			return hasChildren;
		}

		public void setHasChildren(boolean hasChildren) {
			this.hasChildren = hasChildren;
		}

		public boolean isItem() {
			return item;
		}

		public void setItem(boolean item) {
			this.item = item;
		}

		public List<ItemProperty> getItemPropertyList() {
			return itemPropertyList;
		}
	}

	/**
	 * One property of a child: name, description, the item it belongs to, its value (text or
	 * Boolean) and result id.
	 */
	public class ItemProperty {

		private String name = null;
		private String description = null;
		private String itemPath = null;
		private String itemName = null;
		private Object value = null;
		private String resultId = null;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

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

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}

		public String getResultId() {
			return resultId;
		}

		public void setResultId(String resultId) {
			this.resultId = resultId;
		}
	}
}
