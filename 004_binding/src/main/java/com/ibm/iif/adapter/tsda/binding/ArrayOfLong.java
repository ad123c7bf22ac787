package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfLong complex type: a sequence of "long" elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLong", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"_long"
})
public class ArrayOfLong {

	@XmlElement(name = "long", type = Long.class)
	protected List<Long> _long;

	/**
	 * Gets the value of the long property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Long }
	 * 
	 */
	public List<Long> getLong() {
		if (_long == null) {
			_long = new ArrayList<Long>();
		}
		return this._long;
	}

}
