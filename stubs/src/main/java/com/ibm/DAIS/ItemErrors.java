/*
 * Stand-in for the DAIS sequence com.ibm.DAIS.ItemErrors: a list that the server fills.
 */
package com.ibm.DAIS;

import java.util.ArrayList;

public class ItemErrors extends ArrayList<ItemError> {

	private static final long serialVersionUID = 1L;
}
