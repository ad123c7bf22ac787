/*
 * Stand-in for the DAIS HDA sequence Values.
 */
package com.ibm.DAIS.HDA;

import java.util.ArrayList;

public class Values extends ArrayList<Value> {

	private static final long serialVersionUID = 1L;
}
