/*
 * Keeps a two-way cache between external URI strings and ResourceID values, plus a
 * class-information cache keyed by class URI. All of this state lives in static Hashtables shared
 * by every caller; the singleton instance carries none of it. URI-to-id requests go through
 * updateResourceMapFromUriArray, which sends only the URIs not yet cached to get_resource_ids and
 * then stores each pair in both directions. Id-to-URI requests try the cache first and fall back
 * to get_uris on an ExtendedGDAObject. Remote LookupError and bad replies surface as
 * InvalidRequestException, and any other Throwable becomes TransientException.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFIdentifiers.LookupError;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.DAFIdentifiers.URISequence;
import com.ibm.GDAExtensions.ExtendedGDAObject;
import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * RsmResourceManager will work primarily with ExtendedGDAObject and ResourceID
 * related function calls. It maintains cache tables that map ResourceID to URI
 * and URI to ResourceID, plus a cache of class information.
 */
public class RsmResourceManager {
	private static RsmResourceManager instance = null;

	static Logger m_log = Logger.getLogger("com.ibm.iif.ims.adapt.rsm.RsmResourceManager");

	/**
	 * Creates the instance lazily on the first call, under the class lock.
	 */
	public static synchronized RsmResourceManager getInstance() {
		if (instance == null) {
			instance = new RsmResourceManager();
		}
		return instance;
	}

	/* Cache all external URI to DAFId mappings */
	private static Hashtable<String, ResourceID> uriToResourceMap = new Hashtable<String, ResourceID>();

	/* Cache all DAFId to external URI mappings */
	private static Hashtable<ResourceID, String> resourceToUriMap = new Hashtable<ResourceID, String>();

	/*
	 * Cache of class information, keyed by class URI
	 */
	private static Hashtable classMetadataCache = new Hashtable();

	/**
	 * Empties only the two URI/id maps; entries in classMetadataCache survive.
	 */
	public static void clearCache() {
		synchronized (uriToResourceMap) {
			uriToResourceMap.clear();
		}
		synchronized (uriToResourceMap) {
			resourceToUriMap.clear();
		}
	}

	/**
	 * Returns null when nothing has been saved for classUri.
	 */
	public static ClassInformationDto getClassInformationDto(String classUri) {
		Object data = classMetadataCache.get(classUri);

		if (data == null)
			return null;

		return (ClassInformationDto) classMetadataCache.get(classUri);
	}

	/**
	 * The first saved value for a URI wins, and later saves for the same URI are ignored until no
	 * entry exists.
	 */
	public static void saveClassInformationDto(String classUri, ClassInformationDto info) {
		synchronized (classMetadataCache) {
			if (classMetadataCache.get(classUri) == null) {
				classMetadataCache.put(classUri, info);
			}
		}
	}

	/**
	 * uriArray must be non-null, since its length is read after the update. Positions in the
	 * result match uriArray. For example, with "a" cached and "b" not, only "b" is fetched
	 * remotely, then both ids are read back from the cache.
	 */
	public static ResourceIDSequence getResourceIDSequence(ExtendedGDAObject m_gdaObject, String[] uriArray)
			throws InvalidRequestException, TransientException {

		if (m_gdaObject == null) {
			m_log.warning("ExtendedGDAObject is null");
			throw new InvalidRequestException("ExtendedGDAObject is null");
		}

		updateResourceMapFromUriArray(m_gdaObject, uriArray);

		ResourceIDSequence idSeq = new ResourceIDSequence();
		for (int i = 0; i < uriArray.length; i++) {
			idSeq.add(i, uriToResourceMap.get(uriArray[i]));
		}
		return idSeq;
	}

	// returns null when unable to find all uris
	// in the cache
	public static String[] getUriArrayFromCache(ResourceIDSequence idSeq) throws InvalidRequestException {
		// All-or-nothing and local only: if any id has no cached URI, the exception is swallowed
		// and null is returned instead of a partial array.
		try {
			return getUrisFromCache(idSeq);
		} catch (InvalidRequestException ire) {
		}
		return null;
	}

	public static String[] getUriArray(ExtendedGDAObject m_gdaObject, ResourceIDSequence idSeq)
			throws InvalidRequestException, TransientException {
		return getAndCacheUrisForIdSeq(m_gdaObject, idSeq);
	}

	/**
	 * A cache miss sends a one-element lookup, which also caches the pair. The null-gdaObject
	 * check inside that lookup applies only on a miss.
	 */
	public static ResourceID getResourceId(ExtendedGDAObject gdaObject, String uri)
			throws InvalidRequestException, TransientException {
		// null ref
		if (uri == null) {
			throw new InvalidRequestException("Cannot get id for null uri " + uri);
		}

		// try cache
		ResourceID id = uriToResourceMap.get(uri);
		// Both a null result and an id whose container and fragment parts are all zero fall
		// through to the exception below.
		if (id == null) {
			// lookup URIs
			RsmResourceManager.getResourceIDSequence(gdaObject, new String[] { uri });
			// try again
			id = uriToResourceMap.get(uri);
		}

		// valid
		if (checkValidResourceID(id) == true) {
			return id;
		}
		throw new InvalidRequestException("Unexpected. failed to lookup id for" + uri);
	}

	/**
	 * Reads the cache only and never contacts the remote object; returns null when the id is
	 * unmapped.
	 */
	public static String getResourceUriFromCache(ResourceID id) {
		String uri = resourceToUriMap.get(id);

		if (uri != null) {
			m_log.fine("found uri in cache " + uri);
			return uri;
		}
		return null;
	}

	/**
	 * Always asks the remote object, even when the id is already cached, and overwrites both cache
	 * entries with the answer.
	 */
	public static String getResourceUri(ExtendedGDAObject gdaObject, ResourceID id)
			throws InvalidRequestException, TransientException {
		String uri = null;
		ResourceIDSequence seq = new ResourceIDSequence();
		seq.add(id);
		try {
			URISequence uriSeq = gdaObject.get_uris(seq);
			// Exactly one URI must come back for the single id sent; otherwise the request is
			// treated as failed.
			if (uriSeq == null || uriSeq.size() != 1) {
				throw new InvalidRequestException("Unexpected. failed to lookup uri for" + id);
			}
			// cache
			uri = uriSeq.get(0);

			resourceToUriMap.put(id, uri);
			uriToResourceMap.put(uri, id);

			m_log.fine("fetched " + id + " = " + uri);

		} catch (LookupError e) {
			m_log.severe(e.getMessage());
			throw new InvalidRequestException(e.getMessage());
		} catch (InvalidRequestException e) {
			// Rethrown as-is so the generic Exception handler below does not rewrap it as
			// TransientException.
			throw e;
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		}
		catch(Throwable t) {
			// Also catches Errors, so every failure leaves this method as one of the two declared
			// exceptions.
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		}
		return uri;
	}//getResourceUri()

	// use the cache when it has all uris, otherwise fetch
	// them and cache the result
	private static String[] getAndCacheUrisForIdSeq(ExtendedGDAObject m_gdaObject, ResourceIDSequence idSeq)
			throws InvalidRequestException, TransientException {

		// If even one id is missing from the cache, the whole sequence is fetched remotely, not
		// just the missing ids.
		try {
			return getUrisFromCache(idSeq);
		} catch (InvalidRequestException e) {
			// NO MAPPING
		}

		try {
			URISequence uriSeq = m_gdaObject.get_uris(idSeq);

			// size mismatch
			if (idSeq.size() != uriSeq.size()) {
				// The message lists every requested id, comma-separated, with no trailing comma.
				StringBuffer buff = new StringBuffer("failed to get requested uris ");
				for (int i = 0; i < idSeq.size(); i++) {
					buff.append(idSeq.get(i));

					if (i < idSeq.size() - 1) {
						buff.append(",");
					}
				}
				m_log.warning(buff.toString());
				throw new InvalidRequestException(buff.toString());
			}

			// cache
			for (int i = 0; i < idSeq.size(); i++) {
				// A null URI at index i aborts the call, but pairs stored for earlier indexes stay
				// cached.
				String uriName = uriSeq.get(i);
				if (uriName == null) {
					throw new InvalidRequestException("null uri, item " + i);
				}
				ResourceID resourceID = idSeq.get(i);

				uriToResourceMap.put(uriName, resourceID);
				resourceToUriMap.put(resourceID, uriName);
			}

			return uriSeq.toArray(new String[0]);

		} catch (LookupError e) {
			m_log.warning("Failed to get uris " + e);
			throw new InvalidRequestException("Failed to get uris " + e);
		} catch (InvalidRequestException e) {
			throw e;
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw new TransientException(e.getMessage());
		}
		catch(Throwable t) {
			m_log.severe(t.getMessage());
			throw new TransientException(t.getMessage());
		}
	}// getAndCacheUrisForIdSeq()

	/**
	 * Stops at the first id with no cached URI and throws; on success the result has the same
	 * order and length as idSeq.
	 */
	private static String[] getUrisFromCache(ResourceIDSequence idSeq) throws InvalidRequestException {
		ArrayList uriList = new ArrayList();
		Iterator idIter = idSeq.iterator();

		while (idIter.hasNext()) {
			ResourceID id = (ResourceID) idIter.next();
			String uri = resourceToUriMap.get(id);

			if (uri == null) {
				throw new InvalidRequestException("failed to find idSeq " + id);
			}
			uriList.add(uri);
		}

		return (String[]) uriList.toArray(new String[0]);
	}

	/**
	 * Never throws for missing ids; an unmapped id yields null at its position. For example, ids
	 * [x, y] with only y cached give [null, uriY].
	 */
	public static String[] getUrisFromCache_SubNullValues(ResourceIDSequence idSeq) {
		ArrayList uriList = new ArrayList();
		Iterator idIter = idSeq.iterator();

		while (idIter.hasNext()) {
			ResourceID id = (ResourceID) idIter.next();
			String uri = resourceToUriMap.get(id);

			if (uri == null) {
				uriList.add(null);
			} else {
				uriList.add(uri);
			}
		}
		return (String[]) uriList.toArray(new String[0]);
	}

	/**
	 * Does nothing when every URI is already cached, because getUnresolvedURI then returns null.
	 */
	private static void updateResourceMapFromUriArray(ExtendedGDAObject m_gdaObject, String[] uri)
			throws InvalidRequestException, TransientException {
		String[] unresolvedURI = getUnresolvedURI(uri);

		if (unresolvedURI != null) {
			URISequence uriSeq = new URISequence();
			// ii advances in step with i, so uriSeq holds the unresolved URIs in their original
			// order.
			int ii = 0;
			for (int i = 0; i < unresolvedURI.length; i++) {
				uriSeq.add(ii++, unresolvedURI[i]);
			}
			try {
				StringBuffer buff = new StringBuffer("fetching ids for uris: ");
				for (int i = 0; i < uriSeq.size(); i++) {
					buff.append(uriSeq.get(i));
					if (i < uriSeq.size() - 1) {
						buff.append(", ");
					}
				}
				m_log.fine(buff.toString());

				ResourceIDSequence idSeq = m_gdaObject.get_resource_ids(uriSeq);

				// A null reply or one whose size differs from the request rejects the whole batch,
				// and nothing from it is cached.
				if ((idSeq == null) || idSeq.size() != uriSeq.size()) {
					StringBuffer buff1 = new StringBuffer("failed to get requested uris ");
					for (int i = 0; i < uriSeq.size(); i++) {
						buff1.append(uriSeq.get(i));
						if (i < uriSeq.size() - 1) {
							buff1.append(",");
						}
					}
					m_log.warning(buff1.toString());
					throw new InvalidRequestException(buff1.toString());
				}

				// check for bad ID
				if (checkValidIdSeq(idSeq) == false) {
					// Any id that fails checkValidResourceID rejects the batch before caching;
					// every requested URI is logged to help locate the bad one.
					m_log.severe("Invalid resourceIDs. Check the uri of the propertyList");
					for (int i = 0; i < uriSeq.size(); i++) {
						m_log.severe("uri [" + i + "] = " + uriSeq.get(i));
					}
					throw new InvalidRequestException("Invalid resourceIDs. Check the uri of the propertyList");
				}

				// The reply is paired with the request by position: unresolvedURI[i] is mapped to
				// idSeq[i].
				for (int i = 0; i < idSeq.size(); i++) {
					String uriName = unresolvedURI[i];
					ResourceID resourceID = idSeq.get(i);
					m_log.fine("caching " + uriName);
					uriToResourceMap.put(uriName, resourceID);
					resourceToUriMap.put(resourceID, uriName);
				}
			} catch (LookupError e) {
				m_log.severe("Uncaught exception" + e);
				throw new InvalidRequestException(e.getMessage());
			} catch (InvalidRequestException e) {
				// invalid id. propagate up
				m_log.severe(e.getMessage());
				// The exception is logged here and rethrown unchanged, so it is not rewrapped as
				// TransientException.
				throw e;
			} catch (Exception e) {
				m_log.severe(e.getMessage());
				throw new TransientException(e.getMessage());
			}
			catch(Throwable t) {
				m_log.severe(t.getMessage());
				throw new TransientException(t.getMessage());
			}
		}
	}// updateResourceMapFromUriArray()

	/**
	 * Returns null, never an empty array, when uri is null or everything is cached. A URI repeated
	 * in the input and not cached appears once per occurrence.
	 */
	private static String[] getUnresolvedURI(String[] uri) {
		ArrayList uriList = null;
		String[] unresolvedURI = null;
		for (int i = 0; uri != null && i < uri.length; i++) {
			if (!uriToResourceMap.containsKey(uri[i])) {
				if (uriList == null) {
					uriList = new ArrayList();
				}
				uriList.add(uri[i]);
			}
		}
		if (uriList != null) {
			unresolvedURI = new String[uriList.size()];
			for (int i = 0; i < uriList.size(); i++) {
				unresolvedURI[i] = (String) uriList.get(i);
				m_log.fine("unresolved " + unresolvedURI[i]);
			}
		} else {
			return null;
		}
		return unresolvedURI;
	}// getUnresolvedURI()

	/**
	 * A null sequence is invalid, an empty one is valid, and the scan stops at the first invalid
	 * id.
	 */
	private static boolean checkValidIdSeq(ResourceIDSequence idSeq) {
		boolean ret = true;
		ResourceID rid;

		if (idSeq != null) {
			for (int i = 0; i < idSeq.size(); i++) {
				rid = idSeq.get(i);
				if (checkValidResourceID(rid) == false) {
					ret = false;
					break;
				}
			}
		} else {
			ret = false;
		}

		return ret;
	}// checkValidIdSeq

	/**
	 * An id is invalid when it is null, or when the high and low parts of both its container and
	 * its fragment are all zero.
	 */
	private static boolean checkValidResourceID(ResourceID id) {
		boolean ret = true;

		if (id == null) {
			ret = false;
		} else {
			if ((id.getContainer().getHigh() == 0) && (id.getContainer().getLow() == 0)
					&& (id.getFragment().getHigh() == 0) && (id.getFragment().getLow() == 0)) {
				ret = false;
			}
		}

		return ret;
	}

	/**
	 * Removes the URI entry, then the reverse entry for the id it pointed to. A URI that is not
	 * cached leaves both maps unchanged.
	 */
	public static void clearFromCache(String uriName) {

		ResourceID resourceID = null;

		synchronized (uriToResourceMap) {
			if (uriToResourceMap.containsKey(uriName)) {
				resourceID = uriToResourceMap.get(uriName);
				uriToResourceMap.remove(uriName);
			}
		}

		if (resourceID != null) {
			synchronized (resourceToUriMap) {
				resourceToUriMap.remove(resourceID);
			}
		}
	}

	/**
	 * Writes both directions, overwriting any existing value for either key. An older reverse
	 * entry that pointed at either key is not removed.
	 */
	public static void updateCache(String uriName, ResourceID resourceID) {
		uriToResourceMap.put(uriName, resourceID);
		resourceToUriMap.put(resourceID, uriName);
	}
}
