/*
 * Stand-in for the DAIS TSDA connection object com.ibm.DAIS.TSDAObject. Every factory (MQ, JMS, XMS, direct
 * or aggregated) connects to the one in-process historian (standin.HdaHistorian); the transport fields are
 * not used. A factory returns null, as a failed connection, when the server address it needs is missing.
 */
package com.ibm.DAIS;

import com.ibm.DAIS.HDA.Session;

import java.util.HashMap;
import java.util.Map;

import standin.HdaHistorian;

public class TSDAObject {

	private final HdaHistorian historian;
	private final Map<String, Session> sessions = new HashMap<String, Session>();

	private TSDAObject(HdaHistorian historian) {
		this.historian = historian;
	}

	private static TSDAObject connect(String... address) {
		for (String part : address)
			if (part == null || part.length() == 0)
				return null;
		return new TSDAObject(HdaHistorian.getInstance());
	}

	public static TSDAObject getTSDAObject(String host, String mqChannel, String qManager, String serviceId,
			String servicePath) {
		return connect(serviceId, servicePath);
	}

	public static TSDAObject getAggregatedTSDAObject(String host, String mqChannel, String qManager,
			String modelNamePair, String dataSource, String user, String password) {
		return connect(modelNamePair, dataSource);
	}

	public static TSDAObject getXmsTSDAObject(String initialContext, int authType, String authParam,
			String serviceId, String servicePath, String busUser, String busPassword, String clientUserName) {
		return connect(serviceId, servicePath);
	}

	public static TSDAObject getXmsAggregatedTSDAObject(String initialContext, int authType, String authParam,
			String modelNamePair, String dataSource, String user, String password, String busUser,
			String busPassword, String clientUserName) {
		return connect(modelNamePair, dataSource);
	}

	public static TSDAObject getJmsTSDAObject(String host, long port, String broker, String initialContextFactory,
			String providerUrl, String[] jardir, String serviceId, String servicePath, ClassLoader loader) {
		return connect(serviceId, servicePath);
	}

	public static TSDAObject getJmsAggregatedTSDAObject(String host, long port, String broker,
			String initialContextFactory, String providerUrl, String[] jardir, String modelNamePair,
			String dataSource, String user, String password, ClassLoader loader) {
		return connect(modelNamePair, dataSource);
	}

	public synchronized Session create_historical_data_access_session(String name) throws DuplicateName {
		Session live = sessions.get(name);
		if (live != null && !live.isDestroyed())
			throw new DuplicateName("session name in use: " + name);
		Session session = new Session(historian);
		sessions.put(name, session);
		return session;
	}

	public synchronized void DestroyTSDAObject() {
		for (Session session : sessions.values())
			session.destroy();
		sessions.clear();
	}
}
