package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;
import java.util.Vector;

/**
 * Data transfer object that contains a list of current value requests.
 * Each request is held by one DTO.
 * <p>
 * <b>Uses:</b><br>
 * <ul>
 * <li>{@link CurrentValueRequestDto}
 * </ul>
 */
public class CurrentValueRequestDtoList implements Serializable {
	      
	private static final long serialVersionUID = 1L;
	private Vector currentValues;
	
	
	public void addCurrentValueRequestDto(CurrentValueRequestDto currentValueRequestDto){
        if(currentValues==null){
        	currentValues = new Vector();
        }
        currentValues.add(currentValueRequestDto);
      }
	
      public int size(){
        if(currentValues != null){
          return currentValues.size(); 
        }
        else{
          return 0;
        }
      }
      
      public CurrentValueRequestDto getCurrentValueRequestDto( int  index ){
    	  
          if(currentValues != null && currentValues.get(index) != null ){
              return (CurrentValueRequestDto)currentValues.get(index);
            }
            else{
              return null;
            }
      }
      
}
