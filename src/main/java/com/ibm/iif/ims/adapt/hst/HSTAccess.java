/*
 * Reads raw and processed historical samples from a TSDA server and writes insert-or-replace
 * updates back to it. Each constructor picks one transport (MQ, JMS or XMS, each with or without
 * server aggregation) and creates the tsdaObj connection and the hstSession only while tsdaObj is
 * still null. The no-argument, user-name and credentials constructors instead go through
 * createConnections, which first makes sure the static rsmAccess exists and then reads every
 * connection setting from RsmConfig. Every read or write first calls updateServerHandles so that
 * the session holds an HSTPayload per request key. It then collects those payloads' server
 * handles, sends one batch call through home, and maps the returned series back to instance and
 * property through the payloads' client handles. destroyTSDAObject releases the session and then
 * the connection; destroyGDAObject releases the shared rsmAccess.
 */
package com.ibm.iif.ims.adapt.hst;

import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFDescriptions.SimpleValue_tagV;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAIS.DuplicateName;
import com.ibm.DAIS.HDA.TimeInterval;
import com.ibm.DAIS.HDA.Value;
import com.ibm.DAIS.HDA.ValueIO.MaximumNumberOfValuesExceeded;
import com.ibm.DAIS.HDA.ValueIO.ProcessedRef;
import com.ibm.DAIS.HDA.ValueIO.ProcessedRefs;
import com.ibm.DAIS.HDA.ValueIO.TimeSeries;
import com.ibm.DAIS.HDA.ValueIO.TimeSeriesItem;
import com.ibm.DAIS.HDA.ValueIO.Update;
import com.ibm.DAIS.HDA.ValueIO.Updates;
import com.ibm.DAIS.HDA.Values;
import com.ibm.DAIS.ItemError;
import com.ibm.DAIS.ItemErrors;
import com.ibm.DAIS.Quality;
import com.ibm.DAIS.TSDAObject;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.hst.dto.ErrorHandleDto;
import com.ibm.iif.ims.adapt.hst.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationResponseDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalWriteInfoDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalWriteInfoDtoList;
import com.ibm.iif.ims.adapt.hst.dto.ResultsDto;
import com.ibm.iif.ims.adapt.hst.dto.ValueTripletDto;
import com.ibm.iif.ims.adapt.rsm.RsmAccess;
import com.ibm.util.EncodeString;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads and writes historical data through a TSDA connection.
 * 
 * @see RsmAccess
 * @see HSTAccessBase
 * 
 */
public class HSTAccess extends HSTAccessBase implements IHSTAccess {

	/** Flag for use of MessageHelper */
	private static final boolean useMessageHelper = true;

	/**
	 * Connects over MQ without server aggregation by delegating to getTSDAObject; if tsdaObj is
	 * already set, none of these arguments are used and no new session is made.
	 */
	public HSTAccess(String host, String mqChannel, String qManager,
			String serviceId, String serverPath, long maxTSDAInactiveInterval)
			throws TransientException {
		logger.fine("TSDA not using server aggregation");
		this.getTSDAObject(host, mqChannel, qManager, serviceId, serverPath,
				maxTSDAInactiveInterval);

	}

	/**
	 * Constructor for HST Access
	 * 
	 * @param host
	 *            Name of the Host
	 * @param mqChannel
	 *            MQChannel address
	 * @param qManager
	 *            Queue Manager name
	 * @param modelNamePair
	 * @param aggrDataSource
	 * @param aggrUserId
	 * @param aggrPassword
	 * @param maxTSDAInactiveInterval
	 * @throws TransientException
	 */
	public HSTAccess(String host, String mqChannel, String qManager,
			String modelNamePair, String aggrDataSource,
			String aggrUserId, String aggrPassword,
			long maxTSDAInactiveInterval) throws TransientException {
		// All aggregation arguments, including the data source credentials, go unchanged to
		// getAggregatedTSDAObject; the password is left out of its log lines.
		logger.fine("TSDA using server aggregation");
		this.getAggregatedTSDAObject(host, mqChannel, qManager, modelNamePair,
				aggrDataSource, aggrUserId, aggrPassword,
				maxTSDAInactiveInterval);

	}

	/**
	 * @param host
	 *            Name of the Host
	 * @param port
	 * @param broker
	 *            Name of the Broker
	 * @param initialContextFactory
	 * @param providerUrl
	 * @param jardir
	 * @param serviceId
	 * @param servicePath
	 * @param maxTSDAInactiveInterval
	 * @throws TransientException
	 */
	public HSTAccess(String host, long port, String broker,
			String initialContextFactory, String providerUrl, String[] jardir,
			String serviceId, String servicePath, long maxTSDAInactiveInterval)
			throws TransientException {
		// The jardir array is forwarded as given; the JMS path also passes TSDAObject's own class
		// loader to the connection factory.
		logger.fine("TSDA Using Jms transport");
		this.getJmsTSDAObject(host, port, broker, initialContextFactory,
				providerUrl, jardir, serviceId, servicePath, maxTSDAInactiveInterval);

	}

	/**
	 * Connects over JMS with server aggregation; same guard as the other transports, so a set
	 * tsdaObj makes this a no-op apart from the log line.
	 */
	public HSTAccess(String host, long port, String broker,
			String initialContextFactory, String providerUrl, String[] jardir,
			String modelNamePair, String aggrDataSource,
			String aggrUserId, String aggrPassword,
			long maxTSDAInactiveInterval) throws TransientException {
		logger.fine("TSDA Using Jms server aggregation transport");
		this.getJmsAggregatedTSDAObject(host, port, broker,
				initialContextFactory, providerUrl, jardir, modelNamePair,
				aggrDataSource, aggrUserId, aggrPassword,
				maxTSDAInactiveInterval);

	}

	/**
	 * Connects over XMS without aggregation and without a client user name: an empty string is
	 * passed in its place, matching the overload that takes clientUserName explicitly.
	 */
	public HSTAccess(String initialContext, int authType, String authParam,
			String serviceId, String servicePath,
			long maxTSDAInactiveInterval) throws TransientException {
		logger.fine("TSDA Using Xms transport");
		this.getXmsTSDAObject(initialContext, authType, authParam, serviceId,
				servicePath, maxTSDAInactiveInterval, "");

	}
	
	/**
	 * XMS with server aggregation and no client user name; the bus user name and password are not
	 * parameters here but are read from the message configuration inside
	 * getXmsAggregatedTSDAObject.
	 */
	public HSTAccess(long maxTSDAInactiveInterval, String initialContext, int authType,
			String authParam, String modelNamePair, String aggrDataSource,
			String aggrUserId, String aggrPassword)
			throws TransientException {
		logger.fine("TSDA Using Xms server aggregation transport");
		this.getXmsAggregatedTSDAObject(initialContext, authType, authParam,
				modelNamePair, aggrDataSource, aggrUserId, aggrPassword,
				maxTSDAInactiveInterval, "");

	}

	/**
	 * Same as the six-argument XMS constructor except that the caller's client user name reaches
	 * TSDAObject.getXmsTSDAObject.
	 */
	public HSTAccess(String initialContext, int authType, String authParam,
			String serviceId, String servicePath,
			long maxTSDAInactiveInterval, String clientUserName) throws TransientException {
		logger.fine("TSDA Using Xms transport");
		this.getXmsTSDAObject(initialContext, authType, authParam, serviceId,
				servicePath, maxTSDAInactiveInterval, clientUserName);

	}
	
	/**
	 * XMS aggregation with an explicit client user name, passed as the last argument to
	 * getXmsAggregatedTSDAObject.
	 */
	public HSTAccess(long maxTSDAInactiveInterval, String initialContext, int authType,
			String authParam, String modelNamePair, String aggrDataSource,
			String aggrUserId, String aggrPassword, String clientUserName)
			throws TransientException {
		logger.fine("TSDA Using Xms server aggregation transport");
		this.getXmsAggregatedTSDAObject(initialContext, authType, authParam,
				modelNamePair, aggrDataSource, aggrUserId, aggrPassword,
				maxTSDAInactiveInterval, clientUserName);

	}
		
	
	/**
	 * Default Constructor
	 * 
	 * @throws TransientException
	 */
	public HSTAccess() throws TransientException {
		logger.fine("*****trying to connect to TSDA");
		// Takes every setting from RsmConfig instead of from parameters, with an empty client user
		// name; createConnections also creates the static rsmAccess if needed.
		createConnections("");

	}
	
	public HSTAccess(String clientUserName)
			throws TransientException {
		// Uses the configured transport but forwards clientUserName, which only the XMS paths in
		// createConnections pass on to the server.
		logger.fine("*****trying to connect to TSDA");
		createConnections(clientUserName);
		
	}
	
	public HSTAccess(TSDAUserCredentials userCredentials)
			throws TransientException {
		logger.fine("*****trying to connect to TSDA");
		// A null userCredentials throws NullPointerException here, before any RSM or TSDA
		// connection is attempted.
		String clientUserName = userCredentials.getClientUserName();
		createConnections(clientUserName);
		
	}

	/** Default number of records for raw reads */
	private int defaultNoOfRecords = 200;


	/**
	 * This method will call the RsmAccess object do initialization
	 * 
	 */
	private synchronized static void initializeRsmAccess()
			throws TransientException {
		// Static and synchronized on the class, as are the public initializeRsmAccess overloads
		// and destroyGDAObject, so concurrent first calls build at most one RsmAccess. Once it
		// exists, later calls only log.
		logger.info("initializeRsmAccess - Rsm will read config");
		if (rsmAccess == null) {
			rsmAccess = new RsmAccess();
		}
	}

	/**
	 * Creates a TSDA Object using host,mq channel,queue manager,service id,
	 * service path and Maximum inactive time interval
	 * 
	 * @param host
	 *            Name of the Host
	 * @param mqChannel
	 *            MQChannel address
	 * @param qManager
	 *            Queue Manager name
	 * @param serviceId
	 * @param servicePath
	 * @param maxTSDAInactiveInterval
	 * @throws TransientException
	 */
	private synchronized void getTSDAObject(String host, String mqChannel,
			String qManager, String serviceId, String servicePath,
			long maxTSDAInactiveInterval) throws TransientException {
		// The null check makes this idempotent: once tsdaObj is set, later calls ignore their
		// arguments and keep the existing connection and session.
		if (tsdaObj == null) {
			logger.fine("getTSDAObject " + "Host:" + host + " MqChannel: "
					+ mqChannel + ", QManager: " + qManager + ", serviceId: "
					+ serviceId);
			// TSDAObject.getTSDAObject signals failure by returning null, which is turned into a
			// TransientException below so the constructor fails instead of leaving tsdaObj null.
			tsdaObj = TSDAObject.getTSDAObject(host, mqChannel, qManager,
					serviceId, servicePath);
			if (tsdaObj == null) {
				logger.severe("failed to obtain TSDA object "
						+ "createGDAObject " + "Host:" + host + " MqChannel: "
						+ mqChannel + ", QManager: " + qManager
						+ ", ServiceId:" + serviceId);
				throw new TransientException("failed to get TSDA connection");
			}
			// The session is created only after a connection was obtained, with
			// maxTSDAInactiveInterval; the read and write methods look payloads up in it by
			// request key.
			hstSession = new HSTSession(maxTSDAInactiveInterval);
		}
	}

	/**
	 * Creates a TSDA Object using host, mq channel, queue manager, modelNamePair, Max Inactive Interval
	 * for server aggregation.
	 * 
	 * @param host
	 * @param mqChannel
	 * @param qManager
	 * @param modelNamePair required for aggregating
	 * @param aggrDataSource
	 * @param aggrUserId
	 * @param aggrPassword
	 * @param maxTSDAInactiveInterval
	 * @throws TransientException
	 */
	private synchronized void getAggregatedTSDAObject(String host,
			String mqChannel, String qManager, String modelNamePair,
			String aggrDataSource, String aggrUserId, String aggrPassword,
			long maxTSDAInactiveInterval) throws TransientException {
		// Same guard and failure handling as getTSDAObject; the difference is the model name pair,
		// data source and data source credentials sent for server-side aggregation.
		if (tsdaObj == null) {
			logger.fine("createGDAObject " + "Host:" + host + " MqChannel: "
					+ mqChannel + ", QManager: " + qManager
					+ ", modelNamePair: " + modelNamePair + ", data source: "
					+ aggrDataSource + ", username " + aggrUserId);
			// aggrPassword is passed to the server call, but only the user name appears in the
			// fine and severe log messages.
			tsdaObj = TSDAObject.getAggregatedTSDAObject(host, mqChannel,
					qManager, modelNamePair, aggrDataSource,
					aggrUserId, aggrPassword);
			if (tsdaObj == null) {
				logger.severe("failed to obtain TSDA object "
						+ "createGDAObject " + "Host:" + host + " MqChannel: "
						+ mqChannel + ", QManager: " + qManager
						+ ", modelNamePair: " + modelNamePair
						+ ", data source: " + aggrDataSource + ", username "
						+ aggrUserId);
				throw new TransientException("failed to get TSDA connection ");
			}
			hstSession = new HSTSession(maxTSDAInactiveInterval);
		}
	}

	/**
	 * Creates a TSDA Object using the Xms transport.
	 * 
	 * @param initialContext
	 * @param authType
	 * @param authParam
	 * @param serviceId
	 * @param servicePath
	 * @param maxTSDAInactiveInterval
	 * @param clientUserName 
	 * @throws TransientException
	 */
	private synchronized void getXmsTSDAObject(String initialContext, int authType, String authParam,
			String serviceId, String servicePath,
			long maxTSDAInactiveInterval, String clientUserName) throws TransientException {
		// Guarded like the other transports; nothing is read from the message configuration when
		// tsdaObj already exists.
		if (tsdaObj == null) {
			logger.fine("getTSDAObject " + "initialContextFactory: "
					+ initialContext + ", serviceId: " + serviceId
					+ ", servicePath: " + servicePath);
			// The bus user name and decoded bus password are fetched from the message
			// configuration on each connection attempt, not cached, and are never logged.
			tsdaObj = TSDAObject.getXmsTSDAObject(initialContext, authType, authParam,
					serviceId, servicePath, getBusUserName(),
					getBusPassword(), clientUserName);
			if (tsdaObj == null) {
				logger.severe("failed to obtain TSDA object "
						+ "createGDAObject " + "initialContext: "
						+ initialContext + ", serviceId: " + serviceId
						+ ", servicePath: " + servicePath);
				throw new TransientException("failed to get TSDA connection");
			}
			// Reached only when the XMS call returned a non-null object.
			hstSession = new HSTSession(maxTSDAInactiveInterval);
		}
	}

	/**
	 * Creates a TSDA Object using the Xms transport with server aggregation.
	 * 
	 * @param initialContext
	 * @param authType
	 * @param authParam
	 * @param modelNamePair required for aggregating
	 * @param aggrDataSource
	 * @param aggrUserId
	 * @param aggrPassword
	 * @param maxTSDAInactiveInterval
	 * @param clientUserName
	 * @throws TransientException
	 */
	private synchronized void getXmsAggregatedTSDAObject(String initialContext, int authType, String authParam,
			String modelNamePair, String aggrDataSource,
			String aggrUserId, String aggrPassword,
			long maxTSDAInactiveInterval, String clientUserName) throws TransientException {
		// XMS aggregation sends two credential pairs: the data source user and password from the
		// arguments, and the bus user and password from the message configuration.
		if (tsdaObj == null) {
			logger.fine("createGDAObject " + "initialContext: "
					+ initialContext + ", modelNamePair: " + modelNamePair
					+ ", data source: " + aggrDataSource + ", username "
					+ aggrUserId);
			tsdaObj = TSDAObject.getXmsAggregatedTSDAObject(initialContext, authType,
					authParam, modelNamePair, aggrDataSource, aggrUserId,
					aggrPassword, getBusUserName(),
					getBusPassword(), clientUserName);
			if (tsdaObj == null) {
				logger.severe("failed to obtain TSDA object "
						+ "createGDAObject " + "initialContext: "
						+ initialContext + ", modelNamePair: " + modelNamePair
						+ ", data source: " + aggrDataSource + ", username "
						+ aggrUserId);
				// The message differs from the non-aggregated path only by a trailing space; the
				// log line before it identifies which path failed.
				throw new TransientException("failed to get TSDA connection ");
			}
			hstSession = new HSTSession(maxTSDAInactiveInterval);
		}
	}

	/**
	 * Creates a TSDA Object using host,port,broker,initial Context
	 * Factory,Provider URL,JARDIR,service Id,service Path
	 * 
	 * @param host
	 *            Name of the Host
	 * @param port
	 * @param broker
	 *            Name of the Broker
	 * @param initialContextFactory
	 * @param providerUrl
	 * @param jardir
	 * @param serviceId
	 * @param servicePath
	 * @param maxTSDAInactiveInterval
	 * @throws TransientException
	 */
	private synchronized void getJmsTSDAObject(String host, long port,
			String broker, String initialContextFactory, String providerUrl,
			String[] jardir, String serviceId, String servicePath,
			long maxTSDAInactiveInterval) throws TransientException {
		// Guarded by tsdaObj like every other connect method, so repeated calls keep the first JMS
		// connection.
		if (tsdaObj == null) {
			logger.fine("getTSDAObject " + "Host:" + host + " port: " + port
					+ ", broker: " + broker + " initialContextFactory: "
					+ initialContextFactory + ", providerUrl: " + providerUrl
					+ " jardir: " + jardir + ", serviceId: " + serviceId
					+ ", servicePath: " + servicePath);
			// Besides the JMS settings, TSDAObject's class loader is passed along; jardir goes
			// into the log through its default toString, not as a list of directories.
			tsdaObj = TSDAObject.getJmsTSDAObject(host, port, broker,
					initialContextFactory, providerUrl, jardir, serviceId,
					servicePath, TSDAObject.class.getClassLoader());
			if (tsdaObj == null) {
				logger.severe("failed to obtain TSDA object "
						+ "createGDAObject " + "Host:" + host + " port: " + port
						+ ", broker: " + broker + " initialContextFactory: "
						+ initialContextFactory + ", providerUrl: "
						+ providerUrl + " jardir: " + jardir + ", serviceId: "
						+ serviceId + ", servicePath: " + servicePath);
				throw new TransientException("failed to get TSDA connection");
			}
			hstSession = new HSTSession(maxTSDAInactiveInterval);
		}
	}

	/**
	 * Gets the TSDA Object for JMS Server aggregation
	 * 
	 * @param host
	 * @param port
	 * @param broker
	 * @param initialContextFactory
	 * @param providerUrl
	 * @param jardir
	 * @param modelNamePair
	 * @param aggrDataSource
	 * @param aggrUserId
	 * @param aggrPassword
	 * @param maxTSDAInactiveInterval
	 * @throws TransientException
	 */
	private synchronized void getJmsAggregatedTSDAObject(String host,
			long port, String broker, String initialContextFactory,
			String providerUrl, String[] jardir, String modelNamePair,
			String aggrDataSource, String aggrUserId,
			String aggrPassword, long maxTSDAInactiveInterval) throws TransientException {
		if (tsdaObj == null) {
			logger.fine("createGDAObject " + "Host:" + host + " port: " + port
					+ ", broker: " + broker + ", initialContextFactory: "
					+ initialContextFactory + ", providerUrl: " + providerUrl
					+ ", jardir: " + jardir + ", modelNamePair: "
					+ modelNamePair + ", data source: " + aggrDataSource
					+ ", username " + aggrUserId);
			// Same JMS arguments as getJmsTSDAObject, with the service id and path replaced by the
			// aggregation model name pair and data source credentials.
			tsdaObj = TSDAObject.getJmsAggregatedTSDAObject(host, port, broker,
					initialContextFactory, providerUrl, jardir, modelNamePair,
					aggrDataSource, aggrUserId, aggrPassword,
					TSDAObject.class.getClassLoader());
			if (tsdaObj == null) {
				logger.severe("failed to obtain TSDA object "
						+ "createGDAObject " + "Host:" + host + ", port: "
						+ port + ", broker: " + broker
						+ " initialContextFactory: " + initialContextFactory
						+ ", providerUrl: " + providerUrl + ", jardir: "
						+ jardir + ", modelNamePair: " + modelNamePair
						+ ", data source: " + aggrDataSource + ", username "
						+ aggrUserId);
				throw new TransientException("failed to get TSDA connection ");
			}
			// A new session is created only with a new connection, so the session and tsdaObj are
			// set together.
			hstSession = new HSTSession(maxTSDAInactiveInterval);
		}
	}

	/**
	 * Initializing the GDA connection.
	 * 
	 * @param host
	 * @param mqChannel
	 * @param qManager
	 * @param serverID
	 * @param serverPath
	 * @param noOfConnection
	 * @param timeout
	 * @param maxGdaInstancesToFetch
	 * @param maxGDAInactiveInterval
	 * @throws TransientException
	 */
	public static synchronized void initializeRsmAccess(String host, String mqChannel,
			String qManager, String serverID, String serverPath,
			int noOfConnection, int timeout, int maxGdaInstancesToFetch,
			long maxGDAInactiveInterval)
			throws TransientException {
		// Only the first call's parameters take effect; later calls are no-ops while rsmAccess is
		// set, until destroyGDAObject clears it.
		if (rsmAccess == null) {
			rsmAccess = new RsmAccess(host, mqChannel, qManager,
					serverID, serverPath, noOfConnection, timeout,
					maxGdaInstancesToFetch, maxGDAInactiveInterval);
		}
	}

	/**
	 * Initializing the GDA connection.
	 * 
	 * @param host
	 * @param port
	 * @param broker
	 * @param initialContextFactory
	 * @param providerUrl
	 * @param jardir
	 * @param serverID
	 * @param serverPath
	 * @param noOfConnection
	 * @param timeout
	 * @param maxGdaInstancesToFetch
	 * @param maxGDAInactiveInterval
	 * @throws TransientException
	 */
	public static synchronized void initializeRsmAccess(String host, long port,
			String broker, String initialContextFactory, String providerUrl,
			String[] jardir, String serverID, String serverPath,
			int noOfConnection, int timeout, int maxGdaInstancesToFetch,
			long maxGDAInactiveInterval)
			throws TransientException {
		// JMS variant of the RSM initialisation with the same first-call-wins rule and the same
		// class-level lock.
		if (rsmAccess == null) {
			rsmAccess = new RsmAccess(host, port, broker,
					initialContextFactory, providerUrl, jardir, serverID,
					serverPath, noOfConnection, timeout, maxGdaInstancesToFetch,
					maxGDAInactiveInterval);
		}
	}

	/**
	 * Initializes RSM access and creates the TSDA connection object for the
	 * configured transport
	 * 
	 * @param clientUserName 
	 * @throws TransientException
	 */
	public synchronized void createConnections(String clientUserName) throws TransientException {
		// The shared RsmAccess is made first, so it exists even if the TSDA step below throws.
		this.initializeRsmAccess();
		// Transport precedence is JMS, then XMS, then MQ: if RsmConfig reports both JMS and XMS,
		// JMS is used. Within each transport the aggregation flag picks the variant, giving six
		// possible paths.
		if (RsmConfig.isUsingJms()) {
			if (RsmConfig.isTsdaUsingAggregate()) {
				logger.fine("TSDA using server aggregation");
				// The aggregated paths take data source credentials from the message configuration
				// through getDataSourceUserName and getDataSourcePassword, not from RsmConfig.
				this.getJmsAggregatedTSDAObject(RsmConfig.getTsdaHost(),
						RsmConfig.getJmsPort(), RsmConfig.getBroker(),
						RsmConfig.getInitialContextFactory(),
						RsmConfig.getJndiProviderURL(), RsmConfig.getJardir(),
						RsmConfig.getTsdaModelNamePair(), RsmConfig.getTsdaDataSource(),
						this.getDataSourceUserName(), this.getDataSourcePassword(),
						RsmConfig.getMaxTSDAInactiveInterval());
			} else {
				logger.fine("TSDA not using server aggregation");
				this.getJmsTSDAObject(RsmConfig.getTsdaHost(),
						RsmConfig.getJmsPort(), RsmConfig.getBroker(),
						RsmConfig.getInitialContextFactory(),
						RsmConfig.getJndiProviderURL(), RsmConfig.getJardir(),
						RsmConfig.getTsdaServerId(), RsmConfig.getTsdaServerPath(),
						RsmConfig.getMaxTSDAInactiveInterval());
			}
			logger.fine("TSDA conection Object obtained");
		} else if (RsmConfig.isUsingXms()) {
			if (RsmConfig.isTsdaUsingAggregate()) {
				logger.fine("TSDA using server aggregation");
				// clientUserName is forwarded only on the two XMS paths; the JMS and MQ paths
				// ignore it.
				this.getXmsAggregatedTSDAObject(RsmConfig.getInitialContext(),  RsmConfig.getAuthType(), RsmConfig.getAuthParam(), 
						RsmConfig.getTsdaModelNamePair(), RsmConfig.getTsdaDataSource(), this.getDataSourceUserName(), this.getDataSourcePassword(), 
						RsmConfig.getMaxTSDAInactiveInterval(), clientUserName);
			} else {
				logger.fine("TSDA not using server aggregation");
				this.getXmsTSDAObject(RsmConfig.getInitialContext(), RsmConfig.getAuthType(), RsmConfig.getAuthParam(), 
						RsmConfig.getTsdaServerId(), RsmConfig.getTsdaServerPath(), RsmConfig.getMaxTSDAInactiveInterval(), 
						clientUserName);
			}
			logger.fine("TSDA conection Object obtained");
		} else {
			// Neither JMS nor XMS is configured, so MQ channel and queue manager settings are
			// used.
			if (RsmConfig.isTsdaUsingAggregate()) {
				logger.fine("TSDA using MQ server aggregation");
				this.getAggregatedTSDAObject(RsmConfig.getTsdaHost(),
						RsmConfig.getTsdaMqChannel(), RsmConfig.getTsdaQManager(),
						RsmConfig.getTsdaModelNamePair(), RsmConfig.getTsdaDataSource(),
						this.getDataSourceUserName(), this.getDataSourcePassword(),
						RsmConfig.getMaxTSDAInactiveInterval());
			} else {
				logger.fine("TSDA MQ, not using server aggregation");
				this.getTSDAObject(RsmConfig.getTsdaHost(),
						RsmConfig.getTsdaMqChannel(), RsmConfig.getTsdaQManager(),
						RsmConfig.getTsdaServerId(), RsmConfig.getTsdaServerPath(),						
						RsmConfig.getMaxTSDAInactiveInterval());
			}
			logger.fine("TSDA conection Object obtained");
		}
	}

	/**
	 * Destroys the GDA Object
	 */
	public static synchronized void destroyGDAObject() {
		logger.info("destroyGDAObject");
		// rsmAccess is set to null even when it already was, so the next initializeRsmAccess call
		// builds a fresh one.
		if (rsmAccess != null) {
			rsmAccess.destroyGDAObject();
		}
		rsmAccess = null;
	}

	/**
	 * Destroys the TSDA Object
	 */
	public synchronized void destroyTSDAObject() {
		logger.info("destroyTSDAObject");
		// Two separate try blocks make the session teardown run first and a failure there not stop
		// the connection teardown. A field is set to null only if its destroy call returns
		// normally.
		try {
			if (session != null) {
				session.destroy();
				session = null;
			}
		} catch (Exception e) {
			logger.severe("Uncaught Exception :" + e.getMessage());
		}
		try {
			if (tsdaObj != null) {
				// After tsdaObj is cleared, the next get*TSDAObject call on this object can
				// connect again, because they all test tsdaObj for null.
				tsdaObj.DestroyTSDAObject();
				tsdaObj = null;
			} 
		} catch (Exception e) {
			logger.severe("Uncaught Exception :" + e.getMessage());
		}

	}

	/**
	 * @param request
	 * @param startTime
	 * @param endTime
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 */
	@Override
	public HistoricalInformationResponseDto getHistoricalInformation_Raw(
			HistoricalInformationRequestDtoList request, Calendar startTime,
			Calendar endTime) throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded {
		// Defaults bounds to true and then, in the overload below, the page size to
		// defaultNoOfRecords, which is 200.
		return this.getHistoricalInformation_Raw(request, startTime, endTime, true);

	}

	/**
	 * @param request
	 * @param startTime
	 * @param endTime
	 * @param bounds
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 */
	@Override
	public HistoricalInformationResponseDto getHistoricalInformation_Raw(
			HistoricalInformationRequestDtoList request, Calendar startTime,
			Calendar endTime, boolean bounds)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded {
		logger.info("getHistoricalInformation_RAW");
		HistoricalInformationResponseDto response = null;
		try {
			// The three declared exceptions are rethrown after logging. A NullPointerException or
			// any other exception, including a TransientException from readSamples_Raw, becomes an
			// InvalidRequestException carrying the original message.
			response = this.readSamples_Raw(request, defaultNoOfRecords,
					startTime, endTime, bounds);
		} catch (MaximumNumberOfValuesExceeded e) {
			logger.severe("MaximumNumberOfValuesExceeded Exception:"
					+ e.getMessage());
			throw e;
		} catch (InvalidRequestException e) {
			logger.severe("InvalidRequest Exception:" + e.getMessage());
			throw e;
		} catch (DuplicateName e) {
			logger.severe("DuplicateName exception:" + e.getMessage());
			throw e;
		} catch (NullPointerException e) {
			logger.severe("Uncaught exception:" + e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			logger.severe("Uncaught exception:" + e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
		logger.info("getHistoricalInformation_RAW done");
		return response;
	}

	/**
	 * @param request
	 * @param recordSize
	 * @param startTime
	 * @param endTime
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 */
	@Override
	public HistoricalInformationResponseDto getHistoricalInformation_Raw(
			HistoricalInformationRequestDtoList request, int recordSize,
			Calendar startTime, Calendar endTime)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded {
		// Same as the defaulted overload, but with a caller-chosen page size; bounds is still
		// true.
		return this.getHistoricalInformation_Raw(request, recordSize, startTime, endTime, true);

	}

	/**
	 * @param request
	 * @param recordSize
	 * @param startTime
	 * @param endTime
	 * @param bounds
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 */
	@Override
	public HistoricalInformationResponseDto getHistoricalInformation_Raw(
			HistoricalInformationRequestDtoList request, int recordSize,
			Calendar startTime, Calendar endTime, boolean bounds)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded {
		logger.info("getHistoricalInformation_RAW");
		HistoricalInformationResponseDto response = null;
		try {
			// recordSize is checked against RsmConfig's maximum inside readSamples_Raw, so an
			// oversized request surfaces here as MaximumNumberOfValuesExceeded, not
			// InvalidRequestException.
			response = this.readSamples_Raw(request, recordSize, startTime,
					endTime, bounds);
		} catch (MaximumNumberOfValuesExceeded e) {
			logger.severe("MaximumNumberOfValuesExceeded Exception:"
					+ e.getMessage());
			throw e;
		} catch (InvalidRequestException e) {
			logger.severe("InvalidRequest Exception:" + e.getMessage());
			throw e;
		} catch (DuplicateName e) {
			logger.severe("DuplicateName exception:" + e.getMessage());
			throw e;
		} catch (NullPointerException e) {
			logger.severe("Uncaught exception:" + e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (Exception e) {
			logger.severe("Uncaught exception:" + e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
		logger.info("getHistoricalInformation_RAW done");
		return response;
	}

	/**
	 * @param request
	 * @param interval
	 * @param startTime
	 * @param endTime
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 */
	@Override
	public HistoricalInformationResponseDto getHistoricalInformation_Processed(
			HistoricalInformationRequestDtoList request, long interval,
			Calendar startTime, Calendar endTime)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded {
		logger.info("getHistoricalInformation_Processed");
		HistoricalInformationResponseDto response = null;
		try {
			// interval is in seconds; an interval of zero makes the record estimate divide by
			// zero, and the resulting ArithmeticException is rethrown below as
			// InvalidRequestException.
			response = this.readSamples_Processed(request, startTime, endTime,
					interval);
		} catch (MaximumNumberOfValuesExceeded e) {
			logger.severe("MaximumNumberOfValuesExceeded Exception:"
					+ e.getMessage());
			throw e;
		} catch (InvalidRequestException e) {
			logger.severe("InvalidRequest Exception:" + e.getMessage());
			throw e;
		} catch (DuplicateName e) {
			logger.severe("DuplicateName exception:" + e.getMessage());
			throw e;
		} catch (NullPointerException e) {
			logger.severe("Uncaught exception:" + e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (Exception e) {
			logger.severe("Uncaught exception:" + e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		}
		logger.info("getHistoricalInformation_Processed done");
		return response;
	}

	/**
	 * This method converts the write requests into Updates and writes them
	 * 
	 * @param request
	 * @param writeRequest
	 * @throws TransientException
	 */
	public ErrorHandleDtoList callSyncInsertReplaceHistoricalData(
			HistoricalInformationRequestDtoList request,
			HistoricalWriteInfoDtoList writeRequest)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded,
			TransientException {
		logger.info("sync_insert_replace");
		logger.info("Updates the server handles and creates a HSTPayLoad in the session");
		// Must run before the loop: each request key needs a payload in hstSession, otherwise
		// getServerHandle below throws NullPointerException on a null payload.
		this.updateServerHandles(request);
		Updates itemValues = new Updates();
		int size = request.size();
		// request and writeRequest are paired by position, so the i-th write value goes to the
		// item of the i-th request key; both lists must be in the same order.
		for (int i = 0; i < size; i++) {
			HistoricalInformationRequestDto requestDto = request
					.getHistoricalInformationRequestDto(i);
			HistoricalWriteInfoDto dto = writeRequest
					.getHistoricalWriteInfoDto(i);
			HSTPayload hstPayload = hstSession.getHSTPayload(requestDto
					.getKey());
			Update data = getUpdateValue(hstPayload.getServerHandle(), dto);
			itemValues.add(data);
		}
		// One batch call covers every item; the result holds either only the failed items or one
		// success entry per update.
		return sync_insert_replace(itemValues);
	}

	/**
	 * @param serverHandle
	 * @param infoDto
	 * @throws InvalidRequestException
	 * @throws TransientException
	 */
	protected Update getUpdateValue(long serverHandle,
			HistoricalWriteInfoDto infoDto) throws InvalidRequestException,
			TransientException {
		// Builds one Update from the write DTO: quality, a simple value whose tag carries the
		// instance URI, that URI's class resource ID, the value as a Double, and the timestamp.
		Update update = new Update();
		Value itemValue = new Value();
		Quality quality = new Quality();
		quality.setOpc_quality(infoDto.getOpcQuality());
		itemValue.setQuality(quality);
		SimpleValue simpleValue = new SimpleValue();
		simpleValue.setType(infoDto.getType());
		SimpleValue_tagV tag = new SimpleValue_tagV();
		tag.setUri_value(infoDto.getInstanceURI());

		// A new RsmAccess is built on each call, not the shared static rsmAccess, to look up the
		// class resource ID for the instance URI.
		RsmAccess rsmAccess = new RsmAccess();
		ResourceID id = rsmAccess.getClassResourceID(infoDto.getInstanceURI());

		tag.setResource_value(id);

		tag.setDouble_value(new Double(infoDto.getValue()));
		simpleValue.setV(tag);
		itemValue.setSimple_value(simpleValue);
		itemValue.setTime_stamp(infoDto.getOpcTimeStamp().getTime());
		update.setItem_value(itemValue);

		// The server handle links the update to the TSDA item, and sync_insert_replace later uses
		// it to match errors back to URIs.
		update.setServer_handle(serverHandle);
		System.out.println("Server handle for the uri is " + serverHandle);
		return update;
	}

	/**
	 * @param updateValues
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 * @throws TransientException
	 */
	private ErrorHandleDtoList sync_insert_replace(Updates updateValues)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded, TransientException {

		System.out.println("sync_insert_replace(Updates updateValues)");
		// If the server reports any errors, the returned list holds only error entries; successful
		// updates in that batch get no entry. With three updates and one error, the list holds one
		// entry with success false.
		ItemErrors errors = home.sync_insert_replace(updateValues);
		ErrorHandleDtoList dtoList = new ErrorHandleDtoList();

		if(errors.size() > 0 ){
			for (int i = 0; i < errors.size(); i++) {
				ItemError error = errors.get(i);
				ErrorHandleDto dto = new ErrorHandleDto();
				// Every update is scanned for each error; if several updates share the error's
				// server handle, the last match's URI wins, and with no match the URI stays unset.
				for(int j =0; j < updateValues.size(); j++){
					if(updateValues.get(j).getServer_handle() == error.getServer_handle()){
						dto.setInstanceURI(updateValues.get(j).getItem_value().getSimple_value().getV().getUri_value());
						System.out.println(error.getServer_handle());
						System.out.println(dto.getInstanceURI());
					}
				}	
				dto.setErrString(error.getReason());
				System.out.println(error.getReason());
				dto.setSuccess(false);
				dto.setErrCode(error.getErr());
				System.out.println(error.getErr());
				dtoList.addErrorHandleDto(dto);
			}
			return dtoList;
		}
		// Reached only when no errors came back: one success entry per update, in the same order
		// as updateValues.
		for(int j =0; j < updateValues.size(); j++){	
			ErrorHandleDto dto = new ErrorHandleDto();
			dto.setInstanceURI(updateValues.get(j).getItem_value().getSimple_value().getV().getUri_value());
			dto.setSuccess(true);
			dtoList.addErrorHandleDto(dto);
		}
		return dtoList;		
	}

	/**
	 * @param request
	 * @param recordSize
	 * @param startTime
	 * @param endTime
	 * @param bounds
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 * @throws TransientException
	 */
	private HistoricalInformationResponseDto readSamples_Raw(
			HistoricalInformationRequestDtoList request, int recordSize,
			Calendar startTime, Calendar endTime, boolean bounds)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded,
			TransientException {
		logger.info("readSamples_Raw");
		// The page-size limit is checked before any server work; equal values pass. With a maximum
		// of 1000, a recordSize of 1200 throws at once.
		long maxTSDAAllowedRecords = RsmConfig.getMaxTSDAAllowedRecords();

		if (maxTSDAAllowedRecords < recordSize) {
			throw new MaximumNumberOfValuesExceeded("Max Record Exceeded:"
					+ maxTSDAAllowedRecords);
		}
		HistoricalInformationResponseDto response = new HistoricalInformationResponseDto();
		
		logger.info("Updates the server handles and creates a HSTPayload in the session");
		this.updateServerHandles(request);

		
		int size = request.size();
		// serverHandles follows request order, while activePayloads is keyed by client handle so
		// the returned series, whose order may differ, can be mapped back.
		long[] serverHandles = new long[size];
		HashMap activePayloads = new HashMap();	

		for (int i = 0; i < size; i++) {
			HistoricalInformationRequestDto requestDto = request
					.getHistoricalInformationRequestDto(i);
			HSTPayload hstPayload = hstSession.getHSTPayload(requestDto
					.getKey());
			// Each payload is locked while its last-access time is stamped and its handles are
			// read, so these steps don't interleave with other code that locks the same payload.
			synchronized (hstPayload) {
				hstPayload.setLastAccessedTime((new Date()).getTime());
				serverHandles[i] = hstPayload.getServerHandle();				
				activePayloads.put(hstPayload.getClientHandle(), hstPayload);

			}


		}

		ItemErrors errors = new ItemErrors();
		TimeInterval timeInterval = new TimeInterval();
		timeInterval.setStart(startTime);
		timeInterval.setEnd(endTime);
		logger.info("Sends the read request to TSDA for Raw Data");

		// recordSize caps the values per series and bounds is passed through unchanged; errors is
		// handed to the server call but is not read afterwards.
		TimeSeries ts =  home.sync_read_raw(
				timeInterval, recordSize, bounds, serverHandles, errors);

		// Results follow the order of the returned time series, not the order of the request.
		ResultsDto[] resultsDtos = new ResultsDto[ts.size()];
		logger.info("Updates the Response");
		for (int i = 0; i < ts.size(); i++) {
			resultsDtos[i] = new ResultsDto();
			TimeSeriesItem t = ts.get(i);
			long clientHandle = t.getClient_handle();
			HSTPayload hstPayload= (HSTPayload)activePayloads.get(clientHandle);
			
			// A series whose client handle matches no payload of this request still gets a result,
			// but without instance or property.
			if(hstPayload != null){
				resultsDtos[i].setInstance(hstPayload.getInstance());	
				resultsDtos[i].setProperty(hstPayload.getProperty());	
			}
			Values ivs = t.getItem_values();
			ValueTripletDto[] valueTripletDtos = getValueTripletDto(ivs);
			resultsDtos[i].setValue(valueTripletDtos);
			resultsDtos[i].setMoreFollows(false);
			// moreFollows can only become true when the page is full: with recordSize 200 and 150
			// values returned, the series is treated as complete.
			if(ivs.size() == recordSize ){
				Calendar lastDatatime = Calendar.getInstance();
				lastDatatime.setTime(ivs.get(recordSize -1).getTime_stamp());

				int comparisonResult = compareTo(startTime, endTime);

				// a full page whose last sample has not reached endTime may have more data
				if(comparisonResult< 0 && compareTo(lastDatatime, endTime) <0 ||
						comparisonResult >0 && compareTo(lastDatatime, endTime) >0 ){
					logger.info("More records to come");
					resultsDtos[i].setMoreFollows(true);
				}
			}
		}

		response.setResults(resultsDtos);
		activePayloads.clear();
		logger.info("readSamples_Raw Done");
		return response;

	}

	
	
	/**
	 * @param request
	 * @param startTime
	 * @param endTime
	 * @param interval
	 * @return
	 * @throws InvalidRequestException
	 * @throws DuplicateName
	 * @throws MaximumNumberOfValuesExceeded
	 * @throws Exception 
	 */
	private HistoricalInformationResponseDto readSamples_Processed(
			HistoricalInformationRequestDtoList request, Calendar startTime,
			Calendar endTime, long interval)
			throws InvalidRequestException, DuplicateName,
			MaximumNumberOfValuesExceeded, Exception {
		logger.info("readSamples _ Processed");
		HistoricalInformationResponseDto response = new HistoricalInformationResponseDto();

		logger.info("Updates the server handles and creates a HSTPayload in the session");
		// Unlike the raw read, the size limit here is checked only after server handles are
		// updated and payloads stamped, because it depends on the time span.
		this.updateServerHandles(request);
		
		int size = request.size();
		long[] serverHandles = new long[size];
		HashMap activePayloads = new HashMap();	
		ProcessedRefs pRefs = new ProcessedRefs();

		for (int i = 0; i < size; i++) {
			HistoricalInformationRequestDto requestDto = request
					.getHistoricalInformationRequestDto(i);
			HSTPayload hstPayload = hstSession.getHSTPayload(requestDto
					.getKey());
			synchronized (hstPayload) {
				hstPayload.setLastAccessedTime((new Date()).getTime());
				serverHandles[i] = hstPayload.getServerHandle();
				activePayloads.put(hstPayload.getClientHandle(), hstPayload);

				// One ProcessedRef is added per aggregate ID of each item: two items with three
				// aggregate IDs each give six refs. An item with an empty array adds none, and a
				// null array throws NullPointerException.
				long[] aggregateID = requestDto.getAggregateIDs();
				for (int j = 0; j < aggregateID.length; j++) {
					ProcessedRef ref = new ProcessedRef();
					ref.setAggregate_id(aggregateID[j]);
					ref.setServer_handle(serverHandles[i]);
					pRefs.add(ref);
				}
			}
			
		}

		ItemErrors errors = new ItemErrors();
		TimeInterval timeInterval = new TimeInterval();
		timeInterval.setStart(startTime);
		timeInterval.setEnd(endTime);


		long maxTSDAAllowedRecords = RsmConfig.getMaxTSDAAllowedRecords();

		// interval is in seconds
		long recordSize = Math.abs(timeInterval.getStart()
				.getTimeInMillis()- timeInterval.getEnd().getTimeInMillis())
				/(interval * 1000) ;

		if (maxTSDAAllowedRecords < recordSize) {
			throw new MaximumNumberOfValuesExceeded("Max Record Exceeded:"
					+ maxTSDAAllowedRecords);
		}
		
		logger.info("Sends the read request to TSDA for Process Data");
		// The processed read sends the ProcessedRefs, not the raw server handle array, so each
		// series comes back tagged with its aggregate ID.
		TimeSeries ts =  home.sync_read_processed(
				timeInterval, interval, pRefs,
				errors);

		ResultsDto[] resultsDtos = new ResultsDto[ts.size()];
		logger.info("Updates the Response");
		for (int i = 0; i < ts.size(); i++) {
			resultsDtos[i] = new ResultsDto();
			TimeSeriesItem t = ts.get(i);
			// The aggregate ID is copied so the caller can tell apart the several series returned
			// for one item.
			resultsDtos[i].setAggregateID(t.getAggregate_id());
			long clientHandle = t.getClient_handle();
			HSTPayload hstPayload= (HSTPayload)activePayloads.get(clientHandle);
			if(hstPayload != null){
				resultsDtos[i].setInstance(hstPayload.getInstance());	
				resultsDtos[i].setProperty(hstPayload.getProperty());	
			}
			Values ivs = t.getItem_values();
			ValueTripletDto[] valueTripletDtos = getValueTripletDto(ivs);
			resultsDtos[i].setValue(valueTripletDtos);
			// Processed reads never report more data, because no page-size check is made for them.
			resultsDtos[i].setMoreFollows(false);		
		}

		response.setResults(resultsDtos);
		activePayloads.clear();
		logger.info("readSamples_Processed Done");
		return response;
	}

	
	
	/**
	 * Reads the bus user name from the message configuration.
	 */
	private String getBusUserName() {
		// The bus user name is read from the modelMgmt message configuration under a fixed key; it
		// is used only for the XMS connections.
		return MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt,
				"UIB_Bus_User", null);
	}

	/**
	 * Reads the encoded bus password from the message configuration and
	 * decodes it.
	 * 
	 * @return
	 */
	private String getBusPassword() {
		String password = MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt,
				"UIB_Bus_Password", null);
		// The stored value is decoded with EncodeString before use, and neither the stored nor the
		// decoded form is logged in this class.
		password = EncodeString.decodeString(password);
		return password;
	}



	/**
	 * Reads the data source user name from the message configuration.
	 */
	private String getDataSourceUserName() {
		// Supplies the data source user for the aggregated paths in createConnections; the
		// aggregation constructors take theirs as arguments instead.
		return MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt,
				"UIB_DataSource_User", null);		
	}

	/**
	 * Reads the encoded data source password from the message configuration
	 * and decodes it.
	 * 
	 * @return
	 */
	private String getDataSourcePassword() {
		String password = MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt,
				"UIB_DataSource_Password", null);	

		// Decoded the same way as the bus password; the result goes to the aggregated TSDA
		// connection calls only.
		password = EncodeString.decodeString(password);
		return password;
	}


}
