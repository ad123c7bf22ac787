/*
 * Holds GDA iterator references for a query, together with optional join DTOs and a context, a
 * last-accessed timestamp, and a method ID that picks one of four getNext kinds. It is a plain
 * holder: no field is checked or synchronized, so code that stores payloads decides which fields
 * to fill for each method ID.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFDescriptions.ResourceDescriptionIterator;
import com.ibm.GDAExtendedQuery.ResourceDescriptionSequenceIterator;
import com.ibm.iif.ims.adapt.rsm.dto.Context;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;

/**
 * The value object to hold actual GDA instance reference objects, along with the last accessed time
 * Also holds method id, which represents any of the four getNext methods of GDA :
 * getNextInstanceValue(), getNextClassesAndProperties(), getNextSequenceValue(), getNextContextValue()
 * 
 */
public class RsmPayload {
	/**
	 * setMethodID accepts any int, so these four values are a convention the class does not
	 * enforce.
	 */
	public static final int NEXT_INSTANCE_VALUE = 1;
	public static final int NEXT_CLASSES_PROPERTIES = 2;
	public static final int NEXT_SEQUENCE_VALUE = 3;
	public static final int NEXT_CONTEXT_VALUE = 4;
	
	/**
	 * An unset payload reads as NEXT_INSTANCE_VALUE.
	 */
	private int methodID = NEXT_INSTANCE_VALUE;
	private ResourceDescriptionIterator iterator;
	private ResourceDescriptionSequenceIterator seqIterator;
    private JoinDto[] joinDtos;
	private Context context;
	/**
	 * Stays zero until setLastAccessedTime is called, and its unit is whatever the caller stores.
	 */
	private long lastAccessedTime;

	public ResourceDescriptionIterator getIterator() {
		return iterator;
	}

	public void setIterator(ResourceDescriptionIterator iterator) {
		this.iterator = iterator;
	}

	public long getLastAccessedTime() {
		return lastAccessedTime;
	}

	public void setLastAccessedTime(long lastAccessedTime) {
		this.lastAccessedTime = lastAccessedTime;
	}

	public int getMethodID() {
		return methodID;
	}

	public void setMethodID(int methodID) {
		this.methodID = methodID;
	}
    
	public ResourceDescriptionSequenceIterator getSeqIterator() {
		return seqIterator;
	}

	public void setSeqIterator(ResourceDescriptionSequenceIterator seqIterator) {
		this.seqIterator = seqIterator;
	}

	public JoinDto[] getJoinDtos() {
		return this.joinDtos;
	}

	public void setJoinDtos(JoinDto[] joinDtos) {
		this.joinDtos = joinDtos;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
