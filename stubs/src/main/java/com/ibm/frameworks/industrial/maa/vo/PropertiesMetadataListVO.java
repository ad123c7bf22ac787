/*
 * Stand-in for the industrial framework's value object PropertiesMetadataListVO: the model properties.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertiesMetadataListVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<PropertiesMetadataVO> list = new ArrayList<PropertiesMetadataVO>();

	/** The live list. */
	public List<PropertiesMetadataVO> getPropertiesMetadataList() {
		return list;
	}
}
