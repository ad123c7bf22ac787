/*
 * Keeps write request DTOs in insertion order in a Vector created by the first add; until then
 * size gives 0 and every index lookup gives null.
 */
package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;
import java.util.Vector;

/**
 * Container/Collection of individual write requests DTOs.
 * 
 */

public class WriteValueRequestDtoList implements Serializable {
	      
	private static final long serialVersionUID = 1L;
	private Vector writeValues;
	
	
	public void addWriteValueRequestDto(WriteValueRequestDto writeValueRequestDto){
        if(writeValues==null){
        	writeValues = new Vector();
        }
        writeValues.add(writeValueRequestDto);
      }
	
      public int size(){
        if(writeValues != null){
          return writeValues.size(); 
        }
        else{
          return 0;
        }
      }
      
      public WriteValueRequestDto getWriteValueRequestDto( int  index ){
    	  
          // Once a request is added, an index below 0 or at least size() throws
          // ArrayIndexOutOfBoundsException from Vector.get instead of returning null.
          if(writeValues != null && writeValues.get(index) != null ){
              return (WriteValueRequestDto)writeValues.get(index);
            }
            else{
              return null;
            }
      }
      
}
