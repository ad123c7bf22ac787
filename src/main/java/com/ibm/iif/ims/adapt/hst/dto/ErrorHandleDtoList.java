/*
 * Serializable list of ErrorHandleDto entries kept in a Vector that is only created on the first
 * add, so size and lookup by index treat the list as empty until then.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

@SuppressWarnings("rawtypes")
public class ErrorHandleDtoList implements Serializable{

	private static final long serialVersionUID = 1L;
	private Vector errorHandles;	
	
	public void addErrorHandleDto(ErrorHandleDto errorHandleDto) {
		// With lazy creation, a list that was never filled serializes with a null field.
		if(errorHandles == null)
			errorHandles = new Vector();

		errorHandles.addElement(errorHandleDto);			
		
	}
	public int size() {
		if (errorHandles != null) return errorHandles.size();
		return 0;
	}
	
	public ErrorHandleDto getErrorHandleDto(int index) {
		// Once the Vector exists, an index outside 0..size-1 throws ArrayIndexOutOfBoundsException
		// instead of returning null; a stored null also yields null.
		if (errorHandles != null && errorHandles.get(index) != null)
			return (ErrorHandleDto)errorHandles.get(index);
		
		return null;
	}	
	
	public ErrorHandleDto getErrorHandleDto(String instanceName) {
		if (errorHandles != null){
			
			Iterator itr = errorHandles.iterator();
			
			while(itr.hasNext())
				System.out.println(itr.next());
			
			return null;
			
		}
		
		return null;
	}	

}
