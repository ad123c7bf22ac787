/*
 * Carries a page of PropertyValueDto rows. InstanceValuesHandleDto extends it with a handle for
 * the next pages, and JoinInstanceRespDto holds an array of these.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * A page of resource rows, and whether more rows follow.
 */
public class InstanceValueRespDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private PropertyValueDto[] propertyValueDto;
	/**
	 * False unless set, so the page reads as the last one.
	 */
	private boolean moreToCome;

	public PropertyValueDto[] getPropertyValueDto() {
		return propertyValueDto;
	}

	public void setPropertyValueDto(PropertyValueDto[] propertyValueDto) {
		this.propertyValueDto = propertyValueDto;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
}
