/*
 * Stand-in for the GDA iterator com.ibm.DAFDescriptions.ResourceDescriptionIterator. The in-process server
 * hands one out over the rows it found; the handle stays non-zero until destroy(), after which it is 0.
 */
package com.ibm.DAFDescriptions;

import java.util.LinkedList;
import java.util.List;

public class ResourceDescriptionIterator {

	private long handle;

	private final LinkedList<ResourceDescription> rows;

	public ResourceDescriptionIterator(long handle, List<ResourceDescription> rows) {
		this.handle = handle;
		this.rows = new LinkedList<ResourceDescription>(rows);
	}

	public synchronized long getIterator() {
		return handle;
	}

	public synchronized long max_left() {
		return rows.size();
	}

	/** Appends up to n rows to out; true while rows remain afterwards. */
	public synchronized boolean next_n(long n, ResourceDescriptionSequence out) {
		for (long i = 0; i < n && !rows.isEmpty(); i++) {
			out.add(rows.removeFirst());
		}
		return !rows.isEmpty();
	}

	public synchronized void destroy() {
		handle = 0;
		rows.clear();
	}
}
