package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One step of a context navigation: a join and the filters for it.
 */
public class ContextNavigationDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private JoinDto joinDto;
	private FilterNodeDto[] filterNodeDto;

	public JoinDto getJoinDto() {
		return joinDto;
	}

	public void setJoinDto(JoinDto joinDto) {
		this.joinDto = joinDto;
	}

	public FilterNodeDto[] getFilterNodeDto() {
		return filterNodeDto;
	}

	public void setFilterNodeDto(FilterNodeDto[] filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}
}
