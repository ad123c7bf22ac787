/*
 * Stand-in for the DAIS client entry point com.ibm.DAIS.HSDAObject. Every factory, whatever its transport
 * arguments (MQ, JMS or XMS, plain or aggregated), returns a new connection to the one in-process HSDA
 * server of this JVM (standin.HsdaServer). Session names are unique per connection.
 */
package com.ibm.DAIS;

import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.DAIS.DataAccess.Session;

public class HSDAObject {

	private final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
	private boolean destroyed;

	public static HSDAObject GetHSDAObject(String host, String mqChannel, String qManager, String serverId,
			String serverPath) {
		return new HSDAObject();
	}

	public static HSDAObject GetAggregatedHSDAObject(String host, String mqChannel, String qManager,
			String modelNamePair, String dataSource, String dsUser, String dsPassword) {
		return new HSDAObject();
	}

	public static HSDAObject GetXmsHSDAObject(String initialContext, int authType, String authParam,
			String serverId, String serverPath, String busUser, String busPassword, String clientUserName) {
		return new HSDAObject();
	}

	public static HSDAObject GetXmsAggregatedHSDAObject(String initialContext, int authType, String authParam,
			String modelNamePair, String dataSource, String dsUser, String dsPassword, String busUser,
			String busPassword, String clientUserName) {
		return new HSDAObject();
	}

	public static HSDAObject GetJmsHSDAObject(String host, long port, String broker, String initialContextFactory,
			String providerUrl, String[] jarDir, String serverId, String serverPath, ClassLoader loader) {
		return new HSDAObject();
	}

	public static HSDAObject GetJmsAggregatedHSDAObject(String host, long port, String broker,
			String initialContextFactory, String providerUrl, String[] jarDir, String modelNamePair,
			String dataSource, String dsUser, String dsPassword, ClassLoader loader) {
		return new HSDAObject();
	}

	/** Opens a data-access session; a name already open on this connection is refused. */
	public synchronized Session create_data_access_session(String name) throws DuplicateName {
		if (destroyed) {
			throw new IllegalStateException("HSDA connection destroyed");
		}
		if (sessions.containsKey(name)) {
			throw new DuplicateName("Session name in use: " + name);
		}
		Session session = new Session();
		sessions.put(name, session);
		return session;
	}

	/** Closes the connection and destroys its sessions. */
	public void DestroyHSDAObject() {
		Session[] open;
		synchronized (this) {
			destroyed = true;
			open = sessions.values().toArray(new Session[0]);
			sessions.clear();
		}
		for (Session s : open) {
			s.destroy();
		}
	}
}
