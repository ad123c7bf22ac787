/*
 * Stand-in for the DAIS sequence com.ibm.DAIS.DataAccess.IO.ItemUpdates.
 */
package com.ibm.DAIS.DataAccess.IO;

import java.util.ArrayList;

public class ItemUpdates extends ArrayList<ItemUpdate> {

	private static final long serialVersionUID = 1L;
}
