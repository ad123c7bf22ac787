/*
 * Holds the shared session registry behind RTAccess: a static table from random long handles to
 * RTClientSession records, a parallel table from the same handles to HSDADataManager objects, and
 * a background thread that reaps idle sessions. Sessions are created under a lock on the session
 * table, and each lookup through getSession refreshes the access time. The reaper loops while the
 * static start flag is set, checking every session against its own idle limit and pausing for the
 * creating instance's maxInactiveInterval between passes. A reaped session is unsubscribed and
 * dropped from both tables and from the proxy's credentials map, and an uncaught exception in the
 * reaper triggers a restart.
 */
package com.ibm.iif.ims.adapt.rt;

import com.ibm.DAIS.DataAccess.Group.Manager;
import com.ibm.DAIS.DuplicateName;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RTAccessBase
{
    protected Logger m_log = Logger.getLogger(getClass().getName());
    protected long maxInactiveInterval;
    protected int reapTimeSession;
    protected String  sessionWorkManager;
    protected static RTSessionManager rtSessionManager;
    protected static boolean startSessionManager = true;
    protected static boolean isSessionManagerRunning = false;
    protected static boolean isStatusManagerRunning = false;
    /**
     * Both tables are static and keyed by the same handle, so every instance shares them; the data
     * manager entry for a handle is added only after its session entry.
     */
    protected static Hashtable <Long, RTClientSession> sessionTable = new Hashtable<Long, RTClientSession>();
    protected static Hashtable<Long, HSDADataManager> dataManagerTable = new Hashtable<Long, HSDADataManager>();
    protected static HSDADataManagerProxy proxy = null;
    private static final SecureRandom handleRandom = new SecureRandom();

    private static long newSessionHandle()
    {
        long handle;
        // Draws random longs until one is not in use, so any long, negative ones included, can be
        // a handle; callers hold the session-table lock so no other create can claim the same
        // value between this check and their put.
        do
        {
            handle = handleRandom.nextLong();
        }
        while(sessionTable.containsKey(handle));
        return handle;
    }

    public RTClientSession getSession(long handle)
    {
        RTClientSession session = null;
        synchronized(sessionTable)
        {
            // A found session gets the current time as its access time here, so any lookup keeps
            // it alive.
            if(sessionTable.containsKey(handle))
            {
                session = sessionTable.get(handle);
                session.setLastAccessedTime(new java.util.Date().getTime());
            }
        }
        return session;
    }
    public HSDADataManager getHSDADataManager(long handle)
    {
        HSDADataManager dMan = null;
        synchronized(dataManagerTable)
        {
            if(dataManagerTable.containsKey(handle))
            {
                dMan = dataManagerTable.get(handle);
            }
        }
        // A missing entry is logged and returned as null; callers must check for it.
        if(dMan == null)
        {
            m_log.severe("HSDADataManager is null for the session handle:" + handle);

        }
        return dMan;
    }

    protected HSDADataManager initializeHSDADataManager(long sessionHandle,    UserCredentials userCredentials)
    {
        HSDADataManager dataManager = null;

        try
        {

            // The proxy is fetched once and kept in the static field for later sessions.
            if(proxy == null)
            {
                proxy = HSDADataManagerProxy.getInstance();
            }
            dataManager = proxy.getHSDADataManager(sessionHandle, userCredentials); 
            if(dataManager == null)
            {
                m_log.severe("HSDADataManager is null");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            m_log.severe(e.getMessage());
        }
        return dataManager;
    }


    public void removeSession(long handle)
    {
        if(sessionTable.containsKey(handle))
        {
            sessionTable.remove(handle);            
        }
    }
    public void removeHSDADataManagerForSession(long handle)
    {
        if(dataManagerTable.containsKey(handle))
        {
            dataManagerTable.remove(handle);            
        }
    }

    public void checkSession(Long key, RTClientSession clientSession)
    {
        long currentTime = new java.util.Date().getTime();
        boolean gc = false;              
        // The check and the removal happen under the session-table lock, so a lookup through
        // getSession cannot refresh the session in between.
        synchronized(sessionTable)
        {
            long lastAccessedTime = clientSession.getLastAccessedTime();
            long inActiveTime = currentTime - lastAccessedTime;

            // For example, last access at 1,000 and now at 601,001 give 600,001 ms idle, which
            // exceeds a 600,000 limit; idle time exactly equal to the limit does not reap.
            if(inActiveTime > clientSession.getMaxInactiveInterval())
            {
                gc = true;  
                removeSession(key);
            }
        }
        // Data manager cleanup runs after the lock is released, so the unsubscribe does not hold
        // up lookups and creates.
        if(gc)
        {
            HSDADataManager dMgr = getHSDADataManager(key);
            // A session whose data manager was never registered has nothing to unsubscribe.
            if(dMgr != null)
            {
                dMgr.Unsubscribe(key);
            }
            removeHSDADataManagerForSession(key);
            // The proxy's credentials entry for the handle is cleared too, so nothing keyed by it
            // remains.
            HSDADataManagerProxy.getInstance().removesessionToUserCredentialsMap(key);
        }
    }

    /**
     * Both create methods are synchronized on the instance, which does not exclude other
     * instances; the inner lock on the static table is what keeps handle choice and insertion
     * atomic across them.
     */
    protected synchronized long createSession()
    {               
        RTClientSession session = new RTClientSession();
        session.setMaxInactiveInterval(maxInactiveInterval);    
        session.setLastAccessedTime(new java.util.Date().getTime());
        long handle;
        synchronized(sessionTable)
        {
            handle = newSessionHandle();
            sessionTable.put(handle, session);
        }
        return handle;
    }
    
    /**
     * Same as createSession() but with the given timeout in place of the configured default.
     */
    protected synchronized long createSession(long sessionTimeout)
    {
        RTClientSession session = new RTClientSession();
        session.setMaxInactiveInterval(sessionTimeout);    
        session.setLastAccessedTime(new java.util.Date().getTime());
        long handle;
        synchronized(sessionTable)
        {
            handle = newSessionHandle();
            sessionTable.put(handle, session);
        }
        return handle;
    }

    public void logInfo(String msg)
    {
        m_log.info(msg);
    }
    public void logWarning(String msg)
    {
        m_log.warning(msg);
    }
    public void logException(String msg)
    {
        m_log.severe(msg);
    }
    protected void actvateGroup(Manager groupManager, com.ibm.DAIS.DataAccess.Group.State groupState, boolean activate)throws DuplicateName 
    {

        // The active flag is set on the state before set_state passes it to the group manager.
        groupState.setActive(activate);
        groupManager.set_state(groupState);
        if(m_log.isLoggable(Level.FINE))	
        {
            m_log.fine("actvateGroup 3");
        }
    }
    public ClientHandleDtoList getClientHandleDtoList(CurrentValueRequestDtoList request, boolean historyFlag)
    {
        // One ClientHandleDto per request entry, in request order, each carrying the history flag
        // and the entry's instance and property; an empty request gives an empty list.
        ClientHandleDtoList clientHandleDtoList = new ClientHandleDtoList();
        int size = request.size();
        for(int i=0; i< size; i++)
        {
            CurrentValueRequestDto requestDto = request.getCurrentValueRequestDto(i);
            String instanceURI = requestDto.getInstance();
            String propertyURI = requestDto.getProperty();
            ClientHandleDto clientHandleDto = new ClientHandleDto(historyFlag);
            clientHandleDto.setPropertyName(propertyURI);
            clientHandleDto.setInstanceName(instanceURI);
            clientHandleDtoList.addClientHandleDto(clientHandleDto);
        }
        return clientHandleDtoList;
    }
    /*
     * @return the isSessionManagerRunning
     */
    public boolean isSessionManagerRunning()
    {
        return isSessionManagerRunning;
    }
    /**
     * The thread restarts only when the running flag is false. A thread that crashed has not
     * cleared the flag, so the uncaught handler clears it before the restart.
     */
    public void startSessionManager()
    {
        // The flags are static, so the lock is the class: two instances cannot both start a reaper.
        synchronized(RTAccessBase.class)
        {
            // Setting the flag first lets a stopped reaper be started again; a thread still
            // running just keeps looping.
            startSessionManager = true;
            try
            {
                if(!isSessionManagerRunning())
                {
                    rtSessionManager = new RTSessionManager();
                    rtSessionManager.setUncaughtExceptionHandler(
                            new UncaughtException() );
                    rtSessionManager.start();
                }
            }
            catch(Exception e)
            {
                m_log.severe(e.getMessage());
            }
        }
    }
    public synchronized void stopSessionManager()
    {
        // Only clears the flag: the reaper finishes its current pass and pause, then leaves its
        // loop.
        startSessionManager = false;
    }
    class UncaughtException implements Thread.UncaughtExceptionHandler
    {
        public void uncaughtException( Thread th, Throwable ex )
        {
            m_log.warning("Crashed thread: " + th.getName());
            m_log.warning("Exception was: " + ex.toString());
            /*
             * try to restart session manager
             */
            isSessionManagerRunning = false;
            startSessionManager();
        }
    }
    class RTSessionManager extends Thread
    {
        public synchronized void start()
        {
            // The flag is set before the thread starts, so a second start call arriving before run
            // begins already sees it running.
            isSessionManagerRunning = true;
            super.start();
        }

        public void run()
        {
            isSessionManagerRunning = true;
            try
            {
                while(startSessionManager)
                {

                    // Hashtable key enumerations are not fail-fast, so sessions added or removed
                    // during the pass do not abort it.
                    cleanSession(sessionTable.keys());

                    // The pause between passes is this instance's maxInactiveInterval, so when a
                    // session's limit equals it, the session can outlive its last access by up to
                    // about twice that limit.
                    sleep(maxInactiveInterval);
                }
            }catch(InterruptedException e)
            {
                logException(e.getMessage());
            }
            catch(Exception e)
            {
                logException(e.getMessage());
            }
            // Reached on a normal stop or after a caught exception; clearing the flag lets a later
            // startSessionManager create a new thread.
            isSessionManagerRunning = false;
        }
    }

    @SuppressWarnings("rawtypes")
    private void cleanSession(Enumeration keys) 
    {
        try
        {
            // Any exception ends this pass and leaves the remaining keys for the next one; for
            // example, a key removed after the enumeration listed it gives a null session and a
            // NullPointerException in checkSession.
            while(keys.hasMoreElements())
            {
                Long key = (Long) keys.nextElement();
                RTClientSession clientSession = sessionTable.get(key);
                checkSession(key, clientSession);
            }
        }
        catch(NullPointerException e)
        {
            logException(e.getMessage());
        }
        catch(ClassCastException e)
        {
            logException(e.getMessage());    
        }
        catch(Exception e)
        {
            logException(e.getMessage());
        }
    }
}
