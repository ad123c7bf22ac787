/*
 * Stand-in for the industrial framework's ModelMappingCache bean. It answers from tables of the
 * H2 database whose DataSource is bound under DATA_SOURCE: the model instances, classes and
 * properties (standin/modelmapping-schema.sql) and the adapter's mappings (SA_MODEL_MAPPING of the
 * adapter's schema). Resource ids are in the LONG form. A root instance's missing parent is given
 * as the text "null", as the callers expect.
 */
package standin;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import com.ibm.exception.NoRecordException;
import com.ibm.frameworks.industrial.maa.vo.ClassAndPropertiesVO;
import com.ibm.frameworks.industrial.maa.vo.ClassMetadataVO;
import com.ibm.frameworks.industrial.maa.vo.ClassPropertiesVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceListVO;
import com.ibm.frameworks.industrial.maa.vo.ModelInstanceVO;
import com.ibm.frameworks.industrial.maa.vo.ModelMappingVO;
import com.ibm.frameworks.industrial.maa.vo.PropertiesMetadataVO;

public class ModelMappingCacheBean {

	/** JNDI name of the model database. */
	public static final String DATA_SOURCE = "jdbc/ModelMappingCache";

	public ModelMappingVO getModelMappingVO_ResourceID(long adapterId, String resourceId)
			throws RemoteException, NoRecordException, NamingException {
		return mapping("SELECT RESOURCE_ID, PROPERTY FROM SA_MODEL_MAPPING WHERE ADAPTER_ID = ? AND RESOURCE_ID = ?", adapterId,
				resourceId);
	}

	public ModelMappingVO getModelMappingVO_Path(long adapterId, String path) throws RemoteException, NoRecordException, NamingException {
		return mapping("SELECT M.RESOURCE_ID, M.PROPERTY FROM SA_MODEL_MAPPING M JOIN MODEL_INSTANCE I ON I.RESOURCE_ID = M.RESOURCE_ID"
				+ " WHERE M.ADAPTER_ID = ? AND I.PATH_NAME = ?", adapterId, path);
	}

	private ModelMappingVO mapping(String sql, long adapterId, String key) throws RemoteException, NoRecordException, NamingException {
		try (Connection connection = dataSource().getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setLong(1, adapterId);
			statement.setString(2, key);
			try (ResultSet rows = statement.executeQuery()) {
				if (!rows.next()) {
					throw new NoRecordException("No mapping of " + key + " for adapter " + adapterId);
				}
				ModelMappingVO mapping = new ModelMappingVO();
				mapping.setResourceID(rows.getString(1));
				mapping.setProperty(rows.getString(2));
				return mapping;
			}
		} catch (SQLException e) {
			throw new RemoteException("Model mapping query failed", e);
		}
	}

	public ClassAndPropertiesVO getClassAndPropertiesVO(long adapterId) throws RemoteException, NoRecordException, NamingException {
		ClassAndPropertiesVO classAndProperties = new ClassAndPropertiesVO();
		try (Connection connection = dataSource().getConnection()) {
			try (ResultSet rows = connection.createStatement().executeQuery("SELECT RESOURCE_ID FROM MODEL_CLASS ORDER BY RESOURCE_ID")) {
				while (rows.next()) {
					ClassMetadataVO metadata = new ClassMetadataVO();
					metadata.setResourceID(rows.getString(1));
					classAndProperties.getClassMetadataListVO().getClassMetadataList().add(metadata);
				}
			}
			try (ResultSet rows = connection.createStatement().executeQuery(
					"SELECT CLASS_RESOURCE_ID, PROPERTY_RESOURCE_ID FROM MODEL_CLASS_PROPERTY ORDER BY CLASS_RESOURCE_ID, PROPERTY_RESOURCE_ID")) {
				while (rows.next()) {
					ClassPropertiesVO pair = new ClassPropertiesVO();
					pair.setClassResourceID(rows.getString(1));
					pair.setPropertiesResourceID(rows.getString(2));
					classAndProperties.getClassPropertiesListVO().getClassPropertiesList().add(pair);
				}
			}
			try (ResultSet rows = connection.createStatement().executeQuery(
					"SELECT RESOURCE_ID, DESCRIPTION FROM MODEL_PROPERTY ORDER BY RESOURCE_ID")) {
				while (rows.next()) {
					PropertiesMetadataVO metadata = new PropertiesMetadataVO();
					metadata.setResourceID(rows.getString(1));
					metadata.setDescription(rows.getString(2));
					classAndProperties.getPropertiesMetadataListVO().getPropertiesMetadataList().add(metadata);
				}
			}
		} catch (SQLException e) {
			throw new RemoteException("Class metadata query failed", e);
		}
		if (classAndProperties.getClassMetadataListVO().getClassMetadataList().isEmpty()) {
			throw new NoRecordException("No model classes");
		}
		return classAndProperties;
	}

	public ModelInstanceListVO getModelInstanceListVO(long adapterId) throws RemoteException, NoRecordException, NamingException {
		ModelInstanceListVO instances = new ModelInstanceListVO();
		try (Connection connection = dataSource().getConnection();
				ResultSet rows = connection.createStatement().executeQuery("SELECT RESOURCE_ID, PARENT_RESOURCE_ID, TYPE_RESOURCE_ID,"
						+ " PATH_NAME, DESCRIPTION, LABEL FROM MODEL_INSTANCE ORDER BY PATH_NAME")) {
			while (rows.next()) {
				ModelInstanceVO instance = new ModelInstanceVO();
				instance.setResourceID(rows.getString(1));
				instance.setParentResourceID(rows.getString(2) == null ? "null" : rows.getString(2));
				instance.setTypeResourceID(rows.getString(3));
				instance.setPathName(rows.getString(4));
				instance.setDescription(rows.getString(5));
				instance.setLabel(rows.getString(6));
				instances.getModelInstanceVO().add(instance);
			}
		} catch (SQLException e) {
			throw new RemoteException("Model instance query failed", e);
		}
		if (instances.getModelInstanceVO().isEmpty()) {
			throw new NoRecordException("No model instances");
		}
		return instances;
	}

	private static DataSource dataSource() throws NamingException {
		Hashtable<String, String> environment = new Hashtable<String, String>();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		return (DataSource) new InitialContext(environment).lookup(DATA_SOURCE);
	}
}
