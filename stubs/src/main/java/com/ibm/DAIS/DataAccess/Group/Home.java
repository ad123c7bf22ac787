/*
 * Stand-in for the DAIS group home com.ibm.DAIS.DataAccess.Group.Home: creates the groups of one
 * data-access session on the in-process HSDA server.
 */
package com.ibm.DAIS.DataAccess.Group;

import java.util.ArrayList;
import java.util.List;

public class Home {

	private final List<Manager> groups = new ArrayList<Manager>();

	/** Creates a group; the server keeps its own copy of the state. The revised rate is an IDL out value and is not returned. */
	public synchronized Manager create_group(State state, long revised_update_rate) {
		Manager group = new Manager(this, state.copy());
		groups.add(group);
		return group;
	}

	synchronized boolean nameTaken(String name, Manager except) {
		for (Manager group : groups) {
			if (group != except && name != null && name.equals(group.getName())) {
				return true;
			}
		}
		return false;
	}

	synchronized void removed(Manager group) {
		groups.remove(group);
	}

	/** Destroys every group of the session. */
	public void destroyAll() {
		List<Manager> all;
		synchronized (this) {
			all = new ArrayList<Manager>(groups);
		}
		for (Manager group : all) {
			group.destroy();
		}
	}
}
