package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * The first page of class metadata with the handle that fetches the next pages.
 */
public class AllClassesAndPropertiesHandleDto extends AllClassesAndPropertiesRespDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private long responseHandle;

	public long getResponseHandle() {
		return responseHandle;
	}

	public void setResponseHandle(long responseHandle) {
		this.responseHandle = responseHandle;
	}
}
