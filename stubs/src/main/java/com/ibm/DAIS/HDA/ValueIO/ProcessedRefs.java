/*
 * Stand-in for the DAIS HDA sequence ProcessedRefs.
 */
package com.ibm.DAIS.HDA.ValueIO;

import java.util.ArrayList;

public class ProcessedRefs extends ArrayList<ProcessedRef> {

	private static final long serialVersionUID = 1L;
}
