/*
 * Carries a page of join results as an array of InstanceValueRespDto, each of them a page of rows;
 * JoinInstanceHandleDto extends it with a handle for the next pages.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * A page of join rows, and whether more rows follow.
 */
public class JoinInstanceRespDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private InstanceValueRespDto[] instanceValueRespDto;
	/**
	 * Applies to the whole join page, apart from the moreToCome flags of the inner pages.
	 */
	private boolean moreToCome;

	public InstanceValueRespDto[] getInstanceValueRespDto() {
		return instanceValueRespDto;
	}

	public void setInstanceValueRespDto(InstanceValueRespDto[] instanceValueRespDto) {
		this.instanceValueRespDto = instanceValueRespDto;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
}
