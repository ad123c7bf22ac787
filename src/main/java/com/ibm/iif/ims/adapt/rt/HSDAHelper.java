package com.ibm.iif.ims.adapt.rt;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAIS.DataAccess.Group.Home;
import com.ibm.DAIS.DataAccess.Group.Manager;
import com.ibm.DAIS.DataAccess.Group.State;
import com.ibm.DAIS.DataAccess.GroupEntry.Descriptions;
import com.ibm.DAIS.DataAccess.GroupEntry.Results;
import com.ibm.DAIS.DataAccess.IO.Callback;
import com.ibm.DAIS.DataAccess.IO.ItemStates;
import com.ibm.DAIS.DataAccess.IO.ItemUpdates;
import com.ibm.DAIS.DataAccess.Session;
import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.HSDAObject;
import com.ibm.DAIS.ItemErrors;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.RsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.util.EncodeString;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Helper for accessing the HSDA APIs.
 */
public class HSDAHelper {

	/** logger */
	protected Logger m_log = Logger.getLogger(this.getClass().getName());
	
	/** class to access the RSM functionalities.----*/
	private RsmAccess rsmAccess = null;
	private HSDAObject hsdaObj = null;
	private Manager groupManager = null;
	private Session session = null;
	private Home home = null;
	private State groupState = null;
	private boolean initialised = false;
	private static final boolean useMessageHelper = true;
	
	public boolean isInitialised() {
		if (rsmAccess!=null && hsdaObj!=null && initialised) return true;
		else return false;
	}
	
	/**
	 * initialise() creates the session and group once only
	 * @param userCredentials
	 * @param callback
	 * @throws TransientException 
	 */
	public void initialise(UserCredentials userCredentials, Callback callback) throws TransientException 
	{	
		m_log.fine("HSDAHelper initialisation started");
		
		createConnections(userCredentials);
		
		if(hsdaObj!=null && !initialised) {
			
			m_log.fine("HSDAObjected created");
			
		    // create a session
			long time = new Date().getTime();
		    try { session = hsdaObj.create_data_access_session("session" + time); 
		    	  m_log.fine("Created HSDA Data access session");
		    }
		    catch (DuplicateName d)
		    { m_log.severe(d.getMessage()); 
		      d.printStackTrace();
		      throw new TransientException(d.getMessage());
		    }
		
		    // get home object
		    home = session.group_home();
	
		    // set group state
		    groupState = new State();
		    groupState.setName("Group" + time);
		    groupState.setUpdate_rate(RsmConfig.getHSDAGroupUpdateRate());
		    groupState.setActive(true);
		    groupState.setTime_bias(0);
		    groupState.setPercent_deadband(0);
		    groupState.setLocale_id(0);
		    
		    long revised_updateRate = 0;

  		    // create group
		    groupManager = home.create_group(groupState, revised_updateRate);
		    
		    groupManager.callback(callback);
		    
		    initialised = true;
		    
		    m_log.fine("Initialization completed");
		} 
	}
	
	
	/**
	 * 
	 * @param userCredentials
	 * @throws TransientException 
	 */
	private void createConnections(UserCredentials userCredentials) throws TransientException {
		
		m_log.fine("In Create Connection");
		//initialise rsm access object
		try {
			initializeRsmAccess();
			m_log.fine("RsmAccess Initialised");
		} catch (TransientException e1) {
			rsmAccess = null;
			throw e1;
		}
		
		//initialise HSDAObject
		if(hsdaObj == null){
			m_log.fine("HSDAObject object instance creation started");
			
			try {

				// JMS Section
				if(RsmConfig.isUsingJms()){
					if(RsmConfig.isHsdaUsingAggregate()){
						
						m_log.info("HSDA JMS using server aggregation");
						getJmsAggregatedHSDAObject(RsmConfig.getHsdaHost(),
								RsmConfig.getJmsPort(), RsmConfig.getBroker(),
								RsmConfig.getInitialContextFactory(), RsmConfig.getJndiProviderURL(),
								RsmConfig.getJardir(), RsmConfig.getHsdaModelNamePair(),
								RsmConfig.getHsdaDataSource(), getDataSourceUserName(), getDataSourcePassword());
						
					} else {
						m_log.info("HSDA JMS not using server aggregation");
						getJmsHSDAObject(RsmConfig.getHsdaHost(), RsmConfig.getJmsPort(),
								RsmConfig.getBroker(), RsmConfig.getInitialContextFactory(),
								RsmConfig.getJndiProviderURL(), RsmConfig.getJardir(),
								RsmConfig.getHsdaServerId(), RsmConfig.getHsdaServerPath());
					}
				// XMS Section
				} else if(RsmConfig.isUsingXms()){
					if(RsmConfig.isHsdaUsingAggregate()){
						
						m_log.info("HSDA XMS using server aggregation");
						getXmsAggregatedHSDAObject(RsmConfig.getInitialContext(),
								RsmConfig.getAuthType(), RsmConfig.getAuthParam(),
								RsmConfig.getHsdaModelNamePair(), RsmConfig.getHsdaDataSource(),
								getDataSourceUserName(), getDataSourcePassword(),
								getBusUserName(), getBusPassword(), userCredentials.getClientUserName());
						
					} else {
						m_log.info("HSDA XMS not using server aggregation");
						getXmsHSDAObject(RsmConfig.getInitialContext(),
								RsmConfig.getAuthType(), RsmConfig.getAuthParam(),
								RsmConfig.getHsdaServerId(), RsmConfig.getHsdaServerPath(),
								getBusUserName(), getBusPassword(), userCredentials.getClientUserName());
					}
				} else
				
				// MQ Section
				if(RsmConfig.isHsdaUsingAggregate()){
					
					m_log.info("HSDA MQ using server aggregation");
					getAggregatedHSDAObject(RsmConfig.getHsdaHost(),
							RsmConfig.getHsdaMqChannel(), RsmConfig.getHsdaQManager(),
							RsmConfig.getHsdaModelNamePair(), RsmConfig.getHsdaDataSource(),
							getDataSourceUserName(), getDataSourcePassword());
					
				} else {
					m_log.info("HSDA MQ not using server aggregation");
					getHSDAObject(RsmConfig.getHsdaHost(), RsmConfig.getHsdaMqChannel(),
							RsmConfig.getHsdaQManager(), RsmConfig.getHsdaServerId(),
							RsmConfig.getHsdaServerPath());
				}
					
			} catch (TransientException te) {
				hsdaObj = null;
				throw te;
			}	
		}		
	}
	
	/**
	 * 
	 * @param host
	 * @param mqChannel
	 * @param qManager
	 * @param serviceId
	 * @param serverPath
	 * @throws TransientException
	 */
	protected void getHSDAObject(String host, String mqChannel, String qManager, String serviceId, String serverPath) 
			throws TransientException {
		if(hsdaObj == null){		//singleton object
			try{				
				//creating hsda object
				m_log.fine("createGDAObject "
						+ "Host:" + host + " MqChannel: "+ mqChannel
	                	+ ", QManager: " + qManager + ", server Id: " +serviceId + ", server path: "+serverPath);
				
				hsdaObj = HSDAObject.GetHSDAObject(host, 
						mqChannel, qManager, serviceId, serverPath);
				if(hsdaObj == null){
					logException("Failed to get HSDA Object");
					throw new TransientException("No HSDA object");
				}
			}catch(Exception ex){
				logException(ex.getMessage());
				throw new TransientException(ex.getMessage());
			}
		}
	}
	
	/**
	 * 
	 * @param host
	 * @param mqChannel
	 * @param qManager
	 * @param modelNamePair
	 * @param aggrDataSource
     * @param aggrUserId
     * @param aggrPassword
	 * @throws TransientException
	 */
	protected void getAggregatedHSDAObject(String host, String mqChannel, String qManager, String modelNamePair, String aggrDataSource, String aggrUserId, String aggrPassword) 
			throws TransientException {
		if(hsdaObj == null){		//singleton object
			
			m_log.fine("create HSDA aggregregate Object "
					+ "Host:" + host + " MqChannel: "+ mqChannel
	                + ", QManager: " + qManager + ", modelNamePair: " + modelNamePair
	                + ", data source: " + aggrDataSource + ", username " + aggrUserId);
	
			hsdaObj = HSDAObject.GetAggregatedHSDAObject(host, mqChannel, qManager, modelNamePair,
					aggrDataSource, aggrUserId, aggrPassword);
			
			if (hsdaObj == null) {
				logException("Failed to get HSDA Object");
				throw new TransientException("No aggregate HSDA object");
			}
		}
	}
	
	/**
     * getXmsHSDAObject
	 * @param initialContext
	 * @param authType
	 * @param authParam
	 * @param serviceId
	 * @param serverPath
	 * @param userName
	 * @param password
	 * @param clientUserName
	 * @throws TransientException
	 */
	protected void getXmsHSDAObject(String initialContext, int authType,
			                String authParam, String serviceId, String serverPath,
			                String userName, String password, String clientUserName) 
 		throws TransientException {
		if(hsdaObj == null){		//singleton object
			try{				
				//creating hsda object
				m_log.fine("createHsdaObject "
						+ "initialContext: " + initialContext
						+ ", authType: "+ authType + ", authParam: " + authParam
	                	+ ", server Id: " +serviceId + ", server path: " + serverPath);
				
				hsdaObj = HSDAObject.GetXmsHSDAObject(initialContext, authType, authParam, 
						serviceId, serverPath, userName, password, clientUserName);
				if(hsdaObj == null){
					logException("Failed to get HSDA Object");
					throw new TransientException("No HSDA object");
				}
			}catch(Exception ex){
				logException(ex.getMessage());
				throw new TransientException(ex.getMessage());
			}
		}
	}
	
	/**
     * getXmsAggregatedHSDAObject
	 * @param initialContext
	 * @param authType
	 * @param authParam
	 * @param modelNamePair
	 * @param aggrDataSource
     * @param aggrUserId
     * @param aggrPassword
     * @param userName
     * @param password
     * @param clientUserName
	 * @throws TransientException
	 */
	protected void getXmsAggregatedHSDAObject(String initialContext,
			int authType, String authParam, String modelNamePair,
			String aggrDataSource, String aggrUserId, String aggrPassword,
			String userName, String password, String clientUserName) 
 	throws TransientException {
		if(hsdaObj == null){		//singleton object
			
			m_log.fine("create HSDA aggregregate Object "
					+ " initialContext: " + initialContext
					+ ", authType: " + authType + ", authParam: " + authParam 
	                + ", modelNamePair: " + modelNamePair
	                + ", data source: " + aggrDataSource + ", username " + aggrUserId);
	
			hsdaObj = HSDAObject.GetXmsAggregatedHSDAObject(initialContext,
								authType, authParam, modelNamePair, aggrDataSource,
								aggrUserId, aggrPassword, userName, password, clientUserName);
			
			if (hsdaObj == null) {
				logException("Failed to get HSDA Object");
				throw new TransientException("No aggregate HSDA object");
			}
		}
	}
		
	/**
	 * 
	 * @param host
	 * @param port
	 * @param broker
	 * @param initialContextFactory
	 * @param providerUrl
	 * @param jarDir
	 * @param serviceId
	 * @param serverPath
	 * @throws TransientException
	 */
	protected void getJmsHSDAObject(String host, long port, String broker, String initialContextFactory, String providerUrl, String[] jarDir, String serviceId, String serverPath) 
			throws TransientException {
		if(hsdaObj == null){		//singleton object
			try{				
				//creating hsda object
				m_log.fine("createHsdaObject "
						+ "Host:" + host + " port: "+ port
						+ ", initialContextFactory: " + initialContextFactory + " providerUrl: " + providerUrl
				    	+ ", jardir: " + jarDir
	                	+ ", server Id: " +serviceId + ", server path: " + serverPath);
				
				hsdaObj = HSDAObject.GetJmsHSDAObject(host, port, broker, initialContextFactory,
						providerUrl, jarDir, serviceId, serverPath, HSDAObject.class.getClassLoader());
				if(hsdaObj == null){
					logException("Failed to get HSDA Object");
					throw new TransientException("No HSDA object");
				}
			}catch(Exception ex){
				logException(ex.getMessage());
				throw new TransientException(ex.getMessage());
			}
		}
	}
	
	/**
	 * 
	 * @param host
	 * @param port
	 * @param broker
	 * @param initialContext
	 * @param providerUrl
	 * @param jardir
	 * @param modelNamePair
	 * @param aggrDataSource
     * @param aggrUserId
     * @param aggrPassword
	 * @throws TransientException
	 */
	protected void getJmsAggregatedHSDAObject(String host, long port, String broker, String initialContext,
			                                   String providerUrl, String[] jardir, String modelNamePair,
			                                   String aggrDataSource, String aggrUserId, String aggrPassword) 
			throws TransientException {
		if(hsdaObj == null){		//singleton object
			
			m_log.fine("create HSDA aggregregate Object "
					+ "Host:" + host + " port: "+ port
	                + ", broker: " + broker + " initialContext: " + initialContext
	                + ", providerUrl: " + providerUrl + ", jardir: " + jardir
	                + ", modelNamePair: " + modelNamePair
	                + ", data source: " + aggrDataSource + ", username " + aggrUserId);
	
			hsdaObj = HSDAObject.GetJmsAggregatedHSDAObject(host, port, broker, initialContext,
					                                         providerUrl, jardir, modelNamePair,
					                                         aggrDataSource, aggrUserId, aggrPassword,
					                                         HSDAObject.class.getClassLoader());
			
			if (hsdaObj == null) {
				logException("Failed to get HSDA Object");
				throw new TransientException("No aggregate HSDA object");
			}
		}
	}
	
	
	/**
	 * 
	 * @throws TransientException
	 */
	protected void initializeRsmAccess() throws TransientException {
		// create RsmAccess object
		if(rsmAccess == null){		//singleton object
			rsmAccess = new RsmAccess();
		}		
		RsmAccess.setClientInfo("Call from RTAccessNew");
		m_log.fine("RsmAccess Instance created");
	}
	
	/**
	 * Initialises the RsmAccess instance with the given MQ connection parameters.
	 * 
	 * @param host
	 *            host name.
	 * @param mqChannel
	 *            channel info.
	 * @param qManager
	 *            queue manager details.
	 * @param serverID
	 *            server ID.
	 * @param serverPath
	 *            contains the Path
	 * @param maxNoOfConnection
	 *            max no of connections
	 * @param connAvailabilityWaitTimeOut
	 *            wait time for connection availability
	 * @param maxGdaInstancesToFetch
	 *            maxGdaInstancesToFetch
	 * @param maxGDAInactiveInterval
	 *            maxGDAInactiveInterval
	 * @throws TransientException
	 */
	public void initializeRsmAccess(String host, String mqChannel, String qManager, String serverID,
			String serverPath, int maxNoOfConnection,
			int connAvailabilityWaitTimeOut, int maxGdaInstancesToFetch,
			long maxGDAInactiveInterval) throws TransientException {
		// create RsmAccess object
		if(rsmAccess == null){		//singleton object
			rsmAccess = new RsmAccess(host, mqChannel, qManager, serverID, serverPath,
					maxNoOfConnection, connAvailabilityWaitTimeOut,
					maxGdaInstancesToFetch, maxGDAInactiveInterval);
		}
	}
	
	/**
	 * Initialises the RsmAccess instance with the given JMS connection parameters.
	 * 
	 * @param host
	 *            host name.
	 * @param port
	 *            long port value
	 * @param broker
	 *            JMS broker
	 * @param initialContextFactory
	 *            JMS initial context factory
	 * @param providerUrl
	 *            JMS provider URL
	 * @param jardir
	 *            JMS jar directories
	 * @param serverID
	 *            server ID.
	 * @param serverPath
	 *            contains the Path
	 * @param maxNoOfConnection
	 *            max no of connections
	 * @param connAvailabilityWaitTimeOut
	 *            wait time for connection availability
	 * @param maxGdaInstancesToFetch
	 *            maxGdaInstancesToFetch
	 * @param maxGDAInactiveInterval
	 *            maxGDAInactiveInterval
	 * @throws TransientException
	 */
	public void initializeRsmAccess(String host, long port, String broker, String initialContextFactory,
			String providerUrl, String[] jardir, String serverID, String serverPath, int maxNoOfConnection,
			int connAvailabilityWaitTimeOut, int maxGdaInstancesToFetch,
			long maxGDAInactiveInterval) throws TransientException {
		// create RsmAccess object
		if (rsmAccess == null) {		//singleton object
			rsmAccess = new RsmAccess(host, port, broker, initialContextFactory, providerUrl, jardir,
					serverID, serverPath, maxNoOfConnection, connAvailabilityWaitTimeOut,
					maxGdaInstancesToFetch, maxGDAInactiveInterval);
		}
	}

	/**
	 * get Unit of Measurement corresponding to the node name passed
	 * 
	 * @param node
	 * @return UnitOfMeasurement
	 */
	private String getUnitOfMeasurement(String node) {
		String unitOfMeasurement = null;
		String association = RsmConfig.getRsmAssociation("measurementValueToMeasurement");
		String[] propertyNames = { RsmConfig.getRsmProperty("unitOfMeasurement") };
		AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
		request.setAssociationName(association);
		request.setFromURI(node);
		request.setPropertyNames(propertyNames);
		request.setType(null);
		try {
			InstanceValuesHandleDto response = rsmAccess
					.getAssociatedInstanceValues(request);
			if (response != null) {
				PropertyValueDto[] propertyValueDtoArray = response
						.getPropertyValueDto();
				if (propertyValueDtoArray != null &&
						propertyValueDtoArray.length > 0) {
					PropertyValueDto propertyValueDto = propertyValueDtoArray[0];
					unitOfMeasurement = propertyValueDto
							.getPropertyValue(RsmConfig.getRsmProperty("unitOfMeasurement"));
				}
			}

		} catch (InvalidRequestException e) {
			logException(e.getMessage());
		} catch (TransientException e) {
			logException(e.getMessage());
		}
		return unitOfMeasurement;
	}
	
	/**
	 * logInfo
	 * @param msg
	 */
	public void logInfo(String msg) {
		m_log.info(msg);
	}
	
	/**
	 * logWarning
	 * @param msg
	 */
	public void logWarning(String msg) {
		m_log.warning(msg);
	}

	/**
	 * logException
	 * @param msg
	 */
	public void logException(String msg) {
		m_log.severe(msg);
	}

	/**
	 * operation destroyGDAObject the method destroy the GDA object.
	 * 
	 * @return void.
	 */
	public void destroyGDAObject() {
		if(rsmAccess != null){
			rsmAccess.destroyGDAObject();
		}		
		rsmAccess = null;
	}
	
	/**
	 * destroyHSDAObject the method destroy the HSDA object.
	 * 
	 * @return void.
	 */
	public void destroyHSDAObject() {
		if(hsdaObj != null){
			hsdaObj.DestroyHSDAObject();
		}		
		hsdaObj = null;
	}
	
	public void remove_entries( long[] server_handles) {
		m_log.fine("remove_entries Start");
		groupManager.remove_entries(server_handles);
		m_log.fine("remove_entries End");
	}
	
	public Results create_entries(Descriptions entries, ItemErrors errors) {
		Results results = null;
		m_log.fine("create_entries Start");
		results = groupManager.create_entries(entries, errors);
		m_log.fine("create_entries End");
		return results;
	}
	
	/**
	 * 
	 * @param request
	 *            details.
	 * @return InstanceValuesHandleDto.
	 * @throws InvalidRequestException,
	 *             TransientException
	 */
	public InstanceValuesHandleDto getAssociatedInstanceValues(
			AssociatedInstanceValuesReqDto request)
			throws InvalidRequestException, TransientException {
		return rsmAccess.getAssociatedInstanceValues(request);
	}
	
	public ResourceID getClassResourceID(String classURI)
			throws InvalidRequestException, TransientException {
		return rsmAccess.getClassResourceID(classURI);
	}	

	public ItemStates synchronousReadData (long[] server_handles, ItemErrors errors) throws SessionTimeoutException, TransientException{
		
		ItemStates states = null;
		m_log.fine("groupManager.sync_read start");
		m_log.fine("server_handles length :" + server_handles.length);
		states = groupManager.sync_read(RsmConfig.getHSDAItemDataSource(), server_handles, errors);
		m_log.fine("groupManager.sync_read end");
		return states;
	}

	public ItemErrors synchronousWriteData(ItemUpdates updates) throws SessionTimeoutException, TransientException {
		ItemErrors errors = null;
		m_log.fine("groupManager.sync_write start");
		errors = groupManager.sync_write(updates);
		m_log.fine("groupManager.sync_write end");
		return errors;
	}

	/**
	 * getBusUserName
	 * @return user name
	 */
	private String getBusUserName() {
		return MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "UIB_Bus_User", null);
	}
	
	/**
	 * getBusPassword
	 * @return password
	 */
	private String getBusPassword() {
		String password = MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "UIB_Bus_Password", null);
		password = EncodeString.decodeString(password);
		return password;
	}
	
	/**
	 * getDataSourceUserName
	 * @return user name
	 */
	private String getDataSourceUserName() {
		return MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "UIB_DataSource_User", null);
	}
	
	/**
	 * getDataSourcePassword
	 * @return password
	 */
	private String getDataSourcePassword() {
		String password = MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "UIB_DataSource_Password", null);
		password = EncodeString.decodeString(password);
		return password;
	}

	@Override
	protected void finalize() throws Throwable {
		terminate();
	}
	
	/**
	 * terminate method to destroy HSDA object
	 */
	public void terminate() {
		try {
			if (groupState!=null && groupManager!=null) {
				// set group state
				groupState.setActive(false);
				try {
					groupManager.set_state(groupState);
				} catch (DuplicateName e) {
					m_log.severe("HSDAHelper.terminate:"+e.getMessage());
				}
				groupManager.destroy();
			}
			if (session!=null) session.destroy();
			if (hsdaObj != null) hsdaObj.DestroyHSDAObject();
		} catch (Exception e) {
			m_log.severe("HSDAHelper.terminate:"+e.getMessage());
		}
		groupManager = null;
		session = null;
		hsdaObj = null;
		initialised = false;
	}
}
