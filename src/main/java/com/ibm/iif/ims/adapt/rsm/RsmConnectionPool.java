package com.ibm.iif.ims.adapt.rsm;

import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.util.EncodeString;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Connection Pool for getting instances of GDA connection.
 * Maintains two vectors used and available connections that have references to GDA connection objects.
 * Creates the required number of GDA connections (maximum of noOfConnections instance variable)
 * on demand of GDA connection requisites. Subsequent requests for GDA connection will return
 * the connections from availableConnections vector.
 * If there are no connections available, will wait up to the timeout for a connection to be available.
 * If the connection gets released during this wait, the connection will be returned to the caller,
 * otherwise an exception is thrown.
 */
public class RsmConnectionPool {
	private int noOfConnection = 1;
	private int noOfConnectionsCreated = 0;
	private static String clientInfo=null;
	private int timeout=10000;

	// Vector that stores the connections available for use in the connection pool.
	private Vector<ExtendedGDAObject> availableConnections = new Vector<ExtendedGDAObject>();
	
	// Vector that stores the connections currently checked out by the clients of connection pool.
	private Vector<ExtendedGDAObject> usedConnections = new Vector<ExtendedGDAObject>();

	private String host,mqChannel,qManager;
	private String serverID, serverPath;
	private static RsmConnectionPool conPool;
	private static boolean useJms=false;
	private static final boolean useMessageHelper=true;
	private long port;
	private String broker, initialContextFactory, providerURL;
	private String[] jarDir;
	private static boolean useXms = false;
	private static String initialContext;
	private String eventQueue = "";
	private final String noEventQueue = "";
	private int minNoOfConnections =1;
	private int authType;
	private String authParam;

	protected Logger m_log = Logger.getLogger(this.getClass().getName());

	private RsmConnectionPool(String initialContext, String serverID, String serverPath, int noOfConnection, int timeout) throws TransientException{
		useXms = true;
		RsmConnectionPool.initialContext = initialContext;
		this.serverID = serverID;
		this.serverPath = serverPath;
		this.noOfConnection = noOfConnection;
		this.timeout = timeout;
		
		this.eventQueue = RsmConfig.getGdaEventQueue();
		
	}	
	
	private RsmConnectionPool(String host, long port, String broker, String initialContextFactory, String providerUrl, String[] jardir, String serverID, String serverPath, int noOfConnection, int timeout) 
	throws TransientException{
		useJms = true;
		this.host = host;
		this.port = port;
		this.broker = broker;
		this.initialContextFactory = initialContextFactory;
		this.providerURL = providerUrl;
		this.jarDir = jardir;
		this.serverID = serverID;
		this.serverPath = serverPath;
		this.noOfConnection = noOfConnection;
		this.timeout = timeout;
		
		this.eventQueue = RsmConfig.getGdaEventQueue();

	}
	
	private RsmConnectionPool(String host, String mqChannel, String qManager, String serverID, String serverPath, int noOfConnection, int timeout) throws TransientException{
		this.host = host;
		this.mqChannel = mqChannel;
		this.qManager = qManager;
		this.serverID = serverID;
		this.serverPath = serverPath;
		this.noOfConnection = noOfConnection;
		this.timeout = timeout;
		
		this.eventQueue = RsmConfig.getGdaEventQueue();
		
	}	
	
	private RsmConnectionPool() throws TransientException{

		useJms = RsmConfig.isUsingJms();
		useXms = RsmConfig.isUsingXms();
		host = RsmConfig.getGdaHost();
		mqChannel = RsmConfig.getGdaMqChannel();
		qManager = RsmConfig.getGdaQManager();
		serverID = RsmConfig.getGdaServerId();
		serverPath= RsmConfig.getGdaServerPath();
		noOfConnection = RsmConfig.getNoOfGdaConnections();
		timeout = RsmConfig.getGdaConnectionTimeout();
		port = RsmConfig.getJmsPort();
		broker = RsmConfig.getBroker();
		initialContextFactory = RsmConfig.getInitialContextFactory();
		providerURL = RsmConfig.getJndiProviderURL();
		jarDir = RsmConfig.getJardir();
		initialContext = RsmConfig.getInitialContext();
		minNoOfConnections = RsmConfig.getMinNoOfGdaConnections();
		authType = RsmConfig.getAuthType();
		authParam = RsmConfig.getAuthParam();
		this.eventQueue = RsmConfig.getGdaEventQueue();
	}
	
	/**
	 * Returns an instance of Connection Pool.
	 * 
	 */
	public static synchronized RsmConnectionPool getInstanceJMS(String host, long port, String broker, String initialContextFactory, String providerUrl,
			 String[] jardir, String serviceId, String servicePath, int noOfConnection, int timeout) throws TransientException{
		if (conPool == null){
			conPool= new RsmConnectionPool(host, port, broker, initialContextFactory, providerUrl,
					 jardir, serviceId, servicePath, noOfConnection, timeout);
		}
		useJms = true;
		return conPool;
	}
	
	/**
	 * Returns an instance of Connection Pool using MQ
	 * 
	 */
	public static synchronized RsmConnectionPool getInstanceMQ(String host, String mqChannel, String qManager, String serviceId, String servicePath, int noOfConnection, int timeout) throws TransientException{
		if (conPool == null){
			conPool= new RsmConnectionPool(host, mqChannel, qManager, serviceId, servicePath, noOfConnection, timeout);
		}
		return conPool;
	}
	
	/**
	 * Returns an instance of Connection Pool using XMS
	 * 
	 */
	public static synchronized RsmConnectionPool getInstanceXMS(String initialContext, String serviceId, String servicePath, int noOfConnection, int timeout) throws TransientException{
		if (conPool == null){
			conPool= new RsmConnectionPool(initialContext, serviceId, servicePath, noOfConnection, timeout);
		}
		useXms = true;
		return conPool;
	}
	
	/**
	 * Returns an instance of Connection Pool.
	 * Connect parameters are read from the config.
	 * 
	 */
	public static synchronized RsmConnectionPool getInstance() throws TransientException{
		if (conPool == null){
			conPool= new RsmConnectionPool();
		}
		return conPool;
	}
	
	private ExtendedGDAObject getConnection() {
		if (useJms) {
			m_log.info("ExtendedGDAObject get JMS Connection:" + host
					+ " port:" + port
					+ " initialContextFactory:" + initialContextFactory
					+ " providerURL:" + providerURL
					+ " serverId:" + serverID
					+ " serverPath:" + serverPath);
			if (jarDir != null) {
				m_log.info("ExtendedGDAObject get JMS Connection jar dir length " + jarDir.length);
				for (int i=0; i<jarDir.length; i++)
					m_log.info("ExtendedGDAObject get JMS Connection jar dir[" + i + "] = " + jarDir[i]);
			} else
				m_log.info("ExtendedGDAObject get JMS Connection jar dir null");
			return ExtendedGDAObject.getJMSInstance(host, port, broker, initialContextFactory, providerURL,
					jarDir, serverID, serverPath, ExtendedGDAObject.class.getClassLoader());
		} else if (useXms) {
			m_log.info("ExtendedGDAObject get XMS Connection: "
					+ "initialContext:" + initialContext
					+ " serverId:" + serverID
					+ " serverPath:" + serverPath
					+ " eventQueue:");
			return ExtendedGDAObject.getXMSInstance(initialContext, authType, authParam, serverID, 
					serverPath, "", getBusUserName(), getBusPassword());
		} else {
			m_log.info("ExtendedGDAObject getConnection:" + host
					+ " MqChannel:" + mqChannel 
					+ " QManager:" + qManager
					+ " serverID:" + serverID
					+ " serverPath:" + serverPath);
			return ExtendedGDAObject.getInstance(host, mqChannel, qManager,
					serverID, serverPath);
		}
	}
	
	public ExtendedGDAObject getConnectionForEvents() throws TransientException{
		m_log.info("ExtendedGDAObject get XMS Connection for events: "
				+ "initialContext:" + initialContext
				+ " serverId:" + serverID
				+ ":" + serverPath
				+ " eventQueue:" + eventQueue);
		ExtendedGDAObject newConnxn = ExtendedGDAObject.getXMSInstance(initialContext, authType, authParam, serverID, 
				serverPath, eventQueue, "IIF GDA Event Monitor", getBusUserName(), getBusPassword());
		if (newConnxn == null) 
			throw new TransientException("ExtendedGDAObject is null,Unable to create connection for events");
		m_log.info("ExtendedGDAObject get XMS Connection for events done");
		return newConnxn;
	}
	
	/**
	 *  Creates up to minNoOfConnections new connections. All but the last one
	 *  are added to the available connections; the last one is returned.
	 *  Any failure is rethrown as TransientException.
	 */
	private ExtendedGDAObject getConnection(int minNoOfConnections) throws TransientException {
		ExtendedGDAObject newConnxn;
		int connections=0;
		ExtendedGDAObject[] extendedGDAObject = new ExtendedGDAObject[minNoOfConnections];
		try {
			for(int i=0;i<minNoOfConnections;i++){
				
				newConnxn = getConnection(); 
				if(newConnxn!=null) {
					m_log.info("ExtendedGDAObject getConnection done");
					extendedGDAObject[connections]= newConnxn;
					connections++;
				}
				else {
					i=minNoOfConnections;
				}
			}
			if(connections>=1){
				
				for(int i=0;i<connections;i++){
					
					if(i==connections-1){
						noOfConnectionsCreated++;
						return extendedGDAObject[i];
					}else{
						availableConnections.addElement(extendedGDAObject[i]);
						noOfConnectionsCreated++;
					}
					
				}
			}
			else {
				
				throw new TransientException("ExtendedGDAObject is null,Unable to create new connection");
			}
			
		} catch (Throwable t) {
			m_log.severe(t.getMessage());			
			for (int i = 0; i < connections; i++)
				extendedGDAObject[i].DestroyExtendedGDAObject();
			throw new TransientException(t.getMessage());
		} 
		return null;
	}

	/**
	 * Borrows a connection from the pool. Creates new connections while the
	 * pool is empty and the maximum has not been reached; otherwise waits up
	 * to the timeout for a connection to be checked in.
	 */
	public synchronized ExtendedGDAObject checkout() throws TransientException{

		ExtendedGDAObject newConnxn = null;
		if (availableConnections.isEmpty() && noOfConnectionsCreated<noOfConnection) {
			if((noOfConnection - noOfConnectionsCreated)>= minNoOfConnections){
				newConnxn = getConnection(minNoOfConnections);
			}
			else{
				newConnxn = getConnection(noOfConnection - noOfConnectionsCreated);
			}
			usedConnections.addElement(newConnxn);
		} else {
			long deadline = System.currentTimeMillis() + timeout;
			while(availableConnections.isEmpty() && System.currentTimeMillis() < deadline){
				try {
					if (m_log.isLoggable(Level.FINE)) {
						m_log.fine("Wait for connection");
					}
					wait(Math.max(1, deadline - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					m_log.info("interrupted waiting for GDA connection");
					Thread.currentThread().interrupt();
					break;
				}
			}
			if (availableConnections.isEmpty()) {
				m_log.info("All Available GDA connections being used,Try after some time");
				throw new TransientException("All available GDA connections being used,Try after some time");
			}
			newConnxn = availableConnections.lastElement();
			availableConnections.removeElement(newConnxn);
			usedConnections.addElement(newConnxn);
		}
		m_log.fine(("Checkout connection AC:"+availableConnections.size()+" UC:"+usedConnections.size()));
		return newConnxn;
	}

	/**
	 * Checks-in a connection i.e. remove from the usedConnections and return to
	 * the available connections.
	 */
	public synchronized void checkin(ExtendedGDAObject connection) {
		if (connection!= null && usedConnections.contains(connection)) {
			usedConnections.removeElement(connection);
			availableConnections.addElement(connection);
			m_log.fine(("Checkin connection AC:"+availableConnections.size()+" UC:"+usedConnections.size()));
			notify();
		}
	}

	/**
	 * Returns no. of Available and used connections.
	 */
	public String getConnectionPoolStatus(){
		return "Connection Status AC:"+availableConnections.size()+" UC:"+usedConnections.size()+
		" TotalNoOfConnectionsCreated:"+noOfConnectionsCreated;
	}

	/**
	 * Returns available count
	 */
	public int availableCount() {
		return (availableConnections.size());
	}

	/**
	 * Returns used count
	 */
	public int usedCount() {
		return (usedConnections.size());
	}

	/**
	 * Destroys all the connections in available connections and used
	 * connections.
	 */
	public synchronized void destroyConnection() {
		for (int i = 0; i < availableConnections.size(); i++) {
			ExtendedGDAObject connxn = availableConnections
					.get(i);
			connxn.DestroyExtendedGDAObject();
		}

		for (int i = 0; i < usedConnections.size(); i++) {
			ExtendedGDAObject connxn = usedConnections
					.get(i);
			connxn.DestroyExtendedGDAObject();
		}
		availableConnections.clear();
		usedConnections.clear();
		noOfConnectionsCreated = 0;
	}

	
	public void setNoOfConnection(int noOfConnection) {
		this.noOfConnection = noOfConnection;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public static String getClientInfo() {
		return clientInfo;
	}

	public static void setClientInfo(String clientInfo) {
		RsmConnectionPool.clientInfo = clientInfo;
	}

	
	private String getBusUserName() {
		String userName = "IIF";
		if (useMessageHelper == true) 
			userName = MessageHelper.getFormattedDebugMessage(
					MessageHelper.modelMgmt, "UIB_Bus_User", null);
		return userName;
	}
	
	private String getBusPassword() {
		String password = "";
		if (useMessageHelper == true) {
			password = MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "UIB_Bus_Password", null);
			//Decode the password.
			password = EncodeString.decodeString(password);
		}
		return password;
	}
}
