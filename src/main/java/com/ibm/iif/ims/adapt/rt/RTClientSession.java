package com.ibm.iif.ims.adapt.rt;

import java.util.logging.Logger;

/**
 * Holds per-session timeout data. Times are epoch milliseconds.
 */
public class RTClientSession 
{
    Logger m_log = Logger.getLogger(getClass().getName());
    /**
     * The default timeout of 600000 ms is 10 minutes. createSession always replaces it.
     */
    private long maxInactiveInterval = 600000L;

    private long lastAccessedTime;
    private String clientInfo;
    /**
     * The prefix defaults to empty so it can be concatenated safely when no prefix is set.
     */
    private String pubMessagePrefix = "";
    /*
     * @return the pubMessagePrefix
     */
    public String getPubMessagePrefix()
    {
        return pubMessagePrefix;
    }
    /*
     * @param pubMessagePrefix the pubMessagePrefix to set
     */
    public void setPubMessagePrefix(String pubMessagePrefix)
    {
        this.pubMessagePrefix = pubMessagePrefix;
    }
    /*
     * @return the clientInfo
     */
    public String getClientInfo()
    {
        return clientInfo;
    }
    /*
     * @param clientInfo the clientInfo to set
     */
    public void setClientInfo(String clientInfo)
    {
        this.clientInfo = clientInfo;
    }
    /*
     * @param lastAccessedTime the lastAccessedTime to set
     */
    public void setLastAccessedTime(long lastAccessedTime)
    {
        this.lastAccessedTime = lastAccessedTime;
    }
    /*
     * @return the lastAccessedTime
     */
    public long getLastAccessedTime()
    {
        return lastAccessedTime;
    }
    
    public long getMaxInactiveInterval() 
    {
        return maxInactiveInterval;
    }
    public void setMaxInactiveInterval(long maxInactiveInterval) 
    {
        this.maxInactiveInterval = maxInactiveInterval;
    }
}
