/*
 * Stand-in for the DAIS HDA historical server behind com.ibm.DAIS.TSDAObject: one in-process store of time
 * series, one per item. An item is a (property, resource) id pair of the stand-in GDA model. It answers raw
 * reads (with bounding values), processed reads (aggregates numbered as OPC HDA numbers them) and
 * insert/replace.
 */
package standin;

import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFDescriptions.SimpleValue_tagV;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAIS.HDA.Value;
import com.ibm.DAIS.HDA.Values;
import com.ibm.DAIS.Quality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public class HdaHistorian {

	/** ItemError codes of this historian */
	public static final int ERR_UNKNOWN_ITEM = 1;
	public static final int ERR_UNKNOWN_HANDLE = 2;
	public static final int ERR_UNKNOWN_AGGREGATE = 3;

	/** Aggregate ids, as OPC HDA numbers them */
	public static final long AGG_TOTAL = 2;
	public static final long AGG_AVERAGE = 3;
	public static final long AGG_COUNT = 5;
	public static final long AGG_MINIMUM = 8;
	public static final long AGG_MAXIMUM = 10;
	public static final long AGG_START = 11;
	public static final long AGG_END = 12;

	private static final long GOOD = 192;
	private static final long BAD = 0;

	private static final HdaHistorian instance = new HdaHistorian();

	private final Map<String, TreeMap<Long, Value>> series = new HashMap<String, TreeMap<Long, Value>>();
	private final AtomicLong lastHandle = new AtomicLong();

	public static HdaHistorian getInstance() {
		return instance;
	}

	public static String itemKey(ResourceID property, ResourceID resource) {
		return idText(property) + "/" + idText(resource);
	}

	private static String idText(ResourceID id) {
		return id.getContainer().getHigh() + "-" + id.getContainer().getLow() + "-" + id.getFragment().getHigh()
				+ "-" + id.getFragment().getLow();
	}

	public boolean isKnownItem(ResourceID property, ResourceID resource) {
		return GdaServer.hasItem(property, resource);
	}

	public long newHandle() {
		return lastHandle.incrementAndGet();
	}

	private TreeMap<Long, Value> seriesOf(String item) {
		TreeMap<Long, Value> values = series.get(item);
		if (values == null) {
			values = new TreeMap<Long, Value>();
			series.put(item, values);
		}
		return values;
	}

	/** Inserts the value, or replaces the one with the same time stamp (to the millisecond). */
	public synchronized void insertReplace(String item, Value value) {
		seriesOf(item).put(value.getTime_stamp().getTime(), value);
	}

	/**
	 * Values with start <= t < end in time order, or with end < t <= start in reverse order when start is
	 * after end; with bounds, also the nearest value before (after) the start and the one at or after (before)
	 * the end. At most maxValues values (no limit if maxValues <= 0).
	 */
	public synchronized Values readRaw(String item, long start, long end, int maxValues, boolean bounds) {
		TreeMap<Long, Value> all = seriesOf(item);
		boolean forward = start <= end;
		List<Value> found = new ArrayList<Value>();
		if (bounds) {
			Map.Entry<Long, Value> before = forward ? all.lowerEntry(start) : all.higherEntry(start);
			if (before != null)
				found.add(before.getValue());
		}
		NavigableMap<Long, Value> inside = forward ? all.subMap(start, true, end, false)
				: all.subMap(end, false, start, true).descendingMap();
		found.addAll(inside.values());
		if (bounds) {
			Map.Entry<Long, Value> after = forward ? all.ceilingEntry(end) : all.floorEntry(end);
			if (after != null)
				found.add(after.getValue());
		}
		Values values = new Values();
		for (Value v : found) {
			if (maxValues > 0 && values.size() == maxValues)
				break;
			values.add(v);
		}
		return values;
	}

	/**
	 * One value per interval of intervalMs from the earlier to the later end of the range (the last interval
	 * may be short), time-stamped at the interval start, in reverse order when start is after end. Returns
	 * null for an aggregate this historian does not compute.
	 */
	public synchronized Values readProcessed(String item, long start, long end, long intervalMs, long aggregateId) {
		if (aggregateId != AGG_TOTAL && aggregateId != AGG_AVERAGE && aggregateId != AGG_COUNT
				&& aggregateId != AGG_MINIMUM && aggregateId != AGG_MAXIMUM && aggregateId != AGG_START
				&& aggregateId != AGG_END)
			return null;
		TreeMap<Long, Value> all = seriesOf(item);
		long from = Math.min(start, end);
		long to = Math.max(start, end);
		Values values = new Values();
		for (long t = from; t < to; t += intervalMs) {
			List<Double> numbers = new ArrayList<Double>();
			for (Value v : all.subMap(t, true, Math.min(t + intervalMs, to), false).values()) {
				Double number = numberOf(v.getSimple_value());
				if (number != null)
					numbers.add(number);
			}
			values.add(aggregate(aggregateId, t, numbers));
		}
		if (start > end)
			Collections.reverse(values);
		return values;
	}

	private static Double numberOf(SimpleValue sv) {
		switch (sv.getType()) {
			case 5:
				return (double) sv.getV().getInt_value();
			case 6:
				return (double) sv.getV().getUnsigned_value();
			case 7:
				return sv.getV().getDouble_value();
			default:
				return null;
		}
	}

	private static Value aggregate(long aggregateId, long time, List<Double> numbers) {
		SimpleValue sv = new SimpleValue();
		SimpleValue_tagV v = new SimpleValue_tagV();
		sv.setV(v);
		long quality = GOOD;
		if (aggregateId == AGG_COUNT) {
			sv.setType(5);
			v.setInt_value((int) numbers.size());
		} else if (numbers.isEmpty()) {
			sv.setType(0);
			quality = BAD;
		} else {
			double result = numbers.get(0);
			double total = 0;
			for (double n : numbers) {
				total += n;
				if (aggregateId == AGG_MINIMUM)
					result = Math.min(result, n);
				else if (aggregateId == AGG_MAXIMUM)
					result = Math.max(result, n);
			}
			if (aggregateId == AGG_TOTAL)
				result = total;
			else if (aggregateId == AGG_AVERAGE)
				result = total / numbers.size();
			else if (aggregateId == AGG_END)
				result = numbers.get(numbers.size() - 1);
			sv.setType(7);
			v.setDouble_value(result);
		}
		Value value = new Value();
		value.setTime_stamp(new Date(time));
		value.setQuality(new Quality(quality));
		value.setSimple_value(sv);
		return value;
	}
}
