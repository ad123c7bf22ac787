/*
 * Tracks paging state for remote result sets: each RsmPayload, holding an iterator, sequence
 * iterator or Context, is stored in sessionTable under its handle and stamped with a last-access
 * time. The updateRsmSession overloads create and store payloads. getRsmPayload returns a payload
 * whose underlying cursor is still live and refreshes its time; otherwise it removes the entry and
 * throws SessionTimeoutException. A background SessionManager thread, started by the constructor,
 * periodically destroys and removes entries idle longer than maxInactiveInterval.
 * initializeRsmEventsManager is separate, and must be called to bind the shared events manager to
 * its own connection.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFDescriptions.ResourceDescriptionIterator;
import com.ibm.GDAExtendedQuery.ResourceDescriptionSequenceIterator;
import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.Context;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.events.RsmEventsManager;
import com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Logger;

public class RsmSession {

	protected Logger m_log =Logger.getLogger(getClass().getName());

	private static RsmSession instance = null;
	private Hashtable sessionTable = new Hashtable();
	/**
	 * Read on every pass of the sweeper loop; setting it false lets the thread end after its
	 * current pass.
	 */
	private boolean startSessionManager=true;
	/**
	 * Set only by the sweeper thread itself, at the start and end of run.
	 */
	private boolean isRunning=false;
	private SessionManager sessionManager;
	/**
	 * Default is 600000 ms, or 10 minutes. The no-argument constructor replaces it with the
	 * configured value.
	 */
	private long maxInactiveInterval = 10*60*1000;
	private RsmConnectionManager conManager;
	private static RsmEventsManager eventsManager;
	private static RsmResourceManager rsmResourceManager;


	protected RsmSession()
	{
		conManager = RsmConnectionManager.getInstance();
		maxInactiveInterval = RsmConfig.getMaxGDAInactiveInterval();
		rsmResourceManager = RsmResourceManager.getInstance();
		startSessionManager(true);
	}

	protected RsmSession(long maxInactiveInterval)
	{
		conManager = RsmConnectionManager.getInstance();
		this.maxInactiveInterval = maxInactiveInterval;
		rsmResourceManager = RsmResourceManager.getInstance();
		startSessionManager(true);
	}


	public synchronized static RsmSession getInstance()
	{
		if(instance==null)
		{
			instance = new RsmSession();
		}
		return instance;
	}

	/**
	 * The interval is used only if this call creates the instance; otherwise the existing
	 * singleton is returned unchanged.
	 */
	public synchronized static RsmSession getInstance(long maxInactiveInterval)
	{
		if(instance==null)
		{
			instance = new RsmSession(maxInactiveInterval);
		}
		return instance;
	}

	/**
	 * Returns true whenever it returns at all; a missing events connection is reported by
	 * exception instead.
	 */
	public synchronized boolean initializeRsmEventsManager() throws TransientException
	{
		boolean status = true;
		eventsManager = RsmEventsManager.getInstance();
		ExtendedGDAObject gdaObject = conManager.getConnectionForEvents();
		if(gdaObject==null)
		{
			throw new TransientException("ExtendedGDAObject is null,Unable to create new connection");
		}
		eventsManager.initialize(gdaObject);
		return status;
	}

	public RsmEventsManager getEventsManager ()
	{
		return eventsManager;
	}

	/**
	 * Returns the live table, not a copy, so changes made by callers are seen by the sweeper
	 * thread.
	 */
	public Hashtable getSessionTable()
	{
		return sessionTable;
	}


	/**
	 * The key is the iterator's own handle, so a later call with the same handle replaces the
	 * earlier payload.
	 */
	public RsmPayload updateRsmSession(ResourceDescriptionIterator iterator,int methodID)
	{
		m_log
         .fine("updateRsmSession "+iterator.getIterator());
		RsmPayload rsmPayload = new RsmPayload();
		rsmPayload.setIterator(iterator);
		rsmPayload.setMethodID(methodID);
		rsmPayload.setLastAccessedTime(new java.util.Date().getTime());
		Hashtable sessionTable = RsmSession.getInstance().getSessionTable();
		long resourseHandle = iterator.getIterator();
		sessionTable.put(new Long(resourseHandle), rsmPayload);
		return rsmPayload;

	}

	public RsmPayload updateRsmSession(JoinDto[] joinDtos,ResourceDescriptionSequenceIterator iterator,int methodID)
	{
		m_log
         .fine("updateRsmSession "+iterator.getIterator());
		RsmPayload rsmPayload = new RsmPayload();
		rsmPayload.setSeqIterator(iterator);
		rsmPayload.setJoinDtos(joinDtos);
		rsmPayload.setMethodID(methodID);
		rsmPayload.setLastAccessedTime(new java.util.Date().getTime());
		Hashtable sessionTable = RsmSession.getInstance().getSessionTable();
		long resourseHandle = iterator.getIterator();
		sessionTable.put(new Long(resourseHandle), rsmPayload);
		return rsmPayload;
	}

	/**
	 * The caller supplies the key here; it is stored exactly as given, without being checked
	 * against the context.
	 */
	public RsmPayload updateRsmSession(long contextHandle, Context context, int methodID) {
		m_log
         .fine("updateRsmSession "+contextHandle);
        RsmPayload rsmPayload = new RsmPayload();
        rsmPayload.setMethodID(methodID);
        rsmPayload.setContext(context);
        rsmPayload.setLastAccessedTime(new java.util.Date().getTime());
        Hashtable sessionTable = RsmSession.getInstance().getSessionTable();
        sessionTable.put(new Long(contextHandle), rsmPayload);
        return rsmPayload;
    }


	/**This should be called only when reading from the session table
	 * */
	public RsmPayload getRsmPayload(long resourseHandle) throws SessionTimeoutException
	{
		m_log
         .fine("getRsmPayload "+resourseHandle);

		Hashtable sessionTable = RsmSession.getInstance().getSessionTable();

		// The method ID chosen when the payload was stored decides which check applies: a sequence
		// iterator, a Context, or otherwise a plain iterator, where a handle of 0 means the cursor
		// has ended.
		if(sessionTable.containsKey(new Long(resourseHandle)))
		{
			RsmPayload payLoad = (RsmPayload)sessionTable.get(new Long(resourseHandle));

			if(payLoad==null)
			{
				sessionTable.remove(new Long(resourseHandle));
                m_log.warning("zero iterator getRsmPayload, session timeout");
				throw new SessionTimeoutException("Session Timeout");
			}

			// Locking the payload keeps the sweeper, which locks the same object, from destroying
			// and removing it between this check and the timestamp refresh.
			synchronized (payLoad) {
				if(payLoad.getMethodID()==RsmPayload.NEXT_SEQUENCE_VALUE)
				{
					ResourceDescriptionSequenceIterator iterator = payLoad.getSeqIterator();
					if(iterator.getIterator()!=0)
					{
						payLoad.setLastAccessedTime(new java.util.Date().getTime());
						return payLoad;
					}
					else
					{
						//iterator zero when the session has timed out
						sessionTable.remove(new Long(resourseHandle));
                        m_log.warning("zero iterator getRsmPayload, session timeout");
						throw new SessionTimeoutException("Session Timeout");
					}
				}
				else if(payLoad.getMethodID()==RsmPayload.NEXT_CONTEXT_VALUE){
                    Context context = payLoad.getContext();
                    // A context stays usable while it has not expired or still has records. For
                    // example, an expired context with more records is still returned.
                    if(context != null && (!context.isHasContextExpired()||context.isHasMoreRecord()))
                    {

                        payLoad.setLastAccessedTime(new java.util.Date().getTime());
                        return payLoad;

                    }
                    else
                    {
                        //context expired
                        sessionTable.remove(new Long(resourseHandle));
                        m_log.warning("zero iterator getRsmPayload, session timeout");
						throw new SessionTimeoutException("Session Timeout");
                    }
                
				} else {
					ResourceDescriptionIterator iterator = payLoad.getIterator();
					if(iterator.getIterator()==0)
					{
						//iterator zero when the session has timed out
						sessionTable.remove(new Long(resourseHandle));
                        m_log.warning("zero iterator getRsmPayload, session timeout");
						throw new SessionTimeoutException("Session Timeout");
					}
					else
					{
						payLoad.setLastAccessedTime(new java.util.Date().getTime());
						return payLoad;
					}
				}
			}// sync
		}//contain
		else
		{
			//entry removed after maxInactiveInterval
            m_log.warning("session not found- session timeout");
            // A missing key means the sweeper already removed the entry, or it was never stored.
            throw new SessionTimeoutException("Session Timeout");
		}

	}


	/**
	 * Passing true while a sweeper is running does nothing. Passing false clears the loop flag and
	 * interrupts the thread, so a sleeping sweeper wakes up and exits.
	 */
	public void startSessionManager(boolean startSessionManager) {
		this.startSessionManager = startSessionManager;
		if(startSessionManager && !isSessionManagerRunning())
		{
			sessionManager = new SessionManager();
			sessionManager.start();
		}

		else if(!startSessionManager && sessionManager!=null)
		{
			sessionManager.interrupt();
		}
	}

	public boolean isSessionManagerRunning() {
		return isRunning;
	}

	class SessionManager extends Thread {
		public void run() {
			isRunning=true;
			while(startSessionManager) {
				try {
					Enumeration e = sessionTable.keys();
					while(e.hasMoreElements()) {
						Long keys = (Long)e.nextElement();
						RsmPayload payLoad = (RsmPayload)sessionTable.get(keys);
						long currentTime = new java.util.Date().getTime();
						synchronized (payLoad) {
							long lastAccessedTime = payLoad.getLastAccessedTime();
							long inActiveTime = currentTime - lastAccessedTime;
							// Example: with a 600000 ms interval, an entry last touched 700000 ms
							// ago is expired, while one touched 600000 ms ago is kept.
							if(inActiveTime<=maxInactiveInterval){
								m_log
                                 .fine("keep session "+keys);
							} else if(payLoad.getMethodID()==RsmPayload.NEXT_SEQUENCE_VALUE ){
								ResourceDescriptionSequenceIterator iterator = payLoad.getSeqIterator();
								// An expired sequence entry whose iterator is null stays in the
								// table.
								if(iterator!=null)
								{
									iterator.destroy();
									m_log
                                     .fine("Remove session "+keys);
									sessionTable.remove(keys);
								} // if
							}
							else { // if = 3
								// Context entries have no remote cursor to destroy, so they are
								// simply removed.
								if(payLoad.getMethodID() == RsmPayload.NEXT_CONTEXT_VALUE)
								{
									m_log
                                     .fine("Remove session "+keys);
									sessionTable.remove(keys);
								}
								else
								{
									ResourceDescriptionIterator iterator = payLoad.getIterator();
									if(iterator!=null)
									{
										iterator.destroy();
										m_log
                                        .fine("Remove session "+keys);
										sessionTable.remove(keys);
									} // if
								}
							} // else
						}
					}//while
					// Sweeps are one full interval apart, so an entry can live almost twice the
					// interval. For example, one idle for 9 of 10 minutes survives until the next
					// sweep, about 19 minutes in all.
					sleep(maxInactiveInterval);
				}
				catch(InterruptedException ie){
					// An interrupt lands here; the loop then rechecks startSessionManager and
					// exits if it was cleared.
					continue;
				}
				catch(Exception e) {
                  m_log.severe(e.getMessage());
				  // Any other failure is logged and the loop goes on without sleeping, so the next
				  // sweep starts at once.
				  continue;
				}// catch
			}//while
			isRunning=false;
		}//run()
	}//class

	public RsmConnectionManager getConManager()
	{

		return conManager;
	}

	public void setConManager(RsmConnectionManager conManager)
	{
		// Replaces the connection manager that initializeRsmEventsManager later uses to get the
		// events connection.
		this.conManager = conManager;
	}

	public void finalize()	{
		m_log.fine("RsmSession finalize");
	}
}
