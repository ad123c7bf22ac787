package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfBoolean complex type: a sequence of "boolean" elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBoolean", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"_boolean"
})
public class ArrayOfBoolean {

	@XmlElement(name = "boolean", type = Boolean.class)
	protected List<Boolean> _boolean;

	/**
	 * Gets the value of the boolean property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Boolean }
	 * 
	 */
	public List<Boolean> getBoolean() {
		if (_boolean == null) {
			_boolean = new ArrayList<Boolean>();
		}
		return this._boolean;
	}

}
