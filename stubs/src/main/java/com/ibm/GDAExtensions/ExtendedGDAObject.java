/*
 * Stand-in for the GDA client connection com.ibm.GDAExtensions.ExtendedGDAObject. Whatever the transport
 * (MQ, JMS or XMS), the factories return a connection to the one in-process GDA server of this JVM
 * (standin.GdaServer); a server id and path are still required. After DestroyExtendedGDAObject() every call
 * fails with an IllegalStateException.
 */
package com.ibm.GDAExtensions;

import java.util.logging.Logger;

import com.ibm.DAFDescriptions.ResourceDescription;
import com.ibm.DAFDescriptions.ResourceDescriptionIterator;
import com.ibm.DAFIdentifiers.LookupError;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.DAFIdentifiers.URISequence;
import com.ibm.DAFQuery.Association;
import com.ibm.DAFQuery.QueryError;
import com.ibm.DAFQuery.UnknownAssociation;
import com.ibm.DAFQuery.UnknownResource;
import com.ibm.DAFUpdate.DifferenceModel;
import com.ibm.DAFUpdate.PreconditionFailed;
import com.ibm.DAFUpdate.UpdateError;
import com.ibm.GDAEvents.Callback;
import com.ibm.GDAExtendedQuery.JoinSequence;
import com.ibm.GDAExtendedQuery.ResourceDescriptionSequenceIterator;
import com.ibm.GDAFilteredQuery.FilterNode;
import com.ibm.UIB.ClientConnErrorHandler;
import com.ibm.UIB.ClientConnRestoreHandler;

import standin.GdaServer;

public class ExtendedGDAObject {

	private static final Logger m_log = Logger.getLogger(ExtendedGDAObject.class.getName());

	private final GdaServer server;

	private volatile boolean destroyed;

	private ExtendedGDAObject(GdaServer server) {
		this.server = server;
	}

	private static ExtendedGDAObject connect(String transport, String serverID, String serverPath) {
		if (serverID == null || serverID.isEmpty() || serverPath == null || serverPath.isEmpty()) {
			m_log.warning("GDA " + transport + " connection refused: no server id or path");
			return null;
		}
		m_log.fine("GDA " + transport + " connection to " + serverID + serverPath);
		return new ExtendedGDAObject(GdaServer.getInstance());
	}

	public static ExtendedGDAObject getInstance(String host, String mqChannel, String qManager, String serverID,
			String serverPath) {
		return connect("MQ", serverID, serverPath);
	}

	public static ExtendedGDAObject getJMSInstance(String host, long port, String broker,
			String initialContextFactory, String providerURL, String[] jarDir, String serverID, String serverPath,
			ClassLoader classLoader) {
		return connect("JMS", serverID, serverPath);
	}

	public static ExtendedGDAObject getXMSInstance(String initialContext, int authType, String authParam,
			String serverID, String serverPath, String eventQueue, String user, String password) {
		return connect("XMS", serverID, serverPath);
	}

	public static ExtendedGDAObject getXMSInstance(String initialContext, int authType, String authParam,
			String serverID, String serverPath, String eventQueue, String clientName, String user, String password) {
		return connect("XMS " + clientName, serverID, serverPath);
	}

	private GdaServer open() {
		if (destroyed) {
			throw new IllegalStateException("GDA connection destroyed");
		}
		return server;
	}

	public ResourceIDSequence get_resource_ids(URISequence uris) throws LookupError {
		return open().getResourceIds(uris);
	}

	public URISequence get_uris(ResourceIDSequence ids) throws LookupError {
		return open().getUris(ids);
	}

	public ResourceIDSequence create_resource_ids(ResourceID classId, int n) {
		return open().createResourceIds(classId, n);
	}

	public ResourceDescription get_values(ResourceID id, ResourceIDSequence props) throws UnknownResource, QueryError {
		return open().getValues(id, props);
	}

	public ResourceDescriptionIterator get_extent_values(ResourceIDSequence props, ResourceID classId)
			throws UnknownResource, QueryError {
		return open().getExtentValues(props, classId, null);
	}

	public ResourceDescriptionIterator get_filtered_extent_values(ResourceIDSequence props, ResourceID classId,
			FilterNode filter) throws UnknownResource, QueryError {
		return open().getExtentValues(props, classId, filter);
	}

	public ResourceDescriptionIterator get_related_values(ResourceIDSequence props, Association assoc,
			ResourceID source) throws UnknownResource, UnknownAssociation, QueryError {
		return open().getRelatedValues(props, assoc, source, null);
	}

	public ResourceDescriptionIterator get_filtered_related_values(ResourceIDSequence props, Association assoc,
			ResourceID source, FilterNode filter) throws UnknownResource, UnknownAssociation, QueryError {
		return open().getRelatedValues(props, assoc, source, filter);
	}

	public ResourceDescriptionSequenceIterator get_join_values(JoinSequence joins, FilterNode filter)
			throws UnknownResource, UnknownAssociation, QueryError {
		return open().getJoinValues(joins, filter);
	}

	public void apply_updates(DifferenceModel model) throws PreconditionFailed, UpdateError {
		open().applyUpdates(model);
	}

	/** Registers the callback for resource-change events; null removes it. */
	public void callback(Callback callback) {
		open().setCallback(this, callback);
	}

	public void DestroyExtendedGDAObject() {
		if (!destroyed) {
			destroyed = true;
			server.setCallback(this, null);
		}
	}

	public void SetConnErrorHandler(ClientConnErrorHandler handler) {
	}

	public void SetConnRestoreHandler(ClientConnRestoreHandler handler) {
	}
}
