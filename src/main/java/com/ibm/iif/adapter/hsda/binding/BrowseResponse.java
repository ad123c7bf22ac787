package com.ibm.iif.adapter.hsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"browseResult", "elements"
})
@XmlRootElement(name = "BrowseResponse")
public class BrowseResponse {

	@XmlElement(name = "BrowseResult")
	protected ReplyBase browseResult;
	@XmlElement(name = "Elements")
	protected List<BrowseElement> elements;

	/**
	 * Sets the value of the browseResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ReplyBase }
	 * 
	 */
	public void setBrowseResult(ReplyBase value) {
		this.browseResult = value;
	}

	/**
	 * Gets the value of the elements property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link BrowseElement }
	 * 
	 */
	public List<BrowseElement> getElements() {
		if (elements == null) {
			elements = new ArrayList<BrowseElement>();
		}
		return this.elements;
	}

}
