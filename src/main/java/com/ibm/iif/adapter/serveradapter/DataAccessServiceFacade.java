/*
 * Reads the adapter database (sql/serveradapter-schema.sql) through the DataSource that
 * ServiceLocator finds under the serveradapter.datasource keys: the adapter id and the connector
 * instance of a UIB GUID, the UIB configuration, and an adapter's model mappings. Every call opens
 * and closes its own connection, and every failure or missing record is a
 * DataAccessServiceException.
 */
package com.ibm.iif.adapter.serveradapter;

import com.ibm.frameworks.industrial.maa.vo.ConnectorInstanceVO;
import com.ibm.frameworks.industrial.maa.vo.ModelMappingListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelMappingVO;
import com.ibm.iif.adapter.exception.DataAccessServiceException;
import com.ibm.iif.adapter.utility.PropertyLoader;
import com.ibm.iif.adapter.utility.ServiceLocator;
import com.sisco.uib.serverproxy.serverproxyfactory.UIBConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class DataAccessServiceFacade {

	private static final Logger m_log = Logger.getLogger(DataAccessServiceFacade.class.getName());

	private static final String ADAPTER_ID_SQL =
		"SELECT ADAPTER_ID FROM SA_SERVER_ADAPTER WHERE UIB_GUID = ?";
	private static final String CONNECTOR_INSTANCE_SQL =
		"SELECT C.SERVICE_ENDPOINT_URL, C.TIME_ZONE, C.TIME_FORMAT FROM SA_SERVER_ADAPTER A " +
		"JOIN SA_CONNECTOR_INSTANCE C ON C.CONNECTOR_INSTANCE_ID = A.CONNECTOR_INSTANCE_ID WHERE A.UIB_GUID = ?";
	private static final String UIB_CONFIGURATION_SQL =
		"SELECT JMS_CONNECTION_FACTORY, JNDI_INITIAL_CONTEXT_FACTORY, JNDI_PROVIDER_URL, JMS_USER_NAME, JMS_PASSWORD, " +
		"UIB_REGISTRAR_QUEUE_NAME, REQUEST_TIMEOUT, REGISTRAR_REQUEST_TIMEOUT, SESSION_HEARTBEAT " +
		"FROM SA_UIB_CONFIGURATION ORDER BY CONFIGURATION_ID";
	private static final String MODEL_MAPPING_SQL =
		"SELECT RESOURCE_ID, PROPERTY FROM SA_MODEL_MAPPING WHERE ADAPTER_ID = ? ORDER BY RESOURCE_ID";

	public DataAccessServiceFacade() {
	}

	/**
	 * @param uibGUID the GUID the server adapter is registered with on the UIB bus
	 * @return the adapter id
	 * @throws DataAccessServiceException if no adapter has the GUID
	 */
	public long getAdapterId(String uibGUID) throws DataAccessServiceException {
		Connection connection = getConnection();
		try {
			PreparedStatement statement = connection.prepareStatement(ADAPTER_ID_SQL);
			statement.setString(1, uibGUID);
			ResultSet result = statement.executeQuery();
			if (!result.next()) {
				throw new DataAccessServiceException("No server adapter for the UIB GUID " + uibGUID);
			}
			return result.getLong(1);
		} catch (SQLException e) {
			throw new DataAccessServiceException("Could not read the adapter id", e);
		} finally {
			close(connection);
		}
	}

	/**
	 * @param uibGUID the GUID the server adapter is registered with on the UIB bus
	 * @return the connector instance of the adapter: endpoint URL, time zone and time format
	 * @throws DataAccessServiceException if no adapter has the GUID
	 */
	public ConnectorInstanceVO getConnectorInstance(String uibGUID) throws DataAccessServiceException {
		Connection connection = getConnection();
		try {
			PreparedStatement statement = connection.prepareStatement(CONNECTOR_INSTANCE_SQL);
			statement.setString(1, uibGUID);
			ResultSet result = statement.executeQuery();
			if (!result.next()) {
				throw new DataAccessServiceException("No connector instance for the UIB GUID " + uibGUID);
			}
			ConnectorInstanceVO connectorInstance = new ConnectorInstanceVO();
			connectorInstance.setServiceEndpointURL(result.getString(1));
			connectorInstance.setTimeZone(result.getString(2));
			connectorInstance.setTimeFormat(result.getString(3));
			return connectorInstance;
		} catch (SQLException e) {
			throw new DataAccessServiceException("Could not read the connector instance", e);
		} finally {
			close(connection);
		}
	}

	/**
	 * @return the stored UIB configuration, or null if none is stored. A timeout or heartbeat that
	 *         is not stored takes its default from adapterconstants.
	 */
	public UIBConfiguration getUIBConfiguration() throws DataAccessServiceException {
		Connection connection = getConnection();
		try {
			ResultSet result = connection.prepareStatement(UIB_CONFIGURATION_SQL).executeQuery();
			if (!result.next()) {
				return null;
			}
			PropertyLoader props = new PropertyLoader();
			UIBConfiguration configuration = new UIBConfiguration();
			configuration.setJmsConnectionFactory(result.getString(1));
			configuration.setJndiInitialContextFactory(result.getString(2));
			configuration.setJndiProviderUrl(result.getString(3));
			configuration.setJmsUserName(result.getString(4));
			configuration.setJmsPassword(result.getString(5));
			configuration.setUibRegistrarQueueName(result.getString(6));
			int value = result.getInt(7);
			configuration.setRequestTimeout(result.wasNull() ? props.getUIBRequestTimeout() : value);
			value = result.getInt(8);
			configuration.setUibRegistrarRequestTimeout(result.wasNull() ? props.getUIBRegistrarRequestTimeout() : value);
			value = result.getInt(9);
			configuration.setSessionHeartbeat(result.wasNull() ? props.getUIBSessionHeartbeat() : value);
			return configuration;
		} catch (SQLException e) {
			throw new DataAccessServiceException("Could not read the UIB configuration", e);
		} finally {
			close(connection);
		}
	}

	/**
	 * @param adapterId the adapter id as text
	 * @return the adapter's model mappings (resource id in the LONG form, connector item id as the
	 *         property); empty if it has none
	 */
	public ModelMappingListVO getModelMappingPairs(String adapterId) throws DataAccessServiceException {
		Connection connection = getConnection();
		try {
			PreparedStatement statement = connection.prepareStatement(MODEL_MAPPING_SQL);
			statement.setLong(1, Long.parseLong(adapterId));
			ResultSet result = statement.executeQuery();
			ModelMappingListVO mappings = new ModelMappingListVO();
			while (result.next()) {
				ModelMappingVO mapping = new ModelMappingVO();
				mapping.setResourceID(result.getString(1));
				mapping.setProperty(result.getString(2));
				mappings.getModelMappingList().add(mapping);
			}
			return mappings;
		} catch (NumberFormatException e) {
			throw new DataAccessServiceException("Not an adapter id: " + adapterId, e);
		} catch (SQLException e) {
			throw new DataAccessServiceException("Could not read the model mappings", e);
		} finally {
			close(connection);
		}
	}

	private Connection getConnection() throws DataAccessServiceException {
		PropertyLoader props = new PropertyLoader();
		try {
			return new ServiceLocator().getDataSource(props.getServerAdapterDataSourceJNDI()).getConnection(
					props.getServerAdapterDataSourceUsername(), props.getServerAdapterDataSourcePassword());
		} catch (NamingException e) {
			throw new DataAccessServiceException("Could not find the adapter DataSource", e);
		} catch (SQLException e) {
			throw new DataAccessServiceException("Could not connect to the adapter database", e);
		}
	}

	/**
	 * Closing the connection also closes its statements and results.
	 */
	private void close(Connection connection) {
		try {
			connection.close();
		} catch (SQLException e) {
			m_log.warning("Could not close the connection: " + e.getMessage());
		}
	}
}
