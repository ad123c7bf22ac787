/*
 * Stand-in for the DAIS sequence com.ibm.DAIS.DataAccess.GroupEntry.Descriptions.
 */
package com.ibm.DAIS.DataAccess.GroupEntry;

import java.util.ArrayList;

public class Descriptions extends ArrayList<Description> {

	private static final long serialVersionUID = 1L;
}
