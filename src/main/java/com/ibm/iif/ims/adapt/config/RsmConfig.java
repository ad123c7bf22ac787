/*
 * Loads one process-wide configuration for the adapter from an XML document and exposes each
 * setting through static getters. The XML comes either from a config worker looked up by the name
 * "Rsm" or from a named file. Every getter goes through getInstance, which loads the worker-based
 * config on first use unless initialise has already been called. readConfigString walks the
 * children of the first Configuration element and hands each to a reader for GDA, HSDA or TSDA
 * server and API settings, transport, metadata or context parameters, which overwrite and validate
 * the defaults held in instance fields. Element order matters, because the server readers consult
 * the transport flags that Transport sets.
 */
package com.ibm.iif.ims.adapt.config;

import com.ibm.config.BaseConfig;
import com.ibm.config.IConfigManager;
import com.ibm.config.WorkerFinder;
import com.ibm.xmlutil.XmlUtilities;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds one parsed configuration per instance, and callers only see the instance held in
 * s_instance. The attribute helpers such as getNamedAttribute, getNodeAttributesAsKeyValue and
 * ignoreNode are inherited, since this class does not declare them.
 */
public class RsmConfig extends BaseConfig
{
	private static Logger s_log = Logger.getLogger(RsmConfig.class.getName());

	/**
	 * Assigned only after a complete read returns, so a read that throws never replaces it. It
	 * stays null until the first load succeeds.
	 */
	private static RsmConfig s_instance;

	/**
	 * Loads through the config worker on first access. If that load throws, the RuntimeException
	 * reaches the getter's caller and s_instance stays null, so the next getter call tries the
	 * load again.
	 */
	private static synchronized RsmConfig getInstance() // lazy initialisation
	{
		if (s_instance == null)
		{
			 initialise(); 
		}
		return s_instance;
	}
	
	/**
	 * Replaces the current configuration with a fresh one read through the config worker. The new
	 * instance is assigned only after readConfig returns, so a failing read leaves any earlier
	 * configuration in place.
	 */
	public static void initialise()
	{
		RsmConfig instance = new RsmConfig();
		instance.readConfig();
		s_instance = instance;
	}
	/**
	 * Same as initialise() but reads the XML from the given file. Calling it before any getter
	 * means getInstance finds an instance already present and never consults the worker.
	 */
	public static void initialise(String fileName)
	{
		RsmConfig instance = new RsmConfig();
		instance.readConfig(fileName);
		s_instance = instance;
	}
	
	/**
	 * Each flag is set by the matching server reader. readConfigString only logs, and does not
	 * fail, when one is still false after all elements are read. For example, a document with no
	 * HsdaServer element loads but logs a severe message.
	 */
	boolean validGdaConfig = false;
	boolean validHsdaConfig = false;
	boolean validTsdaConfig = false;

	/**
	 * Fetches the XML text from the worker registered under "Rsm". Any failure, including the
	 * RuntimeException thrown by readConfigString, is logged and wrapped again with the original
	 * as its cause.
	 */
	private void readConfig() throws RuntimeException
	{
		try
		{
			IConfigManager configWorker = WorkerFinder.getWorker("Rsm");
			String configString = configWorker.getConfig("Rsm");
			readConfigString (configString);
			
		}
		catch(Exception e)
		{
			s_log.severe("Failed to read config for "+e);
		   throw new RuntimeException("Failed to read config ",e);
		}
		
	}
	
	/**
	 * Reads the whole file line by line, rejoining the lines with CRLF, then parses the result. An
	 * empty file only produces a warning and is still passed to the parser. Any I/O or parse
	 * failure is rethrown as a RuntimeException naming the file.
	 */
	private void readConfig(String fileName) throws RuntimeException
	{
		try
		{
			FileInputStream instream = new FileInputStream(fileName);
			InputStreamReader streamReader = new InputStreamReader(instream);
			BufferedReader reader = new BufferedReader(streamReader);
			StringBuffer buff = new StringBuffer();
			String line;
			// readLine returns null at end of file, and the null check keeps that terminating null
			// from being appended as text.
			do
			{
				line = reader.readLine();
				if(line!= null)
				{
					buff.append(line);
					buff.append("\r\n");
				}
			}
			while(line!= null);
			reader.close();
			String config = buff.toString();
			// The isLoggable guard skips building the concatenated string, which holds the whole
			// file, when FINE logging is off.
			if(s_log.isLoggable(Level.FINE))
			{
				s_log.fine("read config "+config);
			}
			if(config.length()==0)
			{
				s_log.warning("Empty config"+fileName);
			}
			this.readConfigString(config);
		}
		catch(Exception e)
		{
			s_log.severe("Failed to read config for "+fileName+" "+e);
		   throw new RuntimeException("Failed to read config "+fileName,e);
		}
		
	}
	/**
	 * Parses the XML and dispatches each direct child of the first Configuration element by node
	 * name. Nodes with no matching name go to ignoreNode, and this includes the whitespace text
	 * between elements. A validation failure in any reader throws, which ends the loop, so later
	 * elements are never read.
	 */
	private void readConfigString(String configString) throws RuntimeException
	{
    	
		try
		{
			Document doc = XmlUtilities.parseXmlString(configString);
			NodeList configNodeList = doc.getElementsByTagName("Configuration");
			s_log.fine("Got config count = "+ configNodeList.getLength());
			// item(0) returns null when the document has no Configuration element. The next line
			// then throws, and the catch below turns that into a RuntimeException.
			Node configNode = configNodeList.item(0);
			NodeList configItemList = configNode.getChildNodes();
			s_log.fine("Got item count = "+ configItemList.getLength());
			// Children are handled in document order. A later element of the same name overwrites
			// settings from an earlier one. The server readers see whatever usingMq value a
			// Transport element has set so far, so Transport must come before them to affect them.
			for(int i=0;i<configItemList.getLength();i++)
			{
				
				Node item = configItemList.item(i);
				if ("GdaServer".equals(item.getNodeName()))
				{
					readGdaServer(item);  // note this will throw exception on errors
				}
				else if (("GdaApiConfig".equals(item.getNodeName())))
				{
					readGdaApi(item);
					
				}
				else if ("HsdaServer".equals(item.getNodeName()))
				{
					this.readHsdaServer(item);  // note this will throw exception on errors
				}
	        	else if ("HsdaApiConfig".equals(item.getNodeName()))
				{
	        		this.readHsdaApi(item);
					
				}
				else if ("TsdaServer".equals(item.getNodeName()))
				{
					this.readTsdaServer(item);  // note this will throw exception on errors
				}
	        	else if ("TsdaApiConfig".equals(item.getNodeName()))
				{
	        		this.readTsdaApi(item);
					
				}
				else if ("Transport".equals(item.getNodeName()))
				{
					this.readTransport(item);  // note this will throw exception on errors
					
				}
				else if ("RsmMetadata".equals(item.getNodeName()))
				{
					parseMetadata(item);
					
				}
				else if ("contextParams".equals(item.getNodeName()))
				{
					readContextParams(item);
					
				}
				else
				{
					ignoreNode(item);

				}
				
			}
			// These checks only log. A missing server element does not stop loading, whereas an
			// invalid one throws inside its reader.
			if(!this.validGdaConfig)
			{
				s_log.severe("No valid GDA configuration provided");
			}
			if(!this.validHsdaConfig)
			{
				s_log.severe("No valid HSDA configuration provided");
			}
			if(!this.validTsdaConfig)
			{
				s_log.severe("No valid TSDA configuration provided");
			}
		}
		catch(Exception e)
		{
           // The stack trace is printed only at FINEST. The rethrown exception carries the
           // original's text in its message but not the original exception as its cause.
           if(s_log.isLoggable(Level.FINEST))
           {
        	e.printStackTrace();
           }
           throw new RuntimeException("failed to read configuration "+e);
		}		
	}

	/**
	 * The transport flags are all false until a Transport element sets them. usingMq decides which
	 * GDA reader runs, and whether the HSDA and TSDA readers read and require an MQ channel and
	 * queue manager.
	 */
	private boolean usingMq = false;
	public static boolean isUsingMq()
	{
		return RsmConfig.getInstance().usingMq;
	}
	
	private boolean usingXms = false;
	public static boolean isUsingXms()
	{
		return RsmConfig.getInstance().usingXms;
	}

	private boolean usingJms = false;
	public static boolean isUsingJms()
	{
		return RsmConfig.getInstance().usingJms;
	}

	/**
	 * Default host. It is declared before jndiProviderUrl, hsdaHost and gdaHost because their
	 * initialisers read it, and Java runs field initialisers in textual order.
	 */
	private String commonHost = "rsm-host.example";
	public static String getCommonHost()
	{
		return RsmConfig.getInstance().commonHost;
	}
	
	private String initialContextFactory = "com.ibm.websphere.naming.WsnInitialContextFactory";
	public static String getInitialContextFactory()
	{
		return RsmConfig.getInstance().initialContextFactory;
	}
	
	private String initialContext ="cosnaming://localhost:9080/SIBXJndiLookup/services/JndiLookup";
	public static String getInitialContext()
	{
		return RsmConfig.getInstance().initialContext;
	}
	
	private String[] jmsJardir=new String[0];
	public static String[] getJardir()
	{
		return RsmConfig.getInstance().jmsJardir;
	}

	// default to MQ port
	private long jmsPort = 1414;
	public static long getJmsPort()
	{
		return RsmConfig.getInstance().jmsPort;
	}
	
	private String jndiProviderUrl = "iiop://"+commonHost+":2809";
	public static String getJndiProviderURL()
	{
		return RsmConfig.getInstance().jndiProviderUrl;
	}

	private String broker ="UIB";
	public static String getBroker()
	{
		return RsmConfig.getInstance().broker;
	}
	
	// Authentication options.
	private int authType = -1;
	public static int getAuthType()
	{
		return RsmConfig.getInstance().authType;
	}
	
	// Authentication parameter.
	private String authParam = null;
	public static String getAuthParam()
	{
		return RsmConfig.getInstance().authParam;
	}
	
	/**
	 * Reads the transport choice and its settings. The three use flags are read against their
	 * current values, while authType and authParam are read against a fixed -1 and an empty
	 * string. JMS settings are read and checked only when useJms is true. XMS settings are read
	 * only when useJms is false and useXms is true, so JMS takes precedence if both flags are set.
	 * Any empty required value fails the whole element.
	 */
	private void readTransport(Node item)
	{
		boolean validTransportConfig = true;
		usingJms = getNamedBooleanAttribute(item,"useJms",usingJms);
		usingXms = getNamedBooleanAttribute(item,"useXms",usingXms);
		usingMq =  getNamedBooleanAttribute(item,"useMq",usingMq);
		authType = getNamedIntegerAttribute(item,"authType",-1);
		authParam = getNamedAttribute(item,"authParam","");
		// usingMq is not checked here, because this method reads no MQ-specific attributes.
		if(usingJms)
		{
			s_log.info("Using JMS, reading JMS transport");
			jmsPort = getNamedLongAttribute(item,"port",jmsPort);
			broker = getNamedAttribute(item,"broker",broker);
			jndiProviderUrl = getNamedAttribute(item,"providerURL",jndiProviderUrl);
			initialContextFactory = getNamedAttribute(item,"initialContextFactory",initialContextFactory);
			jmsJardir = getNamedArrayAttribute(item,"jardir",jmsJardir);
			
			if( (broker == null) || (broker.length()==0))
			{
				
				s_log.severe("Invalid config; no broker");
				validTransportConfig = false;
			}
			if( (jndiProviderUrl == null) || (jndiProviderUrl.length()==0))
			{
				
				s_log.severe("Invalid config; no providerURL");
				validTransportConfig = false;
			}
			if( (initialContextFactory == null) || (initialContextFactory.length()==0))
			{
				
				s_log.severe("Invalid config; no initialContextFactory");
				validTransportConfig = false;
			}
		}
		else if (usingXms)
		{
			
			initialContext = getNamedAttribute(item,"initialContext",initialContext);
			if( (initialContext == null) || (initialContext.length()==0))
			{
				
				s_log.severe("Invalid config; no initialContext");
				validTransportConfig = false;
			}	
			
		}
		
		// Every check runs before the throw, so all missing values are logged in one pass.
		if(! validTransportConfig )
		{
			throw new  RuntimeException("Invalid transport configuration");
		}
	}

	/**
	 * The TSDA defaults repeat the host literal rather than reading commonHost, so changing
	 * commonHost's default does not change tsdaHost.
	 */
	private String tsdaHost = "rsm-host.example";
	public static String getTsdaHost()
	{
		return RsmConfig.getInstance().tsdaHost;
	}

	private String tsdaMqChannel = "uib.server";
	public static String getTsdaMqChannel()
	{
		return RsmConfig.getInstance().tsdaMqChannel;
	}

	private String tsdaQManager = "UIB";
	public static String getTsdaQManager()
	{
		return RsmConfig.getInstance().tsdaQManager;
	}

	private String tsdaServerId = null;
	public static String getTsdaServerId()
	{
		return RsmConfig.getInstance().tsdaServerId;
	}

	private String tsdaServerPath = null;
	private String tsdaModelNamePair;
	private boolean tsdaUseAggregate;
	private String tsdaDataSource;
	public static String getTsdaServerPath()
	{
		return RsmConfig.getInstance().tsdaServerPath;
	}
	
	public static String getTsdaModelNamePair()
	{
		return RsmConfig.getInstance().tsdaModelNamePair;
	}
	
	public static boolean isTsdaUsingAggregate()
	{
		return RsmConfig.getInstance().tsdaUseAggregate;
	}
	
	public static String getTsdaDataSource()
	{
		return RsmConfig.getInstance().tsdaDataSource;
	}

	/**
	 * Reads the TSDA server attributes, then validates them. The host is always required. The MQ
	 * channel and queue manager are required only when usingMq was already set by an earlier
	 * Transport element. When useAggregate is true, modelNamePair and dataSource are required;
	 * otherwise serverId and serverPath are. For example, useAggregate="true" with no dataSource
	 * fails even if serverId and serverPath are present.
	 */
	private void readTsdaServer(Node item)
	{
		tsdaHost = getNamedAttribute(item,"host", tsdaHost);
		tsdaServerId = getNamedAttribute(item,"serverId",tsdaServerId);
		tsdaServerPath = getNamedAttribute(item,"serverPath",tsdaServerPath);
		tsdaModelNamePair = getNamedAttribute(item,"modelNamePair",tsdaModelNamePair);
		tsdaUseAggregate = getNamedBooleanAttribute(item,"useAggregate",tsdaUseAggregate);
		tsdaDataSource = getNamedAttribute(item,"dataSource",tsdaDataSource);

		// Reset to true before the checks so the flag reflects only this element. Any failed check
		// below clears it.
		validTsdaConfig = true;
		if(usingMq)
		{
			s_log.info("Reading config for TSDA MQ transport");
			tsdaMqChannel = getNamedAttribute(item,"mqChannel",tsdaMqChannel);
			tsdaQManager = getNamedAttribute(item,"qManager",tsdaQManager);
			if( (tsdaMqChannel == null) || (tsdaMqChannel.length()==0))
			{				
				s_log.severe("Invalid config; no tsdaMqChannel");
				validTsdaConfig = false;
			}
			if( (tsdaQManager == null) || (tsdaQManager.length()==0))
			{				
				s_log.severe("Invalid config; notsdaQManager");
				validTsdaConfig = false;
			}		
		}
		if( (tsdaHost == null) || (tsdaHost.length()==0))
		{			
			s_log.severe("Invalid config; no Tsda Host");
			validTsdaConfig = false;
		}
		if (tsdaUseAggregate)
		{
			if( (tsdaModelNamePair == null) || (tsdaModelNamePair.length()==0))
			{				
				s_log.severe("Invalid config; no tsdaModelNamePair");
				validTsdaConfig = false;
			}
			if( (tsdaDataSource == null) || (tsdaDataSource.length()==0))
			{				
				s_log.severe("Invalid config; no tsdaDataSource");
				validTsdaConfig = false;
			}	
		}
		else
		{
			if( (tsdaServerId == null) || (tsdaServerId.length()==0))
			{				
				s_log.severe("Invalid config; no tsdaServerId");
				validTsdaConfig = false;
			}
			if( (tsdaServerPath == null) || (tsdaServerPath.length()==0))
			{				
				s_log.severe("Invalid config; no tsdaServerPath");
				validTsdaConfig = false;
			}
		}
		if( ! validTsdaConfig)
		{			
			throw new  RuntimeException("Invalid TSDA server configuration");
		}
	}
	
	/**
	 * Values are in milliseconds: 1000 * 60 * 10 = 600000, which is ten minutes. The minimum below
	 * is 60000, which is one minute.
	 */
	private long maxTSDAInactiveInterval = 1000L * 60L * 10L;  // default to 10 minutes
	static final long MINIMUM_TSDA_INACTIVE_INTERVAL = 1000L * 60L * 1L;  // minute lifetime
	
	public static long getMaxTSDAInactiveInterval()
	{
		return RsmConfig.getInstance().maxTSDAInactiveInterval;
	}
	
	/**
	 * upperBoundRecoreSize caps the value that standardLimitRecordSize may be configured to. Only
	 * standardLimitRecordSize is exposed through a getter.
	 */
	private long upperBoundRecoreSize = 10000L; //default value
	private long standardLimitRecordSize = 1000L; //default value
	
	public static long getMaxTSDAAllowedRecords(){
		return RsmConfig.getInstance().standardLimitRecordSize;
	}
	
	/**
	 * Applies the TSDA API limits, keeping the earlier value and logging a warning for any value
	 * out of range. The upper bound is applied before the standard limit is checked against it, so
	 * both can be raised in one element. For example, upperBoundRecoreSize="20000" with
	 * standardLimitRecordSize="15000" is accepted. A limit of 15000 checked against an upper bound
	 * of 10000 is rejected, and the limit stays 1000.
	 */
	private void readTsdaApi(Node item)
	{
		long maxInactiveIntervalFromConfig = getNamedLongAttribute(item,"maxInactiveInterval",maxTSDAInactiveInterval);
		
		// A configured 30000, half a minute, is below 60000, so the previous 600000 is kept and
		// only warnings are logged.
		if (maxInactiveIntervalFromConfig < MINIMUM_TSDA_INACTIVE_INTERVAL)
		{
			s_log.warning("TSDA inactive interval, configuration value too small or bad "+
						maxInactiveIntervalFromConfig + ", minimum is " + MINIMUM_TSDA_INACTIVE_INTERVAL);
			s_log.warning("using default TSDA inactive interval "+maxTSDAInactiveInterval);
			
		}
		else
		{
			maxTSDAInactiveInterval = maxInactiveIntervalFromConfig;
		}
		
		s_log.info("TSDA inactive interval "+ maxTSDAInactiveInterval);
		
		long upperBoundRecoreSizeFromConfig = getNamedLongAttribute(item,"upperBoundRecoreSize",upperBoundRecoreSize);						
		
		if (upperBoundRecoreSizeFromConfig <= 0)
		{
			s_log.warning("TSDA Upper Bound Recore Size set in the RsmConfig: "+ upperBoundRecoreSizeFromConfig +", " +
					"is not valid,it should be greater than 0");
			s_log.warning("Using Default Upper Bound Recore Size "+ upperBoundRecoreSize);			
		}
		else
		{
			upperBoundRecoreSize = upperBoundRecoreSizeFromConfig;
			s_log.info("TSDA Upper Bound Recore Size "+ upperBoundRecoreSize);
		}
		
		long maxTSDAAllowedRecordsFromConfig = getNamedLongAttribute(item,"standardLimitRecordSize",standardLimitRecordSize);					
		if (maxTSDAAllowedRecordsFromConfig >0 && maxTSDAAllowedRecordsFromConfig <= upperBoundRecoreSize)
		{
			standardLimitRecordSize = maxTSDAAllowedRecordsFromConfig;
			s_log.info("TSDA Standard Limit TSDA Records "+ standardLimitRecordSize);			
		}
		else{
			s_log.warning("TSDA Maximum Records Size set in the RsmConfig: "+ maxTSDAAllowedRecordsFromConfig+", " +
					"is not valid,it should be with in the Range 1 to "+ upperBoundRecoreSize);
			s_log.warning("Using Default Standard Limit TSDA Records "+ standardLimitRecordSize);			
		}
		
	}
	
	/**
	 * Takes commonHost's value at construction and is not linked to commonHost afterwards.
	 */
	private String hsdaHost = commonHost;
	public static String getHsdaHost()
	{
		return RsmConfig.getInstance().hsdaHost;
	}

	private String hsdaMqChannel = "uib.server";
	public static String getHsdaMqChannel()
	{
		return RsmConfig.getInstance().hsdaMqChannel;
	}

	private String hsdaQManager = "UIB";
	public static String getHsdaQManager()
	{
		return RsmConfig.getInstance().hsdaQManager;
	}

	private String hsdaServerId = null;
	public static String getHsdaServerId()
	{
		return RsmConfig.getInstance().hsdaServerId;
	}

	private String hsdaServerPath = null;
	private String hsdaModelNamePair;
	private boolean hsdaUseAggregate;
	private String hsdaDataSource;
	public static String getHsdaServerPath()
	{
		return RsmConfig.getInstance().hsdaServerPath;
	}
	
	public static String getHsdaModelNamePair()
	{
		return RsmConfig.getInstance().hsdaModelNamePair;
	}
	
	public static boolean isHsdaUsingAggregate()
	{
		return RsmConfig.getInstance().hsdaUseAggregate;
	}
	
	public static String getHsdaDataSource()
	{
		return RsmConfig.getInstance().hsdaDataSource;
	}

	/**
	 * Applies the same validation rules as readTsdaServer to the HSDA fields. The host is always
	 * required, the MQ channel and queue manager only with usingMq, and either modelNamePair plus
	 * dataSource or serverId plus serverPath, depending on useAggregate. It throws once all
	 * problems have been logged.
	 */
	private void readHsdaServer(Node item)
	{
		hsdaHost = getNamedAttribute(item,"host", hsdaHost);
		hsdaServerId = getNamedAttribute(item,"serverId",hsdaServerId);
		hsdaServerPath = getNamedAttribute(item,"serverPath",hsdaServerPath);
		hsdaModelNamePair = getNamedAttribute(item,"modelNamePair",hsdaModelNamePair);
		hsdaUseAggregate = getNamedBooleanAttribute(item,"useAggregate",hsdaUseAggregate);
		hsdaDataSource = getNamedAttribute(item,"dataSource",hsdaDataSource);

		validHsdaConfig =true;
		if(usingMq)
		{
			s_log.info("Reading config for HSDA MQ transport");
			
			hsdaMqChannel = getNamedAttribute(item,"mqChannel",hsdaMqChannel);
			hsdaQManager = getNamedAttribute(item,"qManager",hsdaQManager);
			if( (hsdaMqChannel == null) || (hsdaMqChannel.length()==0))
			{				
				s_log.severe("Invalid config; no hsdaMqChannel");
				validHsdaConfig = false;
			}
			if( (hsdaQManager == null) || (hsdaQManager.length()==0))
			{				
				s_log.severe("Invalid config; nohsdaQManager");
				validHsdaConfig = false;
			}		
		}
		if( (hsdaHost == null) || (hsdaHost.length()==0))
		{			
			s_log.severe("Invalid config; no Hsda Host");
			validHsdaConfig = false;
		}
		if (hsdaUseAggregate)
		{
			if( (hsdaModelNamePair == null) || (hsdaModelNamePair.length()==0))
			{				
				s_log.severe("Invalid config; no hsdaModelNamePair");
				validHsdaConfig = false;
			}
			if( (hsdaDataSource == null) || (hsdaDataSource.length()==0))
			{				
				s_log.severe("Invalid config; no hsdaDataSource");
				validHsdaConfig = false;
			}	
		}
		else
		{
			if( (hsdaServerId == null) || (hsdaServerId.length()==0))
			{				
				s_log.severe("Invalid config; no hsdaServerId");
				validHsdaConfig = false;
			}
			if( (hsdaServerPath == null) || (hsdaServerPath.length()==0))
			{				
				s_log.severe("Invalid config; no hsdaServerPath");
				validHsdaConfig = false;
			}
		}
		if(!validHsdaConfig)
		{			
			throw new  RuntimeException("Invalid HSDA server configuration");
		
		}
	}
	
	/**
	 * HSDA API settings. The security principals and credentials stay null unless an HsdaApiConfig
	 * element supplies them.
	 */
	private String busSecurityPrincipal = null;
	private String busSecurityCredentials = null;
	private String applicationSecurityPrincipal = null;
	private String applicationSecurityCredentials = null;
	private String providerURL = "corbaloc::localhost:2810";
	private String rtaccessServiceBeanJndi="ejb/com/ibm/iif/adapters/RTAccessServiceHome";
	private String topicSpace = "EventTopic";
	private String topic = "HSDAAsyncUpdate";
	private long maxHSDAInactiveInterval =  1000L * 60 * 10;  // default to 10 minutes
	private String topicConnectionFactoryJndiName = "jms/DefaultEventTCF";
	private String topicJndiName = "jms/HSDAAsyncUpdate";
	/**
	 * Both fields start from the constants below. Static final primitive constants are
	 * compile-time constants, so they can be used here even though they are declared later in the
	 * class.
	 */
	private long groupUpdateRate = GROUP_UPDATE_RATE;
	private int itemDataSource=DATA_SOURCE;
	
	static final long MINIMUM_HSDA_INACTIVE_INTERVAL = 1000L * 60 * 1;  // minute lifetime
	static final long GROUP_UPDATE_RATE=1000L;
	static final int DATA_SOURCE=0;    // 0 : caching 1 : device
	
	public static String getHSDAApplicationSecurityCredentials()
	{
		return RsmConfig.getInstance().applicationSecurityCredentials;
	}
	public static String getHSDAApplicationSecurityPrincipal()
	{
		return RsmConfig.getInstance().applicationSecurityPrincipal;
	}
	public static String getHSDABusSecurityCredentials()
	{
		return RsmConfig.getInstance().busSecurityCredentials;
	}
	public static String getHSDABusSecurityPrincipal()
	{
		return RsmConfig.getInstance().busSecurityPrincipal;
	}
	public static String getHSDAProviderUrl()
	{
		return RsmConfig.getInstance().providerURL;
	}
	public static String getRtAccessServiceBeanJndi()
	{
		return RsmConfig.getInstance().rtaccessServiceBeanJndi;
	}
	public static String getHSDATopic()
	{
		return RsmConfig.getInstance().topic;
	}
	public static String getHSDATopicSpace()
	{
		return RsmConfig.getInstance().topicSpace;
	}
	public static String getHSDATopicConnectionFactoryJndiName()
	{
		return RsmConfig.getInstance().topicConnectionFactoryJndiName;
	}
	public static String getHSDATopicJndiName()
	{
		return RsmConfig.getInstance().topicJndiName;
	}
	
	public static long getMaxHSDAInactiveInterval()
	{
		return RsmConfig.getInstance().maxHSDAInactiveInterval;
	}
	
	public static long getHSDAGroupUpdateRate()
	{
		return RsmConfig.getInstance().groupUpdateRate;
	}
	
	public static int getHSDAItemDataSource()
	{
		return RsmConfig.getInstance().itemDataSource;
	}

	/**
	 * Applies the HSDA API settings. The inactive interval keeps its earlier value when the
	 * configured value is below one minute. groupUpdateRate and dataSource are read against the
	 * constants rather than their current values. A dataSource value other than 0 or 1 is replaced
	 * by 0; for example, dataSource="2" logs a warning and the cache is used. No other attribute
	 * here is range-checked.
	 */
	private void readHsdaApi(Node item)
	{
		long maxInactiveIntervalFromConfig = getNamedLongAttribute(item,"maxInactiveInterval",maxHSDAInactiveInterval);
		
		if (maxInactiveIntervalFromConfig < MINIMUM_HSDA_INACTIVE_INTERVAL)
		{
			s_log.warning("HSDA inactive interval, configuration value too small or bad "+
						maxInactiveIntervalFromConfig + ", minimum is " + MINIMUM_HSDA_INACTIVE_INTERVAL);
			s_log.warning("using default HSDA inactive interval "+maxHSDAInactiveInterval);
			
		}
		else
		{
			maxHSDAInactiveInterval = maxInactiveIntervalFromConfig;
		}
		s_log.info("HSDA inactive interval "+ maxHSDAInactiveInterval);
		
		groupUpdateRate = getNamedLongAttribute(item,"groupUpdateRate",GROUP_UPDATE_RATE);	
		s_log.info("HSDA groupUpdateRate "+ groupUpdateRate);
		
		itemDataSource = getNamedIntegerAttribute(item,"dataSource",DATA_SOURCE);	
		if (itemDataSource == 0)
		{
			s_log.info("HSDA DATA_SOURCE Read from cache  " + itemDataSource );
		}
		else if(itemDataSource == 1) 
		{
			s_log.info("HSDA DATA_SOURCE Read from device " + itemDataSource);
		}
		else
		{
			s_log.warning("HSDA DATA_SOURCE, configuration value is not valid,It should be either 0 or 1 ");
			itemDataSource= DATA_SOURCE;
			s_log.warning("using default HSDA DATA_SOURCE configuration value "+DATA_SOURCE);
		}		
		
		// The principals and credentials are read against null rather than their current field
		// values, unlike the JNDI and topic names further down.
		busSecurityPrincipal  = getNamedAttribute(item,"busSecurityPrincipal",null);
		s_log.info("HSDA Bus SecurityPrincipal "+ busSecurityPrincipal);
		
		busSecurityCredentials = getNamedAttribute(item,"busSecurityCredentials",null);
		// credentials are masked in the log
		s_log.info("HSDA Bus SecurityCredentials "+ (busSecurityCredentials != null ? "****" : null));
		
		applicationSecurityPrincipal = getNamedAttribute(item,"applicationSecurityPrincipal",null);
		s_log.info("HSDA Application SecurityPrincipal "+ applicationSecurityPrincipal);
		
		applicationSecurityCredentials = getNamedAttribute(item,"applicationSecurityCredentials",null);
		s_log.info("HSDA Application SecurityCredentials "+ (applicationSecurityCredentials != null ? "****" : null));
		
		rtaccessServiceBeanJndi = getNamedAttribute(item,"rtaccessServiceBeanJndi",rtaccessServiceBeanJndi);
		s_log.info("HSDA rtaccessServiceBeanJndi "+ rtaccessServiceBeanJndi);
		
		topicSpace = getNamedAttribute(item,"topicSpace",topicSpace);
		s_log.info("HSDA Topic Space "+ topicSpace);
			
		topic = getNamedAttribute(item,"topic",topic);
		s_log.info("HSDA Async Topic "+ topic);
		
		topicConnectionFactoryJndiName = getNamedAttribute(item,"topicConnectionFactoryJndiName",topicConnectionFactoryJndiName);
		s_log.info("HSDA JMS Topic ConnectionFactory Jndi Name"+ topicConnectionFactoryJndiName);
		
		providerURL = getNamedAttribute(item,"providerURL",providerURL);
		s_log.info("HSDA ProviderURL "+ providerURL);
		
		topicJndiName = getNamedAttribute(item,"topicJndiName",topicJndiName);
		s_log.info("HSDA JMS Topic Jndi Name"+ topicJndiName);
	}
	
	private int maxGdaInstancesToFetch = 100;  // the maximum number of GDA instances to fetch
	
	public static int getMaxGdaInstancesToFetch()
	{
		return RsmConfig.getInstance().maxGdaInstancesToFetch;
	}
	
	private long maxGDAInactiveInterval =  1000L * 60 * 10;  // default to 10 minutes
	
	/**
	 * These are the lower bounds enforced by readGdaApi. A configured value below its bound is
	 * ignored with a warning, and the current value is kept.
	 */
	static final int MINIMUM_GDA_INSTANCES = 10;
	static final int MINIMUM_CACHE_ACCESS_TIMEOUT = 1;
	static final int MINIMUM_CACHE_REFRESH_TIMEOUT = 1;
	static final long MINIMUM_GDA_INACTIVE_INTERVAL = 1000L * 60 * 1;  // minute lifetime

	public static long getMaxGDAInactiveInterval()
	{
		return RsmConfig.getInstance().maxGDAInactiveInterval;
	}

	private int gdaCacheAccessTimeout = 3;
	
	public static int getGdaCacheAccessTimeout()
	{
		return RsmConfig.getInstance().gdaCacheAccessTimeout;
	}
	
	private int gdaCacheRefreshTimeout = 2;
	
	public static int getGdaCacheRefreshTimeout()
	{
		return RsmConfig.getInstance().gdaCacheRefreshTimeout;
	}
	
	/**
	 * Reads all four GDA API values first, then checks each one against its own minimum,
	 * independently of the others. For example, maxInstancesToFetch="5" is below 10, so 100 stays,
	 * and cacheAccessTimeout="0" is below 1, so 3 stays. The other two values are still applied.
	 */
	private void readGdaApi(Node item)
	{
		int maxFromConfig  = getNamedIntegerAttribute(item,"maxInstancesToFetch",maxGdaInstancesToFetch);
		int cacheRefreshTimeout  = getNamedIntegerAttribute(item,"cacheRefreshTimeout",gdaCacheRefreshTimeout);
		int cacheAccessTimeout  = getNamedIntegerAttribute(item,"cacheAccessTimeout",gdaCacheAccessTimeout);
		
		long maxInactiveIntervalFromConfig  = getNamedLongAttribute(item,"maxInactiveInterval",maxGDAInactiveInterval);
		if( maxFromConfig < MINIMUM_GDA_INSTANCES )
		{
			s_log.warning("GDA max instances to fetch, configuration value too small or bad"+
						maxFromConfig + ", minimum is " + MINIMUM_GDA_INSTANCES);
			s_log.warning("using default GDA max instances to fetch "+maxGdaInstancesToFetch);
		}
		else
		{
			maxGdaInstancesToFetch = maxFromConfig;
		}

		if (cacheRefreshTimeout < MINIMUM_CACHE_REFRESH_TIMEOUT )
		{
			s_log.warning("GDA cache refresh timeout, configuration value too small or bad"+
						cacheRefreshTimeout + ", minimum is " + MINIMUM_CACHE_REFRESH_TIMEOUT);
			s_log.warning("using default GDA cache refresh timeout "+gdaCacheRefreshTimeout);
		}
		else
		{
			gdaCacheRefreshTimeout = cacheRefreshTimeout;
		}
		if (cacheAccessTimeout < MINIMUM_CACHE_ACCESS_TIMEOUT )
		{
			s_log.warning("GDA cache access timeout, configuration value too small or bad "+
						cacheAccessTimeout + ", minimum is " + MINIMUM_CACHE_ACCESS_TIMEOUT);
			s_log.warning("using default GDA cache access timeout "+gdaCacheAccessTimeout);
		}
		else
		{
			gdaCacheAccessTimeout = cacheAccessTimeout;
		}
		if (maxInactiveIntervalFromConfig < MINIMUM_GDA_INACTIVE_INTERVAL)
		{
			s_log.warning("GDA inactive interval, configuration value too small or bad "+
						maxInactiveIntervalFromConfig + ", minimum is " + MINIMUM_GDA_INACTIVE_INTERVAL);
			s_log.warning("using default GDA inactive interval "+maxGDAInactiveInterval);
			
		}
		else
		{
			maxGDAInactiveInterval = maxInactiveIntervalFromConfig;
		}
		s_log.info("GDA max instances "+ maxGdaInstancesToFetch);
		s_log.info("GDA cache access timeout "+ gdaCacheAccessTimeout);
		s_log.info("GDA cache refresh timeout "+ gdaCacheRefreshTimeout);
		s_log.info("GDA inactive interval "+ maxGDAInactiveInterval);
		
	}
	
	private String gdaHost = commonHost;
	public static String getGdaHost()
	{
		return RsmConfig.getInstance().gdaHost;
	}

	private String gdaMqChannel = "uib.server";
	public static String getGdaMqChannel()
	{
		return RsmConfig.getInstance().gdaMqChannel;
	}

	private String gdaQManager = "UIB";
	public static String getGdaQManager()
	{
		return RsmConfig.getInstance().gdaQManager;
	}

	private String gdaServerId = null;
	public static String getGdaServerId()
	{
		return RsmConfig.getInstance().gdaServerId;
	}

	private String gdaServerPath = null;
	public static String getGdaServerPath()
	{
		return RsmConfig.getInstance().gdaServerPath;
	}

	private int noOfGdaConnections = 20;
	public static int getNoOfGdaConnections()
	{
		return RsmConfig.getInstance().noOfGdaConnections;
	}

	private int gdaConnectionTimeout = 90000;
	public static int getGdaConnectionTimeout()
	{
		return RsmConfig.getInstance().gdaConnectionTimeout;
	}
	
	private String gdaEventQueue = "";
	public static String getGdaEventQueue()
	{
		return RsmConfig.getInstance().gdaEventQueue ;
	}
	
	private int minNoOfGdaConnections = 1;
	public static int getMinNoOfGdaConnections()
	{
		return RsmConfig.getInstance().minNoOfGdaConnections ;
	}

	/**
	 * Chooses the reader from usingMq as set so far. A GdaServer element placed before Transport
	 * is therefore read by the non-MQ reader.
	 */
	private void readGdaServer(Node item)
	{
		// GDA xml configuration must be read even if not usingMq , as there are required fields.
		if(usingMq)
		{
			s_log.info("Reading config for GDA MQ transport");
			readMqGdaServer(item);
		}
		else
		{
			s_log.info("Reading config for GDA transport");
			readJmsXmsGdaServer(item);
		}		
	}
	
	/**
	 * Reads the non-MQ GDA settings, including the event queue and the minimum connection count,
	 * which the MQ reader does not read. Host, serverId and serverPath must be non-empty, and the
	 * connection count and timeout must be non-zero. The minimum connection count must lie between
	 * 1 and the connection count; for example, noOfConnections="5" with minNoOfConnections="8"
	 * fails.
	 */
	private void readJmsXmsGdaServer(Node item)
	{
		gdaHost = getNamedAttribute(item,"host",gdaHost);
		gdaServerId = getNamedAttribute(item,"serverId",gdaServerId);
		gdaServerPath = getNamedAttribute(item,"serverPath",gdaServerPath);
		noOfGdaConnections = this.getNamedIntegerAttribute(item,"noOfConnections",noOfGdaConnections);
		gdaConnectionTimeout = getNamedIntegerAttribute(item,"connectionTimeout",gdaConnectionTimeout);
		gdaEventQueue = getNamedAttribute(item,"eventQueue",gdaEventQueue);
		minNoOfGdaConnections = getNamedIntegerAttribute(item,"minNoOfConnections",minNoOfGdaConnections);
		
		validGdaConfig = true;
		if( (gdaHost == null) || (gdaHost.length()==0))
		{				
			s_log.severe("Invalid config; no Gda Host");
			validGdaConfig = false;
		}
		if( (gdaServerId == null) || (gdaServerId.length()==0))
		{				
			s_log.severe("Invalid config; no gdaServerId");
			validGdaConfig = false;
		}
		if( (gdaServerPath == null) || (gdaServerPath.length()==0))
		{				
			s_log.severe("Invalid config; no gdaServerPath");
			validGdaConfig = false;
		}
		if( noOfGdaConnections == 0)
		{				
			s_log.severe("Invalid config; no noOfConnections");
			validGdaConfig = false;
		}
		if( gdaConnectionTimeout == 0)
		{				
			s_log.severe("Invalid config; no connectionTimeout");
			validGdaConfig = false;
		}
		if(minNoOfGdaConnections < 1)
		{				
			s_log.severe("Invalid config value, minNoOfGdaConnections:"+ minNoOfGdaConnections);
			validGdaConfig = false;
		}
		if( minNoOfGdaConnections > noOfGdaConnections)
		{				
			s_log.severe("Invalid config value, minNoOfGdaConnections cannot be greater than noOfGdaConnections");
			validGdaConfig = false;
		}
		s_log.info("GDA Event Queue = " + gdaEventQueue);		
		
		if( ! validGdaConfig)
		{
			throw new  RuntimeException("Invalid GDA server configuration");
		}
	}
	/**
	 * Reads the MQ GDA settings, which additionally require a channel and a queue manager.
	 * eventQueue and minNoOfConnections are not read here and keep their current values, an empty
	 * string and 1 on a fresh instance.
	 */
	private void readMqGdaServer(Node item)
	{
		gdaHost = getNamedAttribute(item,"host",gdaHost);
		gdaMqChannel = getNamedAttribute(item,"mqChannel",gdaMqChannel);
		gdaQManager = getNamedAttribute(item,"qManager",gdaQManager);
		gdaServerId = getNamedAttribute(item,"serverId",gdaServerId);
		gdaServerPath = getNamedAttribute(item,"serverPath",gdaServerPath);
		noOfGdaConnections = this.getNamedIntegerAttribute(item,"noOfConnections",noOfGdaConnections);
		gdaConnectionTimeout = getNamedIntegerAttribute(item,"connectionTimeout",gdaConnectionTimeout);
		
		validGdaConfig = true;
		if( (gdaHost == null) || (gdaHost.length()==0))
		{				
			s_log.severe("Invalid config; no Gda Host");
			validGdaConfig = false;
		}
		if( (gdaMqChannel == null) || (gdaMqChannel.length()==0))
		{				
			s_log.severe("Invalid config; no gdaMqChannel");
			validGdaConfig = false;
		}
		if( (gdaQManager == null) || (gdaQManager.length()==0))
		{				
			s_log.severe("Invalid config; nogdaQManager");
			validGdaConfig = false;
		}		
		if( (gdaServerId == null) || (gdaServerId.length()==0))
		{				
			s_log.severe("Invalid config; no gdaServerId");
			validGdaConfig = false;
		}
		if( (gdaServerPath == null) || (gdaServerPath.length()==0))
		{				
			s_log.severe("Invalid config; no gdaServerPath");
			validGdaConfig = false;
		}
		if( noOfGdaConnections == 0)
		{				
			s_log.severe("Invalid config; no noOfConnections");
			validGdaConfig = false;
		}
		if( gdaConnectionTimeout == 0)
		{				
			s_log.severe("Invalid config; no connectionTimeout");
			validGdaConfig = false;
		}
		
		if( ! validGdaConfig)
		{			
			throw new  RuntimeException("Invalid GDA server configuration");
		
		}
	}

	/**
	 * Returns the singleton's toString(), loading the configuration first if that has not happened
	 * yet.
	 */
	public static String getConfigTrace()
	{
		return RsmConfig.getInstance().toString();
	}
	
	/**
	 * Null until an RsmMetadata element is parsed. In that case the two lookups below return null
	 * instead of delegating to it.
	 */
	RsmMetadata rsmMetadata; 
	
	public static String getRsmProperty(String propertyName)
	{
		if (RsmConfig.getInstance().rsmMetadata != null)
		{
			return RsmConfig.getInstance().rsmMetadata.getProperty(propertyName);
		}
		return null;
	}

	public static String getRsmAssociation(String AssociationName)
	{
		if (RsmConfig.getInstance().rsmMetadata != null)
		{
			return RsmConfig.getInstance().rsmMetadata.getAssociation(AssociationName);
		}
		return null;
	}
	/**
	 * Builds a new RsmMetadata from the element, replacing any built from an earlier RsmMetadata
	 * element. The attributes of each properties child and each associations child become its
	 * key-value maps. Other children, such as whitespace text, match neither name and are skipped.
	 */
	public void parseMetadata(Node metadata)
	{	
		this.rsmMetadata = new RsmMetadata();
		NodeList configItemList = metadata.getChildNodes();
		s_log.fine("Got item count = "+ configItemList.getLength());
		for(int i=0;i<configItemList.getLength();i++)
		{			
			
			Node item = configItemList.item(i);
			{
				if (("properties".equals(item.getNodeName())))
				{
					HashMap properties = this.getNodeAttributesAsKeyValue(item);
					rsmMetadata.setProperties(properties);				
				}
				else if (("associations".equals(item.getNodeName())))
				{
					HashMap associations = this.getNodeAttributesAsKeyValue(item);
					rsmMetadata.setAssociations(associations);	
				}
			}
		}	
	}
	
	/**
	 * Static, so it is shared across instances. A new instance built by initialise does not clear
	 * it, and if the new document has no contextParams element with children, the previous map
	 * stays visible.
	 */
	private static HashMap contextParamsMap = null;
	
	
	/**
	 * Adds one entry per context child that has a name attribute and at least one child node,
	 * mapping the context name to its parameters. param children without a name are skipped. A
	 * repeated context name replaces the earlier entry, and a repeated param name replaces the
	 * earlier value within that context.
	 */
	public void readContextParams(Node contextParams)
	{
		
		NodeList contexts = contextParams.getChildNodes();
		
		if(contexts != null && contexts.getLength() > 0)
		{
			// The map is replaced only when the element has children, so an empty contextParams
			// element leaves the previous map untouched.
			contextParamsMap= new HashMap();
			for(int i=0;i<contexts.getLength();i++)
			{				
				Node item = contexts.item(i);
				
				if (("context".equals(item.getNodeName())))
				{
				
					String name = this.getNamedAttribute(item,"name",null);
					if(name != null)
					{
						
						NodeList params = item.getChildNodes();
						
						if(params != null && params.getLength() > 0)
						{
							HashMap contextMap= new HashMap();
							this.contextParamsMap.put(name, contextMap);
							
							for(int j=0;j<params.getLength();j++)
							{				
								Node subItem = params.item(j);	
								if ("param".equals(subItem.getNodeName()))
								{
									String paramName = this.getNamedAttribute(subItem,"name",null);
									if(paramName != null)
									{
										String value = this.getNamedAttribute(subItem,"value",null);
										contextMap.put(paramName, value);
									}
									
								}
								
							}
						}
					}
				}
			}
		}
		// Prints to standard output, not to the logger, each time a contextParams element is read.
		System.out.println("Config done");
	}
	

	/**
	 * Calls getInstance only to make sure a configuration has been loaded, because the map is
	 * static. Returns null when no map exists or the key is absent; otherwise returns the stored
	 * parameter map for that context.
	 */
	public HashMap getContextParameters(String contextKey)
	{
		getInstance();
		HashMap contextMap = this.contextParamsMap;		
		HashMap params = null;
		if(contextMap != null)
		{
		   params = (HashMap)contextMap.get(contextKey);
		}
		return params;
	}
		
}
