/*
 * Stand-in for the DAIS data-access IO callback com.ibm.DAIS.DataAccess.IO.Callback: the client object
 * that a group calls with value changes.
 */
package com.ibm.DAIS.DataAccess.IO;

public interface Callback {

	void on_data_change(int transaction_id, boolean all_quality_good, ItemStates states);
}
