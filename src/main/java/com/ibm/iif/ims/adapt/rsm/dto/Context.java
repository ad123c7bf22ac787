/*
 * Carries the state of one step in a chain of context navigations, linked to the next step through
 * subContext, so a chain is walked by following that field until it is null. Each step keeps its
 * navigation array, the server handle of its result set, the last page it fetched and the flags
 * that tell whether it must still be run.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;
import java.util.List;

/**
 * State of one step of a context navigation chain. A new step still has to be run (processContext and hasContextExpired true), has no more records yet, and fetches without limit until told a number of records.
 */
public class Context implements Serializable {

	private static final long serialVersionUID = 1L;
	private int type;
	private ContextNavigationDto[] contextNavigationDto;
	private Context subContext;
	/**
	 * Long.MAX_VALUE stands for no limit until a record count is set.
	 */
	private long noOfRecords = Long.MAX_VALUE;
	private long handle;
	private boolean hasMoreRecord;
	private boolean hasContextExpired = true;
	private boolean processContext = true;
	/**
	 * Last page fetched for this step, null until one is set.
	 */
	private InstanceValueRespDto record;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ContextNavigationDto[] getContextNavigationDto() {
		return contextNavigationDto;
	}

	public void setContextNavigationDto(ContextNavigationDto[] contextNavigationDto) {
		this.contextNavigationDto = contextNavigationDto;
	}

	public Context getSubContext() {
		return subContext;
	}

	public void setSubContext(Context subContext) {
		this.subContext = subContext;
	}

	public long getNoOfRecords() {
		return noOfRecords;
	}

	public void setNoOfRecords(long noOfRecords) {
		this.noOfRecords = noOfRecords;
	}

	public long getHandle() {
		return handle;
	}

	public void setHandle(long handle) {
		this.handle = handle;
	}

	public boolean isHasMoreRecord() {
		return hasMoreRecord;
	}

	public void setHasMoreRecord(boolean hasMoreRecord) {
		this.hasMoreRecord = hasMoreRecord;
	}

	public boolean isHasContextExpired() {
		return hasContextExpired;
	}

	public void setHasContextExpired(boolean hasContextExpired) {
		this.hasContextExpired = hasContextExpired;
	}

	public boolean isProcessContext() {
		return processContext;
	}

	public void setProcessContext(boolean processContext) {
		this.processContext = processContext;
	}

	public InstanceValueRespDto getRecord() {
		return record;
	}

	public void setRecord(InstanceValueRespDto record) {
		this.record = record;
	}

	public void setContextNavigationDto(List contextNavigationDto) {
		// Copies the list into a new ContextNavigationDto array, so later changes to the list
		// don't reach this object. A null list throws NullPointerException, and an element of
		// another type throws ArrayStoreException.
		this.contextNavigationDto = (ContextNavigationDto[]) contextNavigationDto.toArray(new ContextNavigationDto[0]);
	}
}
