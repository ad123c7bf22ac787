/*
 * Stand-in for the GDA event com.ibm.GDAEvents.ResourceChangeEvent: model versions before and after an
 * update, and the affected resources with one verb each (same order).
 */
package com.ibm.GDAEvents;

import java.util.Vector;

import com.ibm.DAFIdentifiers.ResourceIDSequence;

public class ResourceChangeEvent {

	private long current_version;

	private long original_version;

	private ResourceIDSequence affected;

	private Vector<Verb> verbs;

	public long getCurrent_version() {
		return current_version;
	}

	public void setCurrent_version(long current_version) {
		this.current_version = current_version;
	}

	public long getOriginal_version() {
		return original_version;
	}

	public void setOriginal_version(long original_version) {
		this.original_version = original_version;
	}

	public ResourceIDSequence getAffected() {
		return affected;
	}

	public void setAffected(ResourceIDSequence affected) {
		this.affected = affected;
	}

	public Vector<Verb> getVerbs() {
		return verbs;
	}

	public void setVerbs(Vector<Verb> verbs) {
		this.verbs = verbs;
	}

	@Override
	public String toString() {
		return "ResourceChangeEvent " + original_version + "->" + current_version + " " + affected + " " + verbs;
	}
}
