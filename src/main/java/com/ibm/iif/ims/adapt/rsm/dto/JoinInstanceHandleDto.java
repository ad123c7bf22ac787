package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * The first page of join rows with the handle that fetches the next pages.
 */
public class JoinInstanceHandleDto extends JoinInstanceRespDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private long responseHandle;

	public long getResponseHandle() {
		return responseHandle;
	}

	public void setResponseHandle(long responseHandle) {
		this.responseHandle = responseHandle;
	}
}
