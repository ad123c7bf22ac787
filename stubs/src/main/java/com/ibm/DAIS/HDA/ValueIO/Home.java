/*
 * Stand-in for the DAIS HDA item value home: raw reads, processed reads and insert/replace on the items of
 * one session, answered by the in-process historian (standin.HdaHistorian).
 */
package com.ibm.DAIS.HDA.ValueIO;

import com.ibm.DAIS.HDA.Session;
import com.ibm.DAIS.HDA.TimeInterval;
import com.ibm.DAIS.HDA.Values;
import com.ibm.DAIS.ItemError;
import com.ibm.DAIS.ItemErrors;
import com.ibm.exception.InvalidRequestException;

import standin.HdaHistorian;

public class Home {

	private final Session session;
	private final HdaHistorian historian;

	public Home(Session session, HdaHistorian historian) {
		this.session = session;
		this.historian = historian;
	}

	public TimeSeries sync_read_raw(TimeInterval interval, int maxValues, boolean bounds, long[] serverHandles,
			ItemErrors errors) throws InvalidRequestException {
		checkInterval(interval);
		TimeSeries series = new TimeSeries();
		for (long handle : serverHandles) {
			String item = session.getItemKey(handle);
			if (item == null) {
				errors.add(unknownHandle(handle));
				continue;
			}
			Values values = historian.readRaw(item, interval.getStart().getTimeInMillis(),
					interval.getEnd().getTimeInMillis(), maxValues, bounds);
			series.add(new TimeSeriesItem(session.getClientHandle(handle), 0, values));
		}
		return series;
	}

	public TimeSeries sync_read_processed(TimeInterval interval, long resampleInterval, ProcessedRefs refs,
			ItemErrors errors) throws InvalidRequestException {
		checkInterval(interval);
		if (resampleInterval <= 0)
			throw new InvalidRequestException("resample interval must be positive: " + resampleInterval);
		TimeSeries series = new TimeSeries();
		for (ProcessedRef ref : refs) {
			String item = session.getItemKey(ref.getServer_handle());
			if (item == null) {
				errors.add(unknownHandle(ref.getServer_handle()));
				continue;
			}
			Values values = historian.readProcessed(item, interval.getStart().getTimeInMillis(),
					interval.getEnd().getTimeInMillis(), resampleInterval * 1000, ref.getAggregate_id());
			long clientHandle = session.getClientHandle(ref.getServer_handle());
			if (values == null)
				errors.add(new ItemError(clientHandle, ref.getServer_handle(), HdaHistorian.ERR_UNKNOWN_AGGREGATE,
						"unsupported aggregate " + ref.getAggregate_id(), null));
			else
				series.add(new TimeSeriesItem(clientHandle, ref.getAggregate_id(), values));
		}
		return series;
	}

	public ItemErrors sync_insert_replace(Updates updates) throws InvalidRequestException {
		ItemErrors errors = new ItemErrors();
		for (Update update : updates) {
			String item = session.getItemKey(update.getServer_handle());
			if (item == null) {
				errors.add(unknownHandle(update.getServer_handle()));
				continue;
			}
			if (update.getItem_value() == null || update.getItem_value().getTime_stamp() == null)
				throw new InvalidRequestException("update without value or time stamp");
			historian.insertReplace(item, update.getItem_value());
		}
		return errors;
	}

	private static void checkInterval(TimeInterval interval) throws InvalidRequestException {
		if (interval == null || interval.getStart() == null || interval.getEnd() == null)
			throw new InvalidRequestException("time interval needs a start and an end");
	}

	private static ItemError unknownHandle(long serverHandle) {
		return new ItemError(0, serverHandle, HdaHistorian.ERR_UNKNOWN_HANDLE,
				"unknown server handle " + serverHandle, null);
	}
}
