package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfShort complex type: a sequence of "short" elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfShort", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"_short"
})
public class ArrayOfShort {

	@XmlElement(name = "short", type = Short.class)
	protected List<Short> _short;

	/**
	 * Gets the value of the short property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Short }
	 * 
	 */
	public List<Short> getShort() {
		if (_short == null) {
			_short = new ArrayList<Short>();
		}
		return this._short;
	}

}
