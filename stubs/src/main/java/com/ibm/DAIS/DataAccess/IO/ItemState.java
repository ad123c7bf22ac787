/*
 * Stand-in for the DAIS type com.ibm.DAIS.DataAccess.IO.ItemState: the value, quality and time stamp of
 * one group entry, named by the client handle the client gave it.
 */
package com.ibm.DAIS.DataAccess.IO;

import java.util.Date;

import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAIS.Quality;

public class ItemState {

	private long client_handle;
	private Quality dais_quality;
	private Date time_stamp;
	private SimpleValue value;

	public ItemState(long client_handle, Quality dais_quality, Date time_stamp, SimpleValue value) {
		this.client_handle = client_handle;
		this.dais_quality = dais_quality;
		this.time_stamp = time_stamp;
		this.value = value;
	}

	public long getClient_handle() {
		return client_handle;
	}

	public Quality getDais_quality() {
		return dais_quality;
	}

	public Date getTime_stamp() {
		return time_stamp;
	}

	public SimpleValue getValue() {
		return value;
	}
}
