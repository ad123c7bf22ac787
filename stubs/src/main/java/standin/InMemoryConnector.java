/*
 * Stand-in for a connector service behind the MAAdapterLib ports: an in-process connector, one per
 * endpoint URL, that keeps current values and history in memory. Its clock text is UTC in the
 * sortable form yyyy-MM-dd HH:mm:ss, the form of the seed connector instance, so history
 * timestamps are compared as text. A history read returns the values from start to end inclusive,
 * and with bounds also the nearest value outside each end.
 */
package standin;

import MAAdapterLib.HSDAReadIn;
import MAAdapterLib.HSDAReadOut;
import MAAdapterLib.HSDAWriteIn;
import MAAdapterLib.IIFMAHSDAAdapter;
import MAAdapterLib.IIFMATSDAAdapter;
import MAAdapterLib.ReadHistorical_InvalidParameterExceptionMsg;
import MAAdapterLib.ReadItemValues;
import MAAdapterLib.ReadOutItem;
import MAAdapterLib.ReadTSDAIn;
import MAAdapterLib.Read_InvalidParameterExceptionMsg;
import MAAdapterLib.SimpleTypeValue;
import MAAdapterLib.TSDAWriteIn;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class InMemoryConnector implements IIFMATSDAAdapter, IIFMAHSDAAdapter {

	private static final Logger m_log = Logger.getLogger(InMemoryConnector.class.getName());

	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final Map<String, InMemoryConnector> CONNECTORS = new ConcurrentHashMap<String, InMemoryConnector>();

	/** One stored value: quality, timestamp text and value text. */
	private static class Sample {
		final String quality;
		final String timestamp;
		final String value;

		Sample(String quality, String timestamp, String value) {
			this.quality = quality;
			this.timestamp = timestamp;
			this.value = value;
		}
	}

	private final String endpoint;

	private final Map<String, Sample> current = new ConcurrentHashMap<String, Sample>();

	/** Per item id, the history ordered by timestamp text. */
	private final Map<String, NavigableMap<String, Sample>> history = new ConcurrentHashMap<String, NavigableMap<String, Sample>>();

	private InMemoryConnector(String endpoint) {
		this.endpoint = endpoint;
	}

	/** The connector of an endpoint URL, created on first use. */
	public static InMemoryConnector forEndpoint(String endpoint) {
		return CONNECTORS.computeIfAbsent(endpoint, InMemoryConnector::new);
	}

	public HSDAReadOut read(HSDAReadIn input) throws RemoteException, Read_InvalidParameterExceptionMsg {
		Sample sample = input.getItemId() == null ? null : current.get(input.getItemId());
		if (sample == null) {
			throw new Read_InvalidParameterExceptionMsg("Unknown item id " + input.getItemId() + " at " + endpoint);
		}
		HSDAReadOut output = new HSDAReadOut();
		output.setQuality(sample.quality);
		output.setTimestamp(sample.timestamp);
		output.setValue(simpleValue(sample.value));
		return output;
	}

	public void write(HSDAWriteIn input) throws RemoteException {
		if (input.getItemId() == null) {
			throw new RemoteException("No item id in the write request");
		}
		String value = input.getValue() == null ? null : input.getValue().getValue();
		current.put(input.getItemId(), new Sample(input.getQuality(), now(), value));
		m_log.fine("Current value of " + input.getItemId() + " at " + endpoint + " is " + value);
	}

	public ReadOutItem[] readHistorical(ReadTSDAIn input) throws RemoteException, ReadHistorical_InvalidParameterExceptionMsg {
		String start = input.getStartDate();
		String end = input.getEndDate();
		if (start == null || end == null || input.getItemIds() == null) {
			throw new ReadHistorical_InvalidParameterExceptionMsg("A time range and item ids are required");
		}
		List<ReadOutItem> items = new ArrayList<ReadOutItem>();
		for (String itemId : input.getItemIds()) {
			if (itemId == null) {
				throw new ReadHistorical_InvalidParameterExceptionMsg("Null item id");
			}
			List<ReadItemValues> values = new ArrayList<ReadItemValues>();
			NavigableMap<String, Sample> series = history.get(itemId);
			if (series != null && start.compareTo(end) <= 0) {
				synchronized (series) {
					List<Sample> samples = new ArrayList<Sample>(series.subMap(start, true, end, true).values());
					if (input.isBounds()) {
						// the last value before the range and the first after it bound the range
						Map.Entry<String, Sample> before = series.lowerEntry(start);
						Map.Entry<String, Sample> after = series.higherEntry(end);
						if (before != null) {
							samples.add(0, before.getValue());
						}
						if (after != null) {
							samples.add(after.getValue());
						}
					}
					for (Sample sample : samples) {
						ReadItemValues value = new ReadItemValues();
						value.setQuality(sample.quality);
						value.setTimestamp(sample.timestamp);
						value.setValue(simpleValue(sample.value));
						values.add(value);
					}
				}
			}
			ReadOutItem item = new ReadOutItem();
			item.setItemId(itemId);
			item.setReadItemValues(values.toArray(new ReadItemValues[values.size()]));
			items.add(item);
		}
		return items.toArray(new ReadOutItem[items.size()]);
	}

	/** Stores one timestamped value; a value at the same timestamp is replaced. */
	public void writeHistorical(TSDAWriteIn input) throws RemoteException {
		if (input.getItemIds() == null || input.getTimestamp() == null) {
			throw new RemoteException("An item id and a timestamp are required");
		}
		String value = input.getValue() == null ? null : input.getValue().getValue();
		NavigableMap<String, Sample> series = history.computeIfAbsent(input.getItemIds(), id -> new TreeMap<String, Sample>());
		synchronized (series) {
			series.put(input.getTimestamp(), new Sample(input.getQuality(), input.getTimestamp(), value));
		}
		m_log.fine("History of " + input.getItemIds() + " at " + endpoint + " holds " + value + " at " + input.getTimestamp());
	}

	private static SimpleTypeValue simpleValue(String text) {
		SimpleTypeValue value = new SimpleTypeValue();
		value.setValue(text);
		return value;
	}

	private static String now() {
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}
}
