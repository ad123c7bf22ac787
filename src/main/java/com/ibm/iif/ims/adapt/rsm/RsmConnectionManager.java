package com.ibm.iif.ims.adapt.rsm;

import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.exception.TransientException;

import java.util.logging.Logger;

/**
 * This is the one and only access point for getting access to the connection to GDA layer.
 * 
 * RsmConnectionManager 
 */

public class RsmConnectionManager {

	private static RsmConnectionManager instance= null;
	protected Logger m_log = Logger.getLogger(this.getClass().getName());
	private RsmConnectionPool pool;

	protected RsmConnectionManager(){
	}
	
	public synchronized static RsmConnectionManager getInstance(){
		if(instance == null)
			instance = new RsmConnectionManager();
		return instance;
	}	
	
	public synchronized void createGDAObjectXMS(String initialContext, String serviceId, String servicePath, int noOfConnection, int timeout) throws TransientException{
		if(pool== null){
			m_log.info("Creating Connection Pool");
			//Creating a Connection Pool
			pool = RsmConnectionPool.getInstanceXMS(initialContext, serviceId, servicePath, noOfConnection, timeout);
		}
	}
	
	public synchronized void createGDAObjectJMS(String host, long port, String broker, String initialContextFactory, String providerUrl,
			 String[] jardir, String serviceId, String servicePath, int noOfConnection, int timeout) throws TransientException{
		if(pool== null){
			m_log.info("Creating Connection Pool");
			//Creating a Connection Pool
			pool = RsmConnectionPool.getInstanceJMS(host, port, broker, initialContextFactory, providerUrl,
					 jardir, serviceId, servicePath, noOfConnection, timeout);
		}
	}
	
	public synchronized void createGDAObjectMQ(String host, String mqChannel, String qManager, String serverID, String serverPath, int noOfConnection, int timeout) throws TransientException{
		if(pool== null){
			m_log.info("Creating Connection Pool");
			//Creating a Connection Pool
			pool = RsmConnectionPool.getInstanceMQ(host, mqChannel, qManager, serverID, serverPath, noOfConnection, timeout);
		}
	}
	
	public synchronized void createGDAObject() throws TransientException{
		if(pool== null){
			m_log.info("Creating Connection Pool from config");
			//Creating a Connection Pool
			pool = RsmConnectionPool.getInstance();
		}		
	}
	
	public String getConnectionPoolStatus(){
		if(pool !=null)
			return pool.getConnectionPoolStatus();
		else
			return "Connection Pool Not Initialized";
	}
	
	/**
	 * Returns a new XMS connection that can be used in the
	 * event framework, e.g. for Client connection status events registration
	 * and for getting insert/ update/ delete events.
	 * Creates the connection pool from config if it does not exist yet.
	 */
	public synchronized ExtendedGDAObject getConnectionForEvents() throws TransientException{
		if(pool == null){
			m_log.info("Creating Connection Pool from config");
			//Creating a Connection Pool
			pool = RsmConnectionPool.getInstance();
		}
		return pool.getConnectionForEvents();
	}
	
	/**
	 * Clears all GDA Connections from Connection Pool.
	 */
	public synchronized void clearConnectionPool(){
		if(pool!= null){
			pool.destroyConnection();
		}
	}
	
	/**
	 * Destroys RsmSessions and GDA Connection
	 */
	public synchronized void destroyConnection(){
		if(pool != null){
			pool.destroyConnection();
		}
		//Destroy session and allow to get recreated from config
		RsmSession.getInstance().startSessionManager(false);
	}
	
	/**
	 * Gets one of the GDA connections from GDA connection pool
	 */
	public ExtendedGDAObject getGdaObject() throws TransientException {
		if(pool!=null){
			return pool.checkout();
		}
		return null;
	}
	
	/**
	 * Releases the GDA connection and returns to GDA connection pool
	 */
	public void returnGdaObject(ExtendedGDAObject m_gdaObject) {
		if(pool!=null){
			pool.checkin(m_gdaObject);
		}
	}
	
	public static void setClientInfo(String clientInfo) {
		RsmConnectionPool.setClientInfo(clientInfo);
	}
}
