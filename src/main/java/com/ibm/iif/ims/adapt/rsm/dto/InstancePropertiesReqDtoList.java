package com.ibm.iif.ims.adapt.rsm.dto;

import java.util.ArrayList;

/**
 * A list of requests for instance properties.
 */
public class InstancePropertiesReqDtoList extends ArrayList<InstancePropertiesReqDto> {

	private static final long serialVersionUID = 1L;
}
