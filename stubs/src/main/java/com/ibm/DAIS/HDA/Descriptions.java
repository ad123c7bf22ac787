/*
 * Stand-in for the DAIS HDA sequence Descriptions.
 */
package com.ibm.DAIS.HDA;

import java.util.ArrayList;

public class Descriptions extends ArrayList<Description> {

	private static final long serialVersionUID = 1L;
}
