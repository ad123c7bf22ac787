/*
 * Gives callers read access to a resource store through pooled ExtendedGDAObject connections,
 * which are reached through the RsmSession singleton's connection manager. Most query methods
 * borrow a connection with getGdaObject, run lookups and hand the connection back with
 * returnGdaObject in a finally block. The lookups convert URIs to ResourceIDs and back, read
 * property values or walk related resources. Store errors are rethrown as InvalidRequestException
 * or TransientException. A ResourceID is four longs (container high/low, fragment high/low),
 * written as an underscore-joined string by resourceIDToString and parsed back by
 * createResourceID. Property values are handled by SimpleValue type code: 1 is a resource that is
 * turned into its URI, 2 is a URI and 3 is a string.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFDescriptions.PropertyValue;
import com.ibm.DAFDescriptions.PropertyValueSequence;
import com.ibm.DAFDescriptions.ResourceDescription;
import com.ibm.DAFDescriptions.ResourceDescriptionIterator;
import com.ibm.DAFDescriptions.ResourceDescriptionSequence;
import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFDescriptions.SimpleValue_tagV;
import com.ibm.DAFIdentifiers.LookupError;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.DAFIdentifiers.ULongLong;
import com.ibm.DAFIdentifiers.URISequence;
import com.ibm.DAFQuery.Association;
import com.ibm.DAFQuery.QueryError;
import com.ibm.DAFQuery.UnknownAssociation;
import com.ibm.DAFQuery.UnknownResource;
import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RsmAccessBase {

	/**
	 * The logger name comes from the runtime class, so subclasses log under their own class name.
	 */
	protected Logger m_log = Logger.getLogger(getClass().getName());

	/**
	 * Create a GDA object from the configured settings
	 */
	public void createGDAObject() throws TransientException {

		// Takes its connection settings from RsmConfig rather than from arguments, and uses the
		// session instance without an inactivity interval.
		m_log.fine("Init GDAObject config " + RsmConfig.getConfigTrace());

		RsmSession.getInstance().getConManager().createGDAObject();

	}

	/**
	 * Create a GDA object
	 * @param host host name of GDA
	 * @param  mqChannel  GDA channel name
	 * @param  qManager  qManager
	 * @param  serverID  server id of GDA
	 * @param  serverPath server path of GDA
	 */
	public void createGDAObjectMQ(  String host,  String mqChannel, String qManager, 
			String serverID, String serverPath, int noOfConnection, int timeout, long maxGDAInactiveInterval) throws TransientException {

		m_log.fine("Init GDAObject Parameters " + "Host:" + host
				+ " MqChannel: " + mqChannel + ", QManager: " + qManager
				+ ", server Id: " + serverID + ", server path: " + serverPath);

		// The inactivity interval goes to the session lookup, while the remaining MQ settings go
		// to the connection manager.
		RsmSession.getInstance(maxGDAInactiveInterval).getConManager()
			.createGDAObjectMQ( host, mqChannel, qManager, serverID, serverPath, noOfConnection, timeout);
		
	}

	/**
	 * Create a GDA object over XMS
	 */
	public void createGDAObjectXMS( String initialContext, String serviceId, 
			String servicePath, int noOfConnection, int timeout, long maxGDAInactiveInterval) throws TransientException {

		m_log.fine("Init GDAObject Parameters " 
				+ "initialContext:" + initialContext
				+ ", server Id: " + serviceId + ", server path: " + servicePath);

		RsmSession.getInstance(maxGDAInactiveInterval).getConManager()
			.createGDAObjectXMS(initialContext, serviceId, servicePath, noOfConnection, timeout);
		
	}

	/**
	 * Create a GDA object
	 * @param host host name of GDA
	 * @param  port  port of JMS
	 * @param  broker  broker of JMS
	 * @param  initialContextFactory  initial context factory 
	 * @param  providerUrl provider url
	 * @param  jardir jar dir
	 * @param  serviceId service id
	 * @param  servicePath service path 
	 * @param  maxGDAInactiveInterval Maximum inactive interval for GDAObject connection
	 * @throws TransientException
	 */
	public void createGDAObjectJMS(  String host,  long port, String broker,
			String initialContextFactory,  String providerUrl, String jardir[], 
			String serviceId, String servicePath, int noOfConnection, int timeout, long maxGDAInactiveInterval) throws TransientException {

		m_log.fine("Init GDAObject Parameters " + "Host:" + host
				+ " port: " + port + ", broker: " + broker
				+ ", server Id: " + serviceId + ", server path: " + servicePath);

		RsmSession.getInstance(maxGDAInactiveInterval).getConManager()
		.createGDAObjectJMS( host, port, broker, initialContextFactory,  providerUrl, jardir, 
				serviceId, servicePath, noOfConnection, timeout);
		
	}

	/**
	 * Getter of the RSM ExtendedGDAObject object
	 * @return ExtendedGDAObject
	 * @throws TransientException
	 */
	public ExtendedGDAObject getGdaObject() throws TransientException {
		// Each successful call borrows a connection that must go back through returnGdaObject;
		// every query method here does this in a finally block.
		ExtendedGDAObject m_gdaObject = RsmSession.getInstance().getConManager().getGdaObject();
		if ( m_gdaObject == null ) {
			m_log.warning("ExtendedGDAObject is null");
			// A null connection is reported as a TransientException, so callers see a retryable
			// failure rather than a NullPointerException later on.
			throw new TransientException("ExtendedGDAObject is null");
		}
		return m_gdaObject;
	}

	public void returnGdaObject(ExtendedGDAObject m_gdaObject) {
		RsmSession.getInstance().getConManager().returnGdaObject(m_gdaObject);
	}

	/**
	 * Clears the RSM GDA connection pool for GdaObject
	 */
	public void clearConnectionPool() {
		RsmSession.getInstance().getConManager().clearConnectionPool();
	}

	/**
	 * Gets the RSM GDA connection pool status for GdaObject
	 */
	public String getConnectionPoolStatus() {
		return  RsmSession.getInstance().getConManager().getConnectionPoolStatus();
	}

	/**
	 * Destroy the GDA connection pool
	 */
	public void destroyGDAObject() {
		m_log.info("destroyGDAObject");
		// Reaches the connection manager through RsmConnectionManager.getInstance directly, not
		// through RsmSession as the other pool methods do.
		RsmConnectionManager.getInstance().destroyConnection();
	}

	/**
	 * Two IDs are equal only when all four longs match. Both IDs and their container and fragment
	 * parts must be non-null.
	 */
	public boolean checkEqualresourceIDs(ResourceID id1, ResourceID id2) {
		boolean ret = false;
		if (id1.getContainer().getHigh() == id2.getContainer().getHigh()
				&& id1.getContainer().getLow() == id2.getContainer().getLow()
				&& id1.getFragment().getHigh() == id2.getFragment().getHigh()
				&& id1.getFragment().getLow() == id2.getFragment().getLow()) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Scans the description's values in order and returns the value of the first entry whose
	 * property ID equals rid, or null when none matches.
	 */
	public SimpleValue findValue(ResourceDescription resDesc, ResourceID rid) {
		
		SimpleValue v = null;
		for (int i = 0; i < resDesc.getValues().size(); i++) {
			if (checkEqualresourceIDs(rid, resDesc.getValues().get(i)
					.getProperty())) {
				v = resDesc.getValues().get(i).getValue();
				break;
			}
		}
		return v;
	}

	/**
	 * A null ID and an ID whose four longs are all zero both count as invalid.
	 */
	public boolean checkValidResourceID(ResourceID id) {
		boolean ret = true;

		if (id == null) {
			ret = false;
		} else if (id.getContainer().getHigh() == 0L
				&& id.getContainer().getLow() == 0L
				&& id.getFragment().getHigh() == 0L
				&& id.getFragment().getLow() == 0L) {
			ret = false;
		}

		return ret;
	}

	/**
	 * An empty sequence passes, because the loop never runs. Checking stops at the first invalid
	 * ID.
	 */
	public boolean checkValidIdSeq(ResourceIDSequence idSeq) {
		boolean ret = true;

		if (idSeq == null) {
			ret = false;
		} else {
			for (int i = 0; i < idSeq.size(); i++) {
				ResourceID rid = idSeq.get(i);
				ret = checkValidResourceID(rid);
				if (!ret)
					break;
			}
		}

		return ret;
	}

	public String getURI(ResourceID classID) throws InvalidRequestException, TransientException {

		// A cache hit returns straight away without borrowing a connection.
		String uri = RsmResourceManager.getResourceUriFromCache(classID);
		if (uri != null)
			return uri;

		ExtendedGDAObject m_gdaObject = getGdaObject();
		try {
			uri = RsmResourceManager.getResourceUri(m_gdaObject, classID);
		} catch (InvalidRequestException e) {
			throw e;
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		} catch (Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		} finally {
			// getGdaObject is called before the try, so if it throws there is no connection to
			// give back. Once it succeeds, the connection is always returned.
			returnGdaObject(m_gdaObject);
		}

		return uri;
	}

	public ResourceID getClassResourceID(String classURI) throws InvalidRequestException, TransientException {

		ResourceID classID = null;

		ExtendedGDAObject m_gdaObject = null;
		try {
			// A null URI returns null, and since no connection has been borrowed yet, the finally
			// block has nothing to return.
			if (classURI == null) {
				m_log.warning("can't get id for null class");
				return null;
			}
			URISequence uriSeq = new URISequence();
			uriSeq.add(0, classURI);

			if ( m_log.isLoggable(Level.FINE) ) {
				m_log.fine("get class id " + classURI);
			}

			m_gdaObject = getGdaObject();
			classID = RsmResourceManager.getResourceId(m_gdaObject, classURI);

			if ( m_log.isLoggable(Level.FINE) ) {
				m_log.fine("class id " + classID);
			}
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		} catch (Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		} finally {
			if (m_gdaObject != null) {
				returnGdaObject(m_gdaObject);
			}
		}
		return classID;
	}

	public String[] resourceIDToString(ResourceIDSequence idSeq) {
		
		// Precondition: idSeq must be non-null. The result has one string per ID, in the same
		// order.
		String[] resourceIDs = new String[idSeq.size()];

		for (int i = 0; i < idSeq.size(); i++) {
			ResourceID classID = idSeq.get(i);
			ULongLong container = classID.getContainer();
			ULongLong fragment = classID.getFragment();

			// Example: container (1, 2) and fragment (3, 4) give "1_2_3_4", the form that
			// createResourceID parses back.
			resourceIDs[i] = container.getHigh() + "_" + container.getLow()
					+ "_" + fragment.getHigh() + "_" + fragment.getLow();
		}

		return resourceIDs;
	}

	public String resourceIDToString(ResourceID classID) {
		if (classID == null) {
			// A null ID gives the text "null_id" instead of throwing, which keeps log and display
			// calls simple.
			return "null_id";
		}
		
		String resourceID = null;
		ULongLong container = classID.getContainer();
		ULongLong fragment = classID.getFragment();

		resourceID = container.getHigh() + "_" + container.getLow() + "_"
				+ fragment.getHigh() + "_" + fragment.getLow();
		
		return resourceID;
		
	}	

	protected String[] uriSequenceToStringArray(URISequence uriSeq) throws InvalidRequestException {

		String[] URIs = new String[uriSeq.size()];
		for (int i = 0; i < uriSeq.size(); i++) {
			URIs[i] = uriSeq.get(i);

			// The first null or empty entry aborts the whole conversion, so no partial array is
			// returned.
			if (URIs[i] == null || URIs[i].equals("")) {
				throw new InvalidRequestException("URI is null");
			}
		}

		return URIs;
	}

	/**
	 * Resolves the requested property URIs to IDs, reads those properties of the instance, and
	 * returns a map from property URI to value text. The getURI calls run after the connection has
	 * been returned, and each one may borrow a connection of its own.
	 */
	public PropertyValueDto getPropertyValueDto( ResourceID instanceId, String[] propertiesURI ) 
			throws InvalidRequestException, QueryError, UnknownResource, TransientException {
		// Hashtable rejects null keys and values, so a property or value that resolves to null
		// makes put throw NullPointerException. When a property appears twice, the later value
		// replaces the earlier one.
		Hashtable propertMap = new Hashtable();

		ExtendedGDAObject m_gdaObject = null;
		ResourceIDSequence idSeq;
		ResourceDescription resDesc;
		try {
			m_gdaObject = getGdaObject();
			idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, propertiesURI);
			resDesc = m_gdaObject.get_values(instanceId, idSeq);
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		} catch (Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		} finally {
			if (m_gdaObject != null) {
				returnGdaObject(m_gdaObject);
			}
		}
		// resDesc and idSeq are always assigned here, because every catch branch above throws.
		if ( m_log.isLoggable(Level.FINE) && resDesc != null ) {
			m_log.fine( "requested " + idSeq.size() + 
					" got " + resDesc.getValues().size() );
		}

		if (resDesc != null) {
			PropertyValueSequence svs = resDesc.getValues();
			for (int l = 0; l < svs.size(); l++) {
				PropertyValue pv = svs.get(l);
				if ( m_log.isLoggable(Level.FINE) ) {
					m_log.fine( "Got property " + pv.getProperty() 
							+ " = " + pv.getValue() );
				}
				SimpleValue sv = pv.getValue();

				// value kinds: 1 = resource, 2 = uri, 3 = string
				switch (sv.getType()) {
				case 1:
					ResourceID resourceValue = sv.getV().getResource_value();
					// For resource values both sides become URIs: the property ID and the
					// referenced resource ID.
					propertMap.put(getURI(pv.getProperty()), getURI(resourceValue));

					break;
				case 2:
					propertMap.put(getURI(pv.getProperty()), sv.getV().getUri_value());

					break;
				case 3:
					propertMap.put(getURI(pv.getProperty()), sv.getV().getString_value());

					break;
				default:
					m_log.warning( "Unexpected property type " 
							+ sv.getType() );
					break;
				}
			}
		}

		return updatePropertyValueDto(propertMap);
	}

	/**
	 * Reads the configured subClassOf property of the class named by uri and returns the URIs of
	 * the resources in its type-101 value. It returns null when there is no such value.
	 */
	public String[] getSuperClassResourceIDs(String uri) throws InvalidRequestException, TransientException {

		ExtendedGDAObject m_gdaObject = null;

		ResourceIDSequence idSeq = null;
		String[] uris = null;
		try {
			m_gdaObject = getGdaObject();

			// getClassResourceID borrows a second connection while this method still holds the
			// first one.
			ResourceID classID = getClassResourceID(uri);

			// allow configuration of this 
			String[] propertiesURIList = {RsmConfig.getRsmProperty("subClassOf")};

			idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, propertiesURIList);
			if (!checkValidIdSeq(idSeq)) {
				// A property URI that resolves to a null or all-zero ID is reported as a bad
				// request instead of being queried.
				throw new InvalidRequestException("Invalid resourceIDs. Check the uri of the propertyList");
			} else {
				ResourceDescription rd = m_gdaObject.get_values(classID, idSeq);
				PropertyValueSequence pvs = rd.getValues();

				if (pvs != null) {
					for (int i = 0; i < pvs.size(); i++) {
						PropertyValue pv = pvs.get(i);
						SimpleValue val = pv.getValue();
						SimpleValue_tagV tagv = val.getV();
						
						// 101 = sequence of resources
						if (val.getType() == 101) {
							ResourceID[] vals = tagv.getResource_values();
							if (vals != null && vals.length > 0)
								uris = new String[vals.length];
							else {
								m_log.fine( " getSuperClassResourceIDs "
										+ " tagV.getResource_values = [null]");
								continue;
							}

							for (int j = 0; j < vals.length; j++) {
								ResourceID rid = tagv.getResource_values()[j];
								uris[j] = getURI(rid);
							}
							
						}
					}
					return uris;
				}
			}
		} catch (InvalidRequestException e) {
			m_log.severe(e.getMessage());
			throw e; 
		} catch (TransientException e) {
			m_log.severe(e.getMessage());
			throw e; 
		} catch (QueryError e) {
			m_log.severe(e.getMessage());
			// Store query errors and unknown resources are reported as bad requests rather than as
			// transient failures.
			throw new InvalidRequestException(e.getMessage());
		} catch (UnknownResource e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} finally {
			if (m_gdaObject != null) {
				returnGdaObject(m_gdaObject);
			}
		}
		// Reached only when the description has no value sequence, so the result is null.
		return uris;
	}

	/**
	 * Builds the DTO from a description that has already been fetched, filling parallel name and
	 * value arrays in the description's order. Unknown type codes produce placeholder name and
	 * value entries instead of being skipped.
	 */
	public PropertyValueDto getPropertyValueDto( ResourceDescription instanceId ) 
			throws InvalidRequestException, QueryError, UnknownResource, TransientException {
		PropertyValueDto propertyValueDto = new PropertyValueDto();

		if (instanceId != null) {
			PropertyValueSequence svs = instanceId.getValues();
			int size = svs.size();
			String[] propertyNames = new String[size];
			String[] propertyValues = new String[size];
			for (int l = 0; l < size; l++) {
				PropertyValue pv = svs.get(l);
				SimpleValue sv = pv.getValue();
				switch (sv.getType()) {
				case 1:
					ResourceID resourceValue = sv.getV().getResource_value();
					propertyNames[l] = getURI(pv.getProperty());
					propertyValues[l] = getURI(resourceValue);
					break;
				case 2:
					propertyNames[l] = getURI(pv.getProperty());
					propertyValues[l] = sv.getV().getUri_value();
					break;
				case 3:
					propertyNames[l] = getURI(pv.getProperty());
					propertyValues[l] = sv.getV().getString_value();
					break;
				default:
					propertyNames[l] = "InvalidPropertyName" ;
					propertyValues[l] = "InvalidPropertyValue";
					m_log.warning( "Unexpected property type " + sv.getType() );
					break;
				}
			}
			propertyValueDto.setPropertyName(propertyNames);
			propertyValueDto.setPropertyValue(propertyValues);

			// The value stored under the configured uri property name, if present, also becomes
			// the DTO's own URI.
			String uri = propertyValueDto.getPropertyValue(RsmConfig.getRsmProperty("uri"));
			if (uri != null) {
				propertyValueDto.setUri(uri);
			}
		}
		return propertyValueDto;
	}

	/**
	 * Copies the map into parallel arrays so that names[i] pairs with values[i]. The order follows
	 * Hashtable key iteration and is not specified, so callers must look values up by name, not by
	 * position.
	 */
	private PropertyValueDto updatePropertyValueDto(Hashtable propertMap){

		PropertyValueDto propertyValueDto = new PropertyValueDto();
		Set set = propertMap.keySet();
		int size = set.size();
		Iterator iter = set.iterator();
		String[] propertyNames = new String[size] ;
		String[] propertyValues = new String[size] ;
		int count = 0;

		while (iter.hasNext()) {
			String key = (String) iter.next();
			propertyNames[count] = key;
			propertyValues[count] = (String) propertMap.get(key);
			count++;
		}

		propertyValueDto.setPropertyName(propertyNames);
		propertyValueDto.setPropertyValue(propertyValues);

		return propertyValueDto;
	}

	/**
	 * Parses the four underscore-separated longs written by resourceIDToString. StringTokenizer
	 * skips empty tokens, so "1__2_3_4" reads as 1, 2, 3, 4, and any tokens after the fourth are
	 * ignored.
	 */
	protected ResourceID createResourceID(String resourceString) throws InvalidRequestException{

		if(resourceString != null){
			try{
				ResourceID classID = new ResourceID();
				StringTokenizer st = new StringTokenizer(resourceString, "_");
				ULongLong container = new ULongLong();
				ULongLong fragment = new ULongLong();
				// A string with fewer than four tokens makes nextToken throw
				// NoSuchElementException, which is not caught here. Only non-numeric tokens become
				// InvalidRequestException.
				container.setHigh(new Long(st.nextToken()).longValue());
				container.setLow(new Long(st.nextToken()).longValue());
				fragment.setHigh(new Long(st.nextToken()).longValue());
				fragment.setLow(new Long(st.nextToken()).longValue());
				classID.setContainer(container);
				classID.setFragment(fragment);	

				return classID;
			} catch(NumberFormatException e){
				m_log.severe(e.getMessage());
				throw new InvalidRequestException("Invalid ResourceID");
			}
		}
		else
			throw new InvalidRequestException("Null ResourceID");
	}

	/**
	 * Lists the properties whose domain is the given class: for each one it fetches the label,
	 * range, URI and data type and adds an InformationTripletDto. Entries that carry a resource
	 * value are left out, and the associations list is always returned empty.
	 */
	protected HashMap getClassProperties(ResourceID classID) throws InvalidRequestException, TransientException {

		HashMap dataOBJ = new HashMap();
		Vector associations = new Vector();
		Vector properties = new Vector();

		ExtendedGDAObject m_gdaObject = null;
		
		try {
			// Call getResourceIDSequence
			m_gdaObject = getGdaObject();

			// Get the propertyList
			String[] propertiesURIList = {RsmConfig.getRsmProperty("domain"), 
											RsmConfig.getRsmProperty("property")};

			// The order of this array matters: element 0 (domain) becomes the association property
			// and element 1 (property) becomes the association type.
			ResourceIDSequence idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, propertiesURIList);
			if (!checkValidIdSeq(idSeq)) {
				throw new Exception("Invalid resourceIDs. Check the uri of the propertyList");
			} else {
				Association aAssoc = new Association();
				// Inverse traversal follows the domain link backwards, from the class to the
				// resources that name it as their domain.
				aAssoc.setInverse(true);
				aAssoc.setProperty(idSeq.get(0));
				aAssoc.setType(idSeq.get(1));

				String[] propertiesURI0 = {RsmConfig.getRsmProperty("label"), 
										RsmConfig.getRsmProperty("range"), 
										RsmConfig.getRsmProperty("uri"), 
										"cims:dataType"};
				idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, propertiesURI0);
				if (!checkValidIdSeq(idSeq)) {
					// A plain Exception is used here, so this case reaches the caller as a
					// TransientException through the generic catch below.
					throw new Exception("Invalid resourceIDs. Check the uri of the propertyList");
				} else {
					ResourceDescriptionIterator itr = m_gdaObject.get_related_values(idSeq, aAssoc, classID);
					PropertyValue pv;
					boolean more = true;
					while (more) {
						ResourceDescriptionSequence batch = new ResourceDescriptionSequence();
						// Fetches pages of up to 100 descriptions. next_n fills the batch before
						// it reports whether more remain, so the final batch is still processed
						// even when more is false.
						more = itr.next_n(100,batch);
						if (batch.size() > 0) {
							for (int k = 0; k < batch.size(); k++) {
								ResourceDescription description = batch.get(k);
								if (description != null) {
									PropertyValueSequence svs = description.getValues();
									String propURI = null;
									String propLabel = null;
									String propResourceID = null;
									String assoClass = null;
									String propertyName = null;
									String dataType = null;
									for (int l = 0; l < svs.size(); l++) {
										pv = svs.get(l);
										SimpleValue sv = pv.getValue();

										switch (sv.getType()) {
										case 1:
											ResourceID resourceValue = sv.getV().getResource_value();
											assoClass = getURI(resourceValue);
											break;
										case 2:
											propURI = sv.getV().getUri_value();
											// Each URI-valued entry costs one more ID lookup, and
											// a connection borrow, to produce the ID string.
											propResourceID = resourceIDToString(getClassResourceID(propURI));
											break;
										case 3:
											propertyName = getURI(pv.getProperty());
											// The string values are told apart by the literal
											// names "rdfs:label" and "cims:dataType", compared
											// without regard to case, not by the configured label
											// property.
											if (propertyName.equalsIgnoreCase("rdfs:label")) {
												propLabel = sv.getV().getString_value();
											} else if (propertyName.equalsIgnoreCase("cims:dataType")) {
												dataType = sv.getV().getString_value();
											}
											break;
										default:
											break;
										}
									}
									InformationTripletDto property = new InformationTripletDto();
									property.setLabel(propLabel);
									property.setDataType(dataType);
									property.setResourceID(propResourceID);
									property.setUri(propURI);
									// A resource value means the range resolved to a class, and
									// such entries are dropped from the result.
									if (assoClass == null) {
										properties.add(property);
									}
								}
							}
						}

					}
					itr.destroy();
					dataOBJ.put("properties", properties);
					dataOBJ.put("associations", associations);					
				}
			}
		} catch (LookupError e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (QueryError e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (UnknownAssociation e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (UnknownResource e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (TransientException e) {
			// TransientException is caught before Exception so that it keeps its own type and
			// message.
			throw e;
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		} catch (Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		} finally {
			if (m_gdaObject != null) {
				returnGdaObject(m_gdaObject);
			}
		}
		return dataOBJ;
	}

	/**
	 * Same traversal as getClassProperties without the data type. Entries whose range is a
	 * resource become AssociationsDto entries that pair the property with the target class URI,
	 * and all other entries become plain properties.
	 */
	protected HashMap getClassPropertiesAndAssociations(ResourceID classID) throws InvalidRequestException, TransientException {

		HashMap dataOBJ = new HashMap();
		Vector associations = new Vector();
		Vector properties = new Vector();

		ExtendedGDAObject m_gdaObject = null;
		
		try {
			// Call getResourceIDSequence
			m_gdaObject = getGdaObject();

			// Get the propertyList
			String[] propertiesURIList = {RsmConfig.getRsmProperty("domain"), 
											RsmConfig.getRsmProperty("property")};

			ResourceIDSequence idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, propertiesURIList);
			if (!checkValidIdSeq(idSeq)) {
				throw new Exception("Invalid resourceIDs. Check the uri of the propertyList");
			} else {
				Association aAssoc = new Association();
				aAssoc.setInverse(true);
				aAssoc.setProperty(idSeq.get(0));
				aAssoc.setType(idSeq.get(1));

				String[] propertiesURI0 = {RsmConfig.getRsmProperty("label"), 
										RsmConfig.getRsmProperty("uri"), 
										RsmConfig.getRsmProperty("range")};
				idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, propertiesURI0);
				if (!checkValidIdSeq(idSeq)) {
					throw new Exception("Invalid resourceIDs. Check the uri of the propertyList");
				} else {
					ResourceDescriptionIterator itr = m_gdaObject.get_related_values(idSeq, aAssoc, classID);
					PropertyValue pv;
					boolean more = true;
					while (more) {
						ResourceDescriptionSequence batch = new ResourceDescriptionSequence();
						more = itr.next_n(100,batch);
						if (batch.size() > 0) {
							for (int k = 0; k < batch.size(); k++) {
								ResourceDescription description = batch.get(k);
								if (description != null) {
									PropertyValueSequence svs = description.getValues();
									String propURI = null;
									String propLabel = null;
									String propResourceID = null;
									String assoClass = null;
									for (int l = 0; l < svs.size(); l++) {
										pv = svs.get(l);
										SimpleValue sv = pv.getValue();

										switch (sv.getType()) {
										case 1:
											ResourceID resourceValue = sv.getV().getResource_value();
											assoClass = getURI(resourceValue);
											break;
										case 2:
											propURI = sv.getV().getUri_value();
											propResourceID = resourceIDToString(getClassResourceID(propURI));
											break;
										case 3:
											// Any string value counts as the label here. If there
											// are several, the last one wins.
											propLabel = sv.getV().getString_value();
											break;
										default:
											break;
										}
									}
									InformationTripletDto property = new InformationTripletDto();
									property.setLabel(propLabel);
									property.setResourceID(propResourceID);
									property.setUri(propURI);
									// assoClass stays null unless a resource-typed value was seen,
									// and that value decides which of the two lists the entry
									// joins.
									if (assoClass == null) {
										properties.add(property);
									}else {
										AssociationsDto associationsDto = new AssociationsDto();
										associationsDto.setAssociation(property);
										associationsDto.setAssociatedClass(assoClass);
										associations.add(associationsDto);
									}
								}
							}
						}

					}
					itr.destroy();
					dataOBJ.put("properties", properties);
					dataOBJ.put("associations", associations);					
				}
			}
		} catch (LookupError e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (QueryError e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (UnknownAssociation e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (UnknownResource e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (TransientException e) {
			throw e;
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		} catch (Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		} finally {
			if (m_gdaObject != null) {
				returnGdaObject(m_gdaObject);
			}
		}
		return dataOBJ;
	}

	/**
	 * Merges the first description of each sequence into a single one-element sequence. Values
	 * from seq1 come first, then those from seq2, and any later elements are ignored. Example:
	 * seq1 [A: a1, a2] and seq2 [B: b1] give [B: a1, a2, b1]. When both sequences are null the
	 * result is null.
	 */
	public ResourceDescriptionSequence joinResourceDescriptionSequences(ResourceDescriptionSequence seq1, ResourceDescriptionSequence seq2) {
		ResourceDescriptionSequence seq = null;

		if ( seq1 != null || seq2 != null ) {
			ResourceID instanceID = null;

			// new ResourceDescriptionSequence is created with at least one empty element
			ResourceDescription des = new ResourceDescription();
			des.setValues(new PropertyValueSequence());
			seq = new ResourceDescriptionSequence();
			// Seeding an empty description means the result always has element 0, even when both
			// inputs are empty; in that case its ID is null.
			seq.add(0, des);

			if( seq1 != null ) {
				if ( seq1.size() > 0 ) {

					instanceID = seq1.get(0).getId();

					for (int i = 0; i < seq1.get(0).getValues().size(); i++) {
						seq.get(0).getValues().add(seq1.get(0).getValues().get(i));
					}

				}
			}

			if( seq2 != null ) {
				if ( seq2.size() > 0 ) {

					// The ID from seq2 overrides the one from seq1 whenever seq2 is non-empty.
					instanceID = seq2.get(0).getId();

					for (int i = 0; i < seq2.get(0).getValues().size(); i++) {
						seq.get(0).getValues().add(seq2.get(0).getValues().get(i));
					}

				}
			}

			seq.get(0).setId(instanceID);
		}
		return seq;
	}

	/**
	 * Returns the URI of the resource's rdf:type, or null when the store returns no description.
	 */
	public String getType(String uri) throws InvalidRequestException, TransientException{
		String type = null;

		ExtendedGDAObject m_gdaObject = null;
		
		try {
			m_gdaObject = getGdaObject();
			ResourceID rid = RsmResourceManager.getResourceId(m_gdaObject, uri);
			String[] uriArray = {"rdf:type"};

			ResourceIDSequence idSeq = RsmResourceManager.getResourceIDSequence(m_gdaObject, uriArray);
			ResourceDescription description = m_gdaObject.get_values(rid, idSeq);
			if (description != null) {
				PropertyValueSequence svs = description.getValues();
				for (int l = 0; l < svs.size(); l++) {
					PropertyValue pv = svs.get(l);
					SimpleValue sv = pv.getValue();
					// Assumes each value holds a resource. With several type values, the last one
					// processed is returned.
					ResourceID resourceValue = sv.getV().getResource_value();
					type = RsmResourceManager.getResourceUri(m_gdaObject, resourceValue);
				}
				return type;
			}
		} catch (QueryError e) {
			// As in getSuperClassResourceIDs, query and unknown-resource errors become bad
			// requests. Other failures, including a failed ID lookup, become transient ones.
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (UnknownResource e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		} catch (Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		} finally {
			if (m_gdaObject != null) {
				returnGdaObject(m_gdaObject);
			}
		}

		return type;
	}

}
