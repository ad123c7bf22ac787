/*
 * Serves client sessions for live data access: each call looks up the session by its long handle,
 * hands the request to that session's HSDADataManager, and sets the session's last-access time
 * again. Sessions and their data managers live in the two static tables inherited from
 * RTAccessBase, so every instance sees the same sessions. A session must be created, through
 * createSession or the handle-returning subscribe, before any call that takes a handle. Lookups go
 * through getSession, which itself refreshes the timestamp, and the background reaper started in
 * the constructor removes sessions idle longer than their own limit. Failures reach callers as
 * exceptions or, in a few methods, as a false or null result.
 */
package com.ibm.iif.ims.adapt.rt;

import com.ibm.DAIS.ItemErrors;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDtoList;

import java.util.Date;
import java.util.Iterator;

/**
 * Most public methods share one shape: a missing session raises SessionTimeoutException, the data
 * manager does the work, and the access time is set once more after the work ends, so a long call
 * still counts as activity at its finish.
 */
public class RTAccess extends RTAccessBase  implements IRTAccess 
{
    public RTAccess() throws TransientException
    {
        // The reaper is shared by all instances, so this starts no new thread while one is marked
        // running; the configured idle limit read next becomes the default timeout for sessions
        // made by the no-argument createSession.
        startSessionManager();
        maxInactiveInterval = RsmConfig.getMaxHSDAInactiveInterval();
    }

    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#createSession(com.ibm.iif.ims.adapt.rt.UserCredentials, long, java.lang.String)
     */
    public long createSession(UserCredentials userCredentials, long heartBeatInterval, String clientInfo)throws SessionTimeoutException                 
    {
        // Delegates with an empty publish prefix, the same value a session holds by default.
        return createSession(userCredentials, heartBeatInterval, clientInfo, "");
    }

    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#createSession(com.ibm.iif.ims.adapt.rt.UserCredentials, long, java.lang.String, java.lang.String)
     */
    public long createSession(UserCredentials userCredentials, long heartBeatInterval, String clientInfo, String pubPrefix) throws SessionTimeoutException                 
    {        
        // The new session starts with the configured idle limit and a fresh timestamp; the lines
        // below replace that limit with heartBeatInterval, so the session is reaped once it goes
        // longer than heartBeatInterval milliseconds without any access.
        long sessionHandle = createSession();
        RTClientSession session = getSession(sessionHandle);       
        // Null here means the reaper already removed the session between its creation and this
        // lookup.
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        session.setClientInfo(clientInfo);
        session.setMaxInactiveInterval(heartBeatInterval);
        session.setPubMessagePrefix(pubPrefix);  
        HSDADataManager dMan = initializeHSDADataManager(sessionHandle, userCredentials);
        // This check must come before the put, because Hashtable rejects null values; when it
        // throws, the session entry stays in the table with no data manager until the reaper
        // removes it, and the caller never receives its handle.
        if(dMan == null)
        {
            throw new SessionTimeoutException("HSDADataManager is null");
        }
        dataManagerTable.put(sessionHandle, dMan);
        return sessionHandle;
    }

    public boolean subscribe(long sessionHandle, CurrentValueRequestDtoList request) throws InvalidRequestException, TransientException, SessionTimeoutException                 
    {
       // The fresh list is never returned, so any entries the data manager adds to it are lost;
       // callers that need them use the three-argument form.
       return subscribe(sessionHandle, request, new CurrentValueRequestDtoList());
    }

    public boolean subscribe(long sessionHandle, CurrentValueRequestDtoList request, CurrentValueRequestDtoList errList) throws InvalidRequestException, TransientException, SessionTimeoutException                 
    {
        m_log.fine("Subscribe");
        // A known handle with no data manager still surfaces as a NullPointerException.
        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        m_log.fine("Get  HSDADataManager");
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        // The session's publish prefix goes with the request, so items subscribed here use the
        // prefix given at creation, or an empty one.
        dMan.Subscribe(sessionHandle, session.getPubMessagePrefix(), request, errList);
        session.setLastAccessedTime(new java.util.Date().getTime());
        m_log.fine("Activate HSDADataManager");
        m_log.fine("Subscribe Done");
        // True is the only result; every failure arrives as an exception instead.
        return true;
    }

    public boolean isSessionInitialized(long sessionHandle) 
    {
        // Checks only the data manager table, not the session table, and never touches the
        // session's timestamp, so polling this method does not keep a session alive; a handle with
        // no data manager gives false rather than an exception.
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        return dMan != null && dMan.isSessionInitialized(sessionHandle);
    }

    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#subscribe(com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList, boolean)
     */
    public long subscribe(CurrentValueRequestDtoList request, boolean historyFlag) throws InvalidRequestException, TransientException                 
    {
        // As with the handle-taking overload, the fresh error list is not returned to the caller.
        return subscribe(request, historyFlag, new CurrentValueRequestDtoList());
    }

    public long subscribe(CurrentValueRequestDtoList request, boolean historyFlag, CurrentValueRequestDtoList errList) throws InvalidRequestException, TransientException                 
    {
        /*
         * creates a session in session table and subscribes the request on it
         */
        m_log.fine("Subscribe");
        // The new handle gets its data manager the way createSession gives it, with empty user
        // credentials.
        long handle = createSession();
        // The session keeps the default idle limit, null client info and an empty prefix, since
        // nothing here sets them.
        RTClientSession session = getSession(handle);
        m_log.fine("Get  HSDADataManager");
        HSDADataManager dMan = initializeHSDADataManager(handle, new UserCredentials());
        dataManagerTable.put(handle, dMan);
        dMan.Subscribe(handle, session.getPubMessagePrefix(), request, errList);
        session.setLastAccessedTime(new java.util.Date().getTime());
        m_log.fine("Activate HSDADataManager");
        m_log.fine("Subscribe Done");
        // The returned handle is the only way to reach this subscription later; if the caller
        // drops it, the session lives on until the reaper finds it idle.
        return handle;
    }

    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#addToSubscription(long, com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList)
     */
    public boolean addToSubscription(long handle, CurrentValueRequestDtoList request) throws SessionTimeoutException, InvalidRequestException                 
    {
        // Delegates with a fresh error list that the caller never sees.
        return addToSubscription(handle, request, new CurrentValueRequestDtoList());
    }

    public boolean addToSubscription(long handle, CurrentValueRequestDtoList request, CurrentValueRequestDtoList errList) throws SessionTimeoutException, InvalidRequestException                 
    {
        m_log.fine("Add To Subscription");
        // Errors are mapped on the way out: a NullPointerException, such as from a handle with a
        // session but no data manager, becomes a false result; invalid-request and timeout
        // exceptions pass through as they are; any other exception is rewrapped as
        // InvalidRequestException with the same message.
        try
        {
            RTClientSession session = getSession(handle);            
            if(session == null)
            {
                throw new SessionTimeoutException("Session Timeout");
            }
            HSDADataManager dMan = getHSDADataManager(handle);
            dMan.Subscribe(handle, session.getPubMessagePrefix(), request, errList);
            session.setLastAccessedTime(new java.util.Date().getTime());
        }
        catch(NullPointerException e)
        {
            logException(e.getMessage());
            return false;
        }
        catch(InvalidRequestException e)
        {
            logException(e.getMessage());
            throw e;
        }
        catch(SessionTimeoutException e)
        {
            logException(e.getMessage());
            throw e;
        }
        catch(Exception e)
        {
            logException(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        }
        m_log.fine("Add To Subscription Done");
        return true;
    }/*
     * unsubscribe the topic
     * 
     */
    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#unSubscribe(long)
     */
    public boolean unSubscribe(long handle) throws SessionTimeoutException 
    {
        // Ends the whole session; a timeout is rethrown, and any other failure, including a
        // missing data manager, is logged and gives false.
        m_log.fine("Un Subscribe");
        try
        {
            RTClientSession session = getSession(handle);            
            if(session == null)
            {
                throw new SessionTimeoutException("Session Timeout");
            }
            HSDADataManager dMan = getHSDADataManager(handle);
            dMan.Unsubscribe(handle);
            // Removal follows the unsubscribe, so if the data manager throws, the session entry
            // stays for a retry or for the reaper; after removal, later calls with this handle get
            // SessionTimeoutException.
            removeSession(handle);
            return true;
        }
        catch(SessionTimeoutException e)
        {
            logException(e.getMessage());
            throw e;            
        }
        catch(Exception e)
        {
            logException(e.getMessage());
            return false;
        }
    }


    /*
     * Deletes the instances of the subcribed topic 
     * 
     */
    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#deleteSubscribedItems(long, com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList)
     */
    public ItemErrors deleteSubscribedItems(long handle, CurrentValueRequestDtoList request) throws SessionTimeoutException
    {   
        m_log.fine("Delete Subscribed Items");
        // This stays null if the data manager fails; on success it is an empty list.
        ItemErrors itemErrors = null;
        try
        {
            RTClientSession session = getSession(handle);
            if(session == null)
            {
                throw new SessionTimeoutException("Session Timeout");
            }
            HSDADataManager dMan = getHSDADataManager(handle);
            // Only the items in request are removed; the session and its other subscriptions stay
            // active.
            dMan.Unsubscribe(handle, request);
            itemErrors = new ItemErrors();
            session.setLastAccessedTime(new java.util.Date().getTime());
            m_log.fine("Delete Subscribed Items Done");
        }
        catch(NullPointerException e)
        {
            // Swallowed: the method falls through with itemErrors still unset.
            logException(e.getMessage());

        }
        catch(SessionTimeoutException e)
        {
            logException(e.getMessage());
            throw e;
        }
        catch (Exception e) 
        {
            logException(e.getMessage());
        }
        return itemErrors;
    }

    /*
     * get the latest values of subscribed items
     * (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#getLatestUpdates(long)
     */
    public ClientHandleDtoList getLatestUpdates(long handle) throws SessionTimeoutException, TransientException 
    {
        m_log.fine("Get Latest Updates");
        ClientHandleDtoList clientHandleDtoList = null;
        RTClientSession session = getSession(handle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(handle);
        // No catch surrounds the data manager call, so its TransientException and any runtime
        // exception reach the caller unchanged.
        clientHandleDtoList = dMan.getLatestUpdates(handle);
        session.setLastAccessedTime(new java.util.Date().getTime());        
        return clientHandleDtoList;
    }


    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#getLatestUpdates(long, java.lang.String[])
     */
    public ClientHandleDtoList getLatestUpdates(long handle, String[] measurementsUri) throws SessionTimeoutException, TransientException
    {
        m_log.fine("Get Latest Updates");
        ClientHandleDtoList clientHandleDtoList = null;
        RTClientSession session = getSession(handle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(handle);
        // Differs from the one-argument form only in passing measurementsUri on to the data
        // manager with the handle.
        clientHandleDtoList = dMan.getLatestUpdates(handle, measurementsUri);        
        session.setLastAccessedTime(new java.util.Date().getTime());        
        return clientHandleDtoList;
    }

    /*Receieve Heart Beat for session handle and update the last access time of the session
     * 
     */
    public void sendHeartBeat(long sessionHandle) throws SessionTimeoutException 
    {
        // getSession stamps the current time on a found session, so the lookup alone is the
        // heartbeat; nothing else is needed to keep the session from being reaped.
        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session does not exists");
        }
    }


    /*
     * @return the isStatusManagerRunning
     */
    public static boolean isStatusManagerRunning() 
    {
        // Reads the static flag shared by all instances, not state of this object.
        return isStatusManagerRunning;
    }

    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#synchronousReadData(long)
     */
    public ClientHandleDtoList synchronousReadData(long sessionHandle) throws SessionTimeoutException, TransientException 
    {
        m_log.fine("synchronousReadData");
        ClientHandleDtoList clientHandleDtoList = null;
        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        // Same flow as getLatestUpdates, but the result comes from the data manager's
        // synchronousReadData.
        clientHandleDtoList = dMan.synchronousReadData(sessionHandle);
        session.setLastAccessedTime(new java.util.Date().getTime());        
        return clientHandleDtoList;
    }


    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#synchronousReadData(long, java.lang.String[])
     */
    public ClientHandleDtoList synchronousReadData(long sessionHandle, String[] measurementsUri) throws SessionTimeoutException, TransientException                 
    {
        m_log.fine("synchronousReadData");
        ClientHandleDtoList clientHandleDtoList = null;
        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        clientHandleDtoList = dMan.synchronousReadData(sessionHandle, measurementsUri);
        session.setLastAccessedTime(new java.util.Date().getTime());
        return clientHandleDtoList;
    }

    public ErrorHandleDtoList synchronousWriteData(long sessionHandle,  WriteValueRequestDtoList request)  throws SessionTimeoutException, TransientException, InvalidRequestException
    {
        ErrorHandleDtoList errorHandleDtoList = null;
        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        // Returns whatever error list the data manager gives back for the write; this method adds
        // no checks of its own on the request.
        errorHandleDtoList = dMan.synchronousWriteData(sessionHandle,request);
        session.setLastAccessedTime(new java.util.Date().getTime());
        return errorHandleDtoList;
    }
    public void addToSynchronousWrite(long sessionHandle,  WriteValueRequestDtoList  request) throws SessionTimeoutException, InvalidRequestException, TransientException                 
    {

        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        // The write request is registered with the session's publish prefix, as subscriptions are;
        // nothing is returned, so any problem must surface as an exception.
        dMan.SubscribeWrite(sessionHandle, session.getPubMessagePrefix(), request);
        session.setLastAccessedTime(new java.util.Date().getTime());
    }


    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#addToSynchronousRead(long, com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList)
     */
    public boolean addToSynchronousRead(long sessionHandle,  CurrentValueRequestDtoList request) throws SessionTimeoutException, InvalidRequestException, TransientException                 
    {
        m_log.fine("Add To SynchronousRead");
        // Same error mapping as addToSubscription, but the data manager is called without an error
        // list.
        try
        {
            RTClientSession session = getSession(sessionHandle);            
            if(session == null)
            {
                throw new SessionTimeoutException("Session Timeout");
            }
            HSDADataManager dMan = getHSDADataManager(sessionHandle);
            dMan.Subscribe(sessionHandle, session.getPubMessagePrefix(), request);
            session.setLastAccessedTime(new java.util.Date().getTime());
        }
        catch(NullPointerException e)
        {
            logException(e.getMessage());
            return false;
        }
        catch(InvalidRequestException e)
        {
            logException(e.getMessage());
            throw e;
        }
        catch(SessionTimeoutException e)
        {
            logException(e.getMessage());
            throw e;
        }
        catch(Exception e)
        {
            logException(e.getMessage());
            throw new InvalidRequestException(e.getMessage());
        }
        m_log.fine("Add To Subscription Done");
        return true;
    }

    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#registerSynchronouseRead(long, com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList)
     */
    public boolean registerSynchronouseRead(long sessionHandle,  CurrentValueRequestDtoList request) throws SessionTimeoutException, InvalidRequestException, TransientException                 
    {
        m_log.fine("register SynchronouseRead");
        // Makes the same data manager call as addToSynchronousRead but without its error mapping:
        // a missing data manager surfaces as a NullPointerException and other exceptions pass
        // through unchanged.
        RTClientSession session = getSession(sessionHandle);
        if(session == null)
        {
            throw new SessionTimeoutException("Session Timeout");
        }
        HSDADataManager dMan = getHSDADataManager(sessionHandle);
        dMan.Subscribe(sessionHandle, session.getPubMessagePrefix(), request);
        session.setLastAccessedTime(new java.util.Date().getTime());
        m_log.fine("register SynchronouseRead Done");
        return true;
    }


    /* (non-Javadoc)
     * @see com.ibm.iif.ims.adapt.rt.IRTAccess#reportSessionStatus(int, java.lang.String)
     */
    public String reportSessionStatus(int type, String lineSeparator)
    {
        // Types 1 to 3 pick one report; any other value, such as 0, joins all three with
        // lineSeparator, giving the session dump followed by the text Not Supported twice.
        switch(type){
        case 1:
            return reportSessionDescriptions(lineSeparator);
        case 2:
            return reportClientHandleDetail(lineSeparator);
        case 3:
            return reportCurrentSessionDetails(lineSeparator);
        default: 
            return reportSessionDescriptions(lineSeparator) + lineSeparator + reportClientHandleDetail(lineSeparator) + lineSeparator + reportCurrentSessionDetails(lineSeparator);
        }
    }


    private String reportClientHandleDetail(String lineSeparator) 
    {       
        return "Not Supported"; 
    }


    private String reportCurrentSessionDetails(String lineSeparator) 
    {
        return "Not Supported";
    }


    private String  reportSessionDescriptions(String lineSeparator) 
    {
        // Header stamped with the current time, then one line per session, then a footer.
        String ret = "<<<< Session Description Detail Dump @" + new Date() + " >>>>" + lineSeparator;
        // The Hashtable key iterator is fail-fast, so the table is locked for the loop: the reaper
        // or a create call cannot change it meanwhile.
        synchronized(sessionTable)
        {
            // Sessions are read straight from the table rather than through getSession, so
            // producing the dump refreshes no session's timestamp.
            Iterator itr = sessionTable.keySet().iterator();
            int count = 1;
            while(itr.hasNext())
            {
                Long handle = (Long)itr.next();
                RTClientSession m = sessionTable.get(handle);
                // Entries are numbered from 1 in the table's iteration order, for example
                // 1)SessionHandle:42 ClientInfo:null followed by the access date; a session made
                // by the handle-returning subscribe prints null client info.
                ret = ret + count++ + ")SessionHandle:" +  handle + " ClientInfo:" + m.getClientInfo() + " LastAccessed@:" + new Date(m.getLastAccessedTime() ) + lineSeparator;
            }
        }
        ret = ret + "<<<< End of Session Description Dump >>>>";
        return ret;
    }
}
