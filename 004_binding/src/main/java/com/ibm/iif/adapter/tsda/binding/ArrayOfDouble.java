package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfDouble complex type: a sequence of "double" elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDouble", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"_double"
})
public class ArrayOfDouble {

	@XmlElement(name = "double", type = Double.class)
	protected List<Double> _double;

	/**
	 * Gets the value of the double property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Double }
	 * 
	 */
	public List<Double> getDouble() {
		if (_double == null) {
			_double = new ArrayList<Double>();
		}
		return this._double;
	}

}
