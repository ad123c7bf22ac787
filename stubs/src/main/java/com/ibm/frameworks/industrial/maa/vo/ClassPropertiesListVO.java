/*
 * Stand-in for the industrial framework's value object ClassPropertiesListVO: the class-to-property pairs.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassPropertiesListVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<ClassPropertiesVO> list = new ArrayList<ClassPropertiesVO>();

	/** The live list. */
	public List<ClassPropertiesVO> getClassPropertiesList() {
		return list;
	}
}
