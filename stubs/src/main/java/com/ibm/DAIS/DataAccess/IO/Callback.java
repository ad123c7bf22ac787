/*
 * Stand-in for the DAIS data-access IO callback com.ibm.DAIS.DataAccess.IO.Callback: the client object
 * that a group calls with value changes and completed asynchronous reads and writes.
 */
package com.ibm.DAIS.DataAccess.IO;

import com.ibm.DAIS.ItemErrors;

public interface Callback {

	void on_data_change(int transaction_id, boolean all_quality_good, ItemStates states);

	void on_read_complete(int transaction_id, boolean all_quality_good, ItemStates states, ItemErrors errors);

	void on_write_complete(int transaction_id, ItemErrors errors);
}
