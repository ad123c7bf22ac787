/*
 * Stand-in for the industrial framework's value object ModelMappingListVO: the model mappings of an adapter.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelMappingListVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<ModelMappingVO> list = new ArrayList<ModelMappingVO>();

	/** The live list. */
	public List<ModelMappingVO> getModelMappingList() {
		return list;
	}
}
