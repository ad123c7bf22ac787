/*
 * Stand-in for the DAIS group manager com.ibm.DAIS.DataAccess.Group.Manager: one group on the in-process
 * HSDA server (standin.HsdaServer). It holds the group's entries, reads and writes their items, and while
 * the group is active it calls the registered callback from the server's clock thread, once per update
 * period, with each new entry's current state once and then the entries whose item value changed since the
 * group last reported it.
 */
package com.ibm.DAIS.DataAccess.Group;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.DAIS.DataAccess.GroupEntry.Description;
import com.ibm.DAIS.DataAccess.GroupEntry.Descriptions;
import com.ibm.DAIS.DataAccess.GroupEntry.ItemID;
import com.ibm.DAIS.DataAccess.GroupEntry.Result;
import com.ibm.DAIS.DataAccess.GroupEntry.Results;
import com.ibm.DAIS.DataAccess.IO.Callback;
import com.ibm.DAIS.DataAccess.IO.ItemState;
import com.ibm.DAIS.DataAccess.IO.ItemStates;
import com.ibm.DAIS.DataAccess.IO.ItemUpdate;
import com.ibm.DAIS.DataAccess.IO.ItemUpdates;
import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.ItemError;
import com.ibm.DAIS.ItemErrors;

import standin.HsdaServer;

public class Manager {

	private static final Logger m_log = Logger.getLogger(Manager.class.getName());

	/** Error codes of this server's ItemErrors. */
	static final int ERR_UNKNOWN_ITEM = 1;
	static final int ERR_UNKNOWN_HANDLE = 2;
	static final int ERR_BAD_VALUE = 3;

	private static class Entry {
		final long client_handle;
		final HsdaServer.Item item;
		final boolean active;
		long reported = -1;

		Entry(long client_handle, HsdaServer.Item item, boolean active) {
			this.client_handle = client_handle;
			this.item = item;
			this.active = active;
		}
	}

	private final Home home;
	private State state;
	private Callback callback;
	private final Map<Long, Entry> entries = new LinkedHashMap<Long, Entry>();
	private ScheduledFuture<?> clock;
	private int transactions;
	private boolean destroyed;

	Manager(Home home, State state) {
		this.home = home;
		this.state = state;
		schedule();
	}

	synchronized String getName() {
		return state.getName();
	}

	/** Replaces the group state: name, update rate and active flag. */
	public void set_state(State newState) throws DuplicateName {
		if (home.nameTaken(newState.getName(), this)) {
			throw new DuplicateName("Group name in use: " + newState.getName());
		}
		synchronized (this) {
			checkAlive();
			state = newState.copy();
			schedule();
		}
	}

	/** Registers the callback that gets value changes. */
	public synchronized void callback(Callback cb) {
		checkAlive();
		callback = cb;
	}

	/** Adds one entry per known (property, resource) pair; unknown pairs go to errors and get no Result. */
	public synchronized Results create_entries(Descriptions descriptions, ItemErrors errors) {
		checkAlive();
		Results results = new Results();
		for (Description d : descriptions) {
			ItemID id = d.getServer_item_id().getI().getItem();
			HsdaServer.Item item = HsdaServer.getInstance().item(id.getProperty(), id.getResource());
			if (item == null) {
				errors.add(new ItemError(d.getClient_handle(), 0, ERR_UNKNOWN_ITEM, "Unknown item",
						HsdaServer.path(id.getProperty(), id.getResource())));
				continue;
			}
			long serverHandle = HsdaServer.getInstance().newServerHandle();
			entries.put(serverHandle, new Entry(d.getClient_handle(), item, d.isActive()));
			results.add(new Result(d.getClient_handle(), serverHandle, item.getType()));
		}
		return results;
	}

	/** Forgets the given entries; unknown handles are ignored. */
	public synchronized void remove_entries(long[] server_handles) {
		checkAlive();
		for (long h : server_handles) {
			entries.remove(h);
		}
	}

	/** Reads the items of the given entries. Cache (0) and device (1) are the same store here. */
	public synchronized ItemStates sync_read(int dataSource, long[] server_handles, ItemErrors errors) {
		checkAlive();
		ItemStates states = new ItemStates();
		for (long h : server_handles) {
			Entry e = entries.get(h);
			if (e == null) {
				errors.add(new ItemError(0, h, ERR_UNKNOWN_HANDLE, "Unknown server handle", null));
			} else {
				states.add(e.item.state(e.client_handle));
			}
		}
		return states;
	}

	/** Writes each update's value to its entry's item; the returned errors name the refused server handles. */
	public synchronized ItemErrors sync_write(ItemUpdates updates) {
		checkAlive();
		ItemErrors errors = new ItemErrors();
		for (ItemUpdate u : updates) {
			Entry e = entries.get(u.getServer_handle());
			if (e == null) {
				errors.add(new ItemError(0, u.getServer_handle(), ERR_UNKNOWN_HANDLE, "Unknown server handle", null));
			} else if (!e.item.write(u.getValue())) {
				errors.add(new ItemError(e.client_handle, u.getServer_handle(), ERR_BAD_VALUE,
						"Value does not fit the item's data type", e.item.getPath()));
			}
		}
		return errors;
	}

	/** Stops the group and forgets its entries. */
	public void destroy() {
		synchronized (this) {
			if (destroyed) {
				return;
			}
			destroyed = true;
			if (clock != null) {
				clock.cancel(false);
			}
			entries.clear();
			callback = null;
		}
		home.removed(this);
	}

	private void checkAlive() {
		if (destroyed) {
			throw new IllegalStateException("Group destroyed: " + state.getName());
		}
	}

	private void schedule() {
		if (clock != null) {
			clock.cancel(false);
		}
		clock = HsdaServer.getInstance().every(state.getUpdate_rate(), this::tick);
	}

	/** One update period: reports the new and changed values of the active entries to the callback. */
	private void tick() {
		Callback cb;
		ItemStates changed = new ItemStates();
		boolean allGood = true;
		int tid;
		synchronized (this) {
			if (destroyed || !state.isActive() || callback == null) {
				return;
			}
			for (Entry e : entries.values()) {
				synchronized (e.item) {
					long version = e.item.getVersion();
					if (e.active && version > e.reported) {
						ItemState s = e.item.state(e.client_handle);
						changed.add(s);
						allGood &= s.getDais_quality().getOpc_quality() == HsdaServer.QUALITY_GOOD;
						e.reported = version;
					}
				}
			}
			if (changed.isEmpty()) {
				return;
			}
			cb = callback;
			tid = ++transactions;
		}
		try {
			cb.on_data_change(tid, allGood, changed);
		} catch (RuntimeException ex) {
			m_log.log(Level.WARNING, "Callback failed in group " + getName(), ex);
		}
	}
}
