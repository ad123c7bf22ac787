package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfString complex type: a sequence of "string" elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"string"
})
public class ArrayOfString {

	@XmlElement(name = "string", nillable = true, type = String.class)
	protected List<String> string;

	/**
	 * Gets the value of the string property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 */
	public List<String> getString() {
		if (string == null) {
			string = new ArrayList<String>();
		}
		return this.string;
	}

}
