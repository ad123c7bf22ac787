/*
 * Stand-in for the GDA sequence com.ibm.GDAFilteredQuery.FilterNodes: a list of FilterNode that caller or server fills.
 */
package com.ibm.GDAFilteredQuery;

import java.util.ArrayList;

public class FilterNodes extends ArrayList<FilterNode> {

	private static final long serialVersionUID = 1L;
}
