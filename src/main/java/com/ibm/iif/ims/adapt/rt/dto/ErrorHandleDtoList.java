/*
 * Collects error handle DTOs in insertion order inside a Vector created by the first add, so an
 * empty list keeps a null Vector and size reports 0 for it.
 */
package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * ErrorHandleDtoList
 * <p>
 * Container/Collection of individual error handle DTOs.
 * 
 */

public class ErrorHandleDtoList implements Serializable {
	      
	private static final long serialVersionUID = 1L;
	private Vector errorHandles;
	
	
	/**
	 * Appends at the end, so index 0 is always the first DTO added; null DTOs are kept as entries.
	 */
	public void addErrorHandleDto(ErrorHandleDto errorHandleDto){
        if(errorHandles==null){
        	errorHandles = new Vector();
        }
        errorHandles.addElement(errorHandleDto);
      }
	
      public int size(){
        if(errorHandles != null){
          return errorHandles.size(); 
        }
        else{
          return 0;
        }
      }
      
      public ErrorHandleDto getErrorHandleDto( int  index ){
    	  
          // A stored null and a never-filled list both give null, while an out-of-range index on a
          // filled list throws from Vector.get.
          if(errorHandles!= null && errorHandles.get(index) != null ){
              return (ErrorHandleDto)errorHandles.get(index);
            }
            else{
              return null;
            }
      }
      
    public ErrorHandleDto getErrorHandleDto( String instanceName ){
    	  
        if( errorHandles != null  ){
            		
            Iterator itr = errorHandles.iterator();
            
            while( itr.hasNext() ) {
            	
            	System.out.println( itr.next() );
                		
            }
            
            return null;
         }
         else{
              return null;
         }
    }
      
}
