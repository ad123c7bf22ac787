package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ItemIdentifier complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemIdentifier", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
public class ItemIdentifier {

	@XmlAttribute(name = "ItemPath")
	protected String itemPath;
	@XmlAttribute(name = "ItemName")
	protected String itemName;

	/**
	 * Gets the value of the itemPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getItemPath() {
		return itemPath;
	}

	/**
	 * Gets the value of the itemName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getItemName() {
		return itemName;
	}

}
