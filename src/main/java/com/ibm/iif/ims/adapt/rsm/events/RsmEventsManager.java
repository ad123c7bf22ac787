package com.ibm.iif.ims.adapt.rsm.events;

import com.ibm.GDAEvents.Callback;
import com.ibm.GDAEvents.ResourceChangeEvent;
import com.ibm.GDAExtensions.ExtendedGDAObject;

import java.util.logging.Logger;

/**
 * Handles on_event(...) callbacks from the Rsm and fires
 * "model change" events to the registered IRsmObserver.
 * 
 *
 */
public class RsmEventsManager implements Callback {

	ExtendedGDAObject gdaObject;
	protected Logger m_log = Logger.getLogger( this.getClass().getName());
	IRsmObserver rsmObserver;
	
	static RsmEventsManager instance = null;

	private RsmEventsManager() {	
	}
	
	public static RsmEventsManager getInstance() {
		if ( instance == null ) {
			instance = new RsmEventsManager();
		}
		return instance;	
	}
	/**
	 * Initializes this Events Manager
	 * 
	 */
	public void initialize( ExtendedGDAObject gdaObject ) {
		setGdaObject( gdaObject );
		this.gdaObject.callback( this );
	}
	/**
	 *  Registers the passed object for call backs on resource change events
	 *  
	 *  <p> Currently limited to a single observer
	 * 
	 * @param	rsmObserver	the observer to notify
	 */
	public void registerForModelChangeEvent(IRsmObserver rsmObserver) {
		this.rsmObserver = rsmObserver;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.GDAEvents.Callback#on_event(com.ibm.GDAEvents.ResourceChangeEvent)
	 */
	public void on_event(ResourceChangeEvent event) {
		m_log.fine("RsmEventsManager::on_event: entering...");
		m_log.fine(  "RsmEventsManager::on_event: received ["  + event + "]"); // call toString() method
		m_log.fine("RsmEventsManager::on_event: exited.");		
		if ( rsmObserver != null ) {
			 ResourceChangeEventAdapter eventAdapter = new ResourceChangeEventAdapter();
			 ResourceChangeEventDto resourceChangeEventDto = eventAdapter.getResourceChangeEventDto(event);
			 rsmObserver.fireModelChangeEvent(resourceChangeEventDto);
		}
	}

	public ExtendedGDAObject getGdaObject() {
		return gdaObject;
	}
	public void setGdaObject(ExtendedGDAObject gdaObject) {
		this.gdaObject = gdaObject;
	}
	protected void terminate() {
		m_log.fine( "RsmEventsManager Termination Started");
		gdaObject.callback( null );
		gdaObject.DestroyExtendedGDAObject();
		m_log.fine( "RsmEventsManager Terminated");
	}

	@Override
    protected void finalize() {
	    m_log.severe( "RsmEventsManager finalize method called");
		terminate();
	}
}
