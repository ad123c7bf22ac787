/*
 * Holds client handle DTOs in insertion order in a Vector that is created only on the first add,
 * so an unused list keeps a null Vector; size and the index lookup treat that null as an empty
 * list.
 */
package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Container/Collection of individual client handle DTOs.
 */
public class ClientHandleDtoList implements Serializable {
	      
	private static final long serialVersionUID = 1L;
	private Vector cliendHandles;
	
	
	/**
	 * Null DTOs are accepted and kept as entries, so size counts them too.
	 */
	public void addClientHandleDto(ClientHandleDto clientHandleDto){
        if(cliendHandles==null){
        	cliendHandles = new Vector();
        }
        cliendHandles.addElement(clientHandleDto);
      }
	
      public int size(){
        if(cliendHandles != null){
          return cliendHandles.size(); 
        }
        else{
          return 0;
        }
      }
      
      public ClientHandleDto getClientHandleDto( int  index ){
    	  
          // Before any add this returns null for every index; after that, an index outside 0 to
          // size()-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
          if(cliendHandles != null && cliendHandles.get(index) != null ){
        	  
              return (ClientHandleDto)cliendHandles.get(index);
            }
            else{
              return null;
            }
      }
      
    public ClientHandleDto getClientHandleDto( String instanceName ){
    	  
        if( cliendHandles != null  ){
            		
            Iterator itr = cliendHandles.iterator();
            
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
