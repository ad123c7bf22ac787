/*
 * Stand-in for the DAIS HDA sequence Updates.
 */
package com.ibm.DAIS.HDA.ValueIO;

import java.util.ArrayList;

public class Updates extends ArrayList<Update> {

	private static final long serialVersionUID = 1L;
}
