/*
 * Stand-in host code: the in-process DAIS HSDA (real-time data access) server behind com.ibm.DAIS.HSDAObject.
 * Its items are (property, resource) id pairs of the stand-in GDA model; each item keeps its current value,
 * quality and time stamp, shared by every connection, session and group of the JVM. A written value that
 * differs from the stored one raises the item's version, which the groups report on their next update
 * period. The groups' update periods run on one daemon clock thread.
 */
package standin;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import com.ibm.DAFDescriptions.PropertyValue;
import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFDescriptions.SimpleValue_tagV;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.URISequence;
import com.ibm.DAIS.DataAccess.IO.ItemState;
import com.ibm.DAIS.Quality;

public class HsdaServer {

	/** OPC quality codes. */
	public static final long QUALITY_GOOD = 192;
	public static final long QUALITY_BAD = 0;

	static final String DATA_TYPE_PROPERTY = "cims:dataType";

	/** DAF value types of the model's cims:dataType names. */
	static final Map<String, Integer> DATA_TYPES = Map.of("String", 3, "Boolean", 4, "Integer", 5, "Float", 7);

	private static final Logger m_log = Logger.getLogger(HsdaServer.class.getName());

	/** Shortest update period the clock runs, in ms. */
	static final long MIN_UPDATE_RATE = 50;

	private static final HsdaServer INSTANCE = new HsdaServer();

	private final Map<String, Item> items = new HashMap<String, Item>();
	private final AtomicLong serverHandles = new AtomicLong();
	private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "hsda-server-clock");
		t.setDaemon(true);
		return t;
	});

	public static HsdaServer getInstance() {
		return INSTANCE;
	}

	/** The item of a (property, resource) pair, or null if the GDA model has no such pair. */
	public synchronized Item item(ResourceID property, ResourceID resource) {
		if (!GdaServer.hasItem(property, resource)) {
			return null;
		}
		String path = path(property, resource);
		Item item = items.get(path);
		if (item == null) {
			item = new Item(path, dataType(property));
			items.put(path, item);
		}
		return item;
	}

	/** The DAF value type that the property's cims:dataType in the GDA model names; 0 if none. */
	private static int dataType(ResourceID property) {
		try {
			URISequence uris = new URISequence();
			uris.add(DATA_TYPE_PROPERTY);
			GdaServer gda = GdaServer.getInstance();
			for (PropertyValue v : gda.getValues(property, gda.getResourceIds(uris)).getValues()) {
				Integer type = DATA_TYPES.get(v.getValue().getV().getString_value());
				if (type != null) {
					return type;
				}
			}
		} catch (Exception e) {
			m_log.warning("No data type for property " + property + ": " + e);
		}
		return 0;
	}

	/** A server handle unique in this JVM, never 0. */
	public long newServerHandle() {
		return serverHandles.incrementAndGet();
	}

	/** Runs the task on the clock thread every rate ms (at least MIN_UPDATE_RATE). */
	public ScheduledFuture<?> every(long rate, Runnable task) {
		long period = Math.max(rate, MIN_UPDATE_RATE);
		return clock.scheduleAtFixedRate(task, period, period, TimeUnit.MILLISECONDS);
	}

	/** The pair's text form, property then resource, each as high_low_high_low. */
	public static String path(ResourceID property, ResourceID resource) {
		return id(property) + "/" + id(resource);
	}

	private static String id(ResourceID r) {
		return r.getContainer().getHigh() + "_" + r.getContainer().getLow() + "_" + r.getFragment().getHigh() + "_"
				+ r.getFragment().getLow();
	}

	/** One item: its canonical data type (0 if the model gives none) and current value. */
	public static class Item {

		private final String path;
		private final int type;
		private SimpleValue value;
		private long quality = QUALITY_BAD;
		private Date time_stamp = new Date();
		private long version;

		Item(String path, int type) {
			this.path = path;
			this.type = type;
		}

		public String getPath() {
			return path;
		}

		public int getType() {
			return type;
		}

		public synchronized long getVersion() {
			return version;
		}

		/** The current state, with the given client handle. An item never written has type 0 and bad quality. */
		public synchronized ItemState state(long clientHandle) {
			SimpleValue v = value != null ? copy(value) : empty();
			return new ItemState(clientHandle, new Quality(quality), time_stamp, v);
		}

		/**
		 * Stores a value with good quality; false if it has no value of a known type (1 to 7) or not the
		 * item's type. The version rises only when the value or quality changes.
		 */
		public synchronized boolean write(SimpleValue v) {
			if (v == null || v.getV() == null || v.getType() < 1 || v.getType() > 7 || (type != 0 && v.getType() != type)) {
				return false;
			}
			SimpleValue stored = copy(v);
			if (stored == null) {
				return false;
			}
			time_stamp = new Date();
			if (quality != QUALITY_GOOD || value == null || !same(value, stored)) {
				value = stored;
				quality = QUALITY_GOOD;
				version++;
			}
			return true;
		}
	}

	private static SimpleValue empty() {
		SimpleValue v = new SimpleValue();
		v.setType(0);
		v.setV(new SimpleValue_tagV());
		return v;
	}

	/** A copy holding only the branch that the type names; null if that branch is empty. */
	static SimpleValue copy(SimpleValue from) {
		SimpleValue_tagV f = from.getV();
		SimpleValue_tagV t = new SimpleValue_tagV();
		switch (from.getType()) {
		case 1:
			if (f.getResource_value() == null) {
				return null;
			}
			t.setResource_value(f.getResource_value());
			break;
		case 2:
			if (f.getUri_value() == null) {
				return null;
			}
			t.setUri_value(f.getUri_value());
			break;
		case 3:
			if (f.getString_value() == null) {
				return null;
			}
			t.setString_value(f.getString_value());
			break;
		case 4:
			t.setBoolean_value(f.isBoolean_value());
			break;
		case 5:
			t.setInt_value(f.getInt_value());
			break;
		case 6:
			t.setUnsigned_value(f.getUnsigned_value());
			break;
		case 7:
			t.setDouble_value(f.getDouble_value());
			break;
		default:
			return null;
		}
		SimpleValue to = new SimpleValue();
		to.setType(from.getType());
		to.setV(t);
		return to;
	}

	private static boolean same(SimpleValue a, SimpleValue b) {
		if (a.getType() != b.getType()) {
			return false;
		}
		SimpleValue_tagV x = a.getV();
		SimpleValue_tagV y = b.getV();
		switch (a.getType()) {
		case 1:
			return x.getResource_value().equals(y.getResource_value());
		case 2:
			return x.getUri_value().equals(y.getUri_value());
		case 3:
			return x.getString_value().equals(y.getString_value());
		case 4:
			return x.isBoolean_value() == y.isBoolean_value();
		case 5:
			return x.getInt_value() == y.getInt_value();
		case 6:
			return x.getUnsigned_value() == y.getUnsigned_value();
		default:
			return Double.compare(x.getDouble_value(), y.getDouble_value()) == 0;
		}
	}
}
