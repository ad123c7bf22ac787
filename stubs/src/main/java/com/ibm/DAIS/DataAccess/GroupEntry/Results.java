/*
 * Stand-in for the DAIS sequence com.ibm.DAIS.DataAccess.GroupEntry.Results.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

import java.util.ArrayList;

public class Results extends ArrayList<Result> {

	private static final long serialVersionUID = 1L;
}
