/*
 * Stand-in for the outside configuration base class com.ibm.config.BaseConfig: typed reads of XML attributes
 * with defaults.
 */
package com.ibm.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.Logger;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BaseConfig {

	private static final Logger m_log = Logger.getLogger(BaseConfig.class.getName());

	/** The attribute's text, or def when the node has no such attribute. */
	public String getNamedAttribute(Node node, String name, String def) {
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = attributes == null ? null : attributes.getNamedItem(name);
		return attribute == null ? def : attribute.getNodeValue();
	}

	public boolean getNamedBooleanAttribute(Node node, String name, boolean def) {
		String value = getNamedAttribute(node, name, null);
		return value == null ? def : Boolean.parseBoolean(value.trim());
	}

	public int getNamedIntegerAttribute(Node node, String name, int def) {
		String value = getNamedAttribute(node, name, null);
		try {
			return value == null ? def : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			m_log.warning("bad number for " + name + ": " + value);
			return def;
		}
	}

	public long getNamedLongAttribute(Node node, String name, long def) {
		String value = getNamedAttribute(node, name, null);
		try {
			return value == null ? def : Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			m_log.warning("bad number for " + name + ": " + value);
			return def;
		}
	}

	/** A comma-separated attribute as an array. */
	public String[] getNamedArrayAttribute(Node node, String name, String[] def) {
		String value = getNamedAttribute(node, name, null);
		if (value == null) {
			return def;
		}
		return value.trim().isEmpty() ? new String[0] : value.trim().split("\\s*,\\s*");
	}

	/** All attributes of the node, name to value. */
	public HashMap getNodeAttributesAsKeyValue(Node node) {
		HashMap<String, String> map = new HashMap<String, String>();
		NamedNodeMap attributes = node.getAttributes();
		for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
			map.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		return map;
	}

	public void ignoreNode(Node node) {
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			m_log.fine("ignoring configuration element " + node.getNodeName());
		}
	}

	/** The configured fields of the subclass, name=value (credentials left out). */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('[');
		for (Field field : getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.getName().contains("Credentials")) {
				continue;
			}
			try {
				field.setAccessible(true);
				Object value = field.get(this);
				text.append(field.getName()).append('=')
						.append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value).append(' ');
			} catch (Exception e) {
				text.append(field.getName()).append("=? ");
			}
		}
		return text.append(']').toString();
	}
}
