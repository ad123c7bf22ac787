/*
 * Stand-in for the GDA join iterator com.ibm.GDAExtendedQuery.ResourceDescriptionSequenceIterator. The
 * in-process server hands one out over the join rows it found; the handle is 0 after destroy().
 */
package com.ibm.GDAExtendedQuery;

import java.util.LinkedList;
import java.util.List;

import com.ibm.DAFDescriptions.ResourceDescriptionSequence;

public class ResourceDescriptionSequenceIterator {

	private long handle;

	private final LinkedList<ResourceDescriptionSequence> rows;

	public ResourceDescriptionSequenceIterator(long handle, List<ResourceDescriptionSequence> rows) {
		this.handle = handle;
		this.rows = new LinkedList<ResourceDescriptionSequence>(rows);
	}

	public synchronized long getIterator() {
		return handle;
	}

	public synchronized long max_left() {
		return rows.size();
	}

	/** Appends up to n rows to out; true while rows remain afterwards. */
	public synchronized boolean next_n(long n, ResourceDescriptionSequences out) {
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
