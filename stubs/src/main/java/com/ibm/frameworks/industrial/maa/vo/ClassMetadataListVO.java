/*
 * Stand-in for the industrial framework's value object ClassMetadataListVO: the model classes.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassMetadataListVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<ClassMetadataVO> list = new ArrayList<ClassMetadataVO>();

	/** The live list. */
	public List<ClassMetadataVO> getClassMetadataList() {
		return list;
	}
}
