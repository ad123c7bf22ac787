/*
 * Stand-in for the industrial framework's value object ModelInstanceListVO: a list of model
 * instances that answers which instances are the children of another, by parent resource id.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelInstanceListVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ModelInstanceVO> modelInstanceVO = new ArrayList<ModelInstanceVO>();

	public List<ModelInstanceVO> getModelInstanceVO() {
		return modelInstanceVO;
	}

	public void setModelInstanceVO(List<ModelInstanceVO> modelInstanceVO) {
		this.modelInstanceVO = modelInstanceVO;
	}

	/** The instances whose parent resource id equals the given id, ignoring case, in list order. */
	public List<ModelInstanceVO> getChildren(String resourceId) {
		List<ModelInstanceVO> children = new ArrayList<ModelInstanceVO>();
		for (ModelInstanceVO instance : modelInstanceVO) {
			if (instance.getParentResourceID() != null && instance.getParentResourceID().equalsIgnoreCase(resourceId)) {
				children.add(instance);
			}
		}
		return children;
	}

	/** True when no instance in the list has the given id as its parent. */
	public boolean isLeaf(String resourceId) {
		return getChildren(resourceId).isEmpty();
	}
}
