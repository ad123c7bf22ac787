package com.ibm.iif.adapter.tsda.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfByte complex type: a sequence of "byte" elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfByte", namespace = "http://www.sisconet.com/schemas/UIB/TSDA", propOrder = {
		"_byte"
})
public class ArrayOfByte {

	@XmlElement(name = "byte", type = Byte.class)
	protected List<Byte> _byte;

	/**
	 * Gets the value of the byte property: a live list, with no <CODE>set</CODE> method.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Byte }
	 * 
	 */
	public List<Byte> getByte() {
		if (_byte == null) {
			_byte = new ArrayList<Byte>();
		}
		return this._byte;
	}

}
