package com.ibm.iif.ims.adapt.rsm;

import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.UIB.ClientConnError;
import com.ibm.UIB.ClientConnErrorHandler;
import com.ibm.UIB.ClientConnRestore;
import com.ibm.UIB.ClientConnRestoreHandler;

/**
 * Class to handle the connection status events thrown in the event
 * of connection loss/creation. Maintains the connection status.
 * Implements the interfaces for Handling the connection status events.
 * Each GDA connection needs to have its corresponding instance of this class.
 * Implements boolean flag to indicated the status of connection.
 * All the connection error events get thrown through Handle Error Event Method.
 * All the connection restore events get thrown through Handle Restore Event Method.
 * When connection created, registerForConnectionStatusEvents method needs to be
 * called to register the object for Connection Status Events for this connection.
 * Any client that needs to know the status of the connection can get the same by
 * calling this method isConnectionActive().
 */
public class ClientConnectionStatusEventHandler  implements ClientConnErrorHandler,
		ClientConnRestoreHandler {

	// Flag to maintain the connection status
	private boolean isConnectionActive = true;
	// Connection pool this handler was created for.
	private RsmConnectionPool pool;
	private ExtendedGDAObject extendedGDAObject;
	
	public ClientConnectionStatusEventHandler(RsmConnectionPool pool){
		this.pool = pool;
	}
	
	public void registerForConnectionStatusEvents(ExtendedGDAObject extendedGDAObject){
		this.extendedGDAObject = extendedGDAObject;
		extendedGDAObject.SetConnErrorHandler(this);
		extendedGDAObject.SetConnRestoreHandler(this);
	}

	public void HandleErrorEvent(ClientConnError event) {
		
		isConnectionActive = false;
	}

	public void HandleRestoreEvent(ClientConnRestore event) {
		isConnectionActive = true;
			
	}
	
	public boolean isConnectionActive(){
		return isConnectionActive;
	}

	
}
