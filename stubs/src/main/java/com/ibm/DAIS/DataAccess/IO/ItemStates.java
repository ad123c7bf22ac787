/*
 * Stand-in for the DAIS sequence com.ibm.DAIS.DataAccess.IO.ItemStates.
 */
package com.ibm.DAIS.DataAccess.IO;

import java.util.ArrayList;

public class ItemStates extends ArrayList<ItemState> {

	private static final long serialVersionUID = 1L;
}
