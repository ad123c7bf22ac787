package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * The first page of resource rows with the handle that fetches the next pages.
 */
public class InstanceValuesHandleDto extends InstanceValueRespDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private long responseHandle;

	public long getResponseHandle() {
		return responseHandle;
	}

	public void setResponseHandle(long responseHandle) {
		this.responseHandle = responseHandle;
	}
}
