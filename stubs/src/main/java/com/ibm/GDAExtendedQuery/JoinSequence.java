/*
 * Stand-in for the GDA sequence com.ibm.GDAExtendedQuery.JoinSequence: a list of Join that caller or server fills.
 */
package com.ibm.GDAExtendedQuery;

import java.util.ArrayList;

public class JoinSequence extends ArrayList<Join> {

	private static final long serialVersionUID = 1L;
}
