/*
 * Stand-in for the DAIS HDA sequence SetUps.
 */
package com.ibm.DAIS.HDA;

import java.util.ArrayList;

public class SetUps extends ArrayList<SetUp> {

	private static final long serialVersionUID = 1L;
}
