/*
 * Hands out one cached HSDADataManager per distinct group array carried by UserCredentials,
 * through a singleton created lazily on first request. getHSDADataManager first searches the
 * stored keys for an exact, order-sensitive match of the group array; if none is found,
 * createHSDADataManager builds and stores a new manager. The new manager is then initialised under
 * its own lock, and the session handle is recorded against the credentials. If initialisation
 * throws, the map entry is removed and the exception propagates. main is a trial run that requests
 * managers for six group sets.
 */
package com.ibm.iif.ims.adapt.rt;

import com.ibm.exception.TransientException;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * 
 * HSDADataManagerProxy is a Singleton class, it maintains a userCredentialsToDataManagerMap
 * which will contain as many unique HSDADataManager instances as
 * the number of distinct LDAP group sets requested.
 *
 */
public class HSDADataManagerProxy {
	/**
	 * Keys are the credentials that first created each manager; lookups compare only their group
	 * arrays.
	 */
	private Logger m_log = Logger.getLogger(this.getClass().getName());
	private Hashtable<UserCredentials, HSDADataManager> userCredentialsToDataManagerMap = new Hashtable<UserCredentials, HSDADataManager>(); 
	/**
	 * Filled only when a call actually initialises a new manager, and emptied per handle by
	 * removesessionToUserCredentialsMap.
	 */
	private Hashtable<Long, UserCredentials> sessionToUserCredentialsMap = new Hashtable<Long, UserCredentials>();

	private static HSDADataManagerProxy instance = null;	
	
	private HSDADataManagerProxy() {
		
	}
	
	/**
	 * The method is synchronized so that two first callers cannot each build an instance.
	 */
	public static synchronized HSDADataManagerProxy getInstance() {
		if (instance == null)
			instance = new HSDADataManagerProxy();
		return instance;
	}

	/**
	 * @param sessionHandle
	 * @param userCredentials
	 * @return
	 * creates a HSDADataManager instance for the current LDAP group, or maps the incoming To an existing HSDADataManager instance belong to same LDAP group
	 */
	public synchronized HSDADataManager getHSDADataManager(long sessionHandle, UserCredentials userCredentials)
	throws TransientException {
		// Arrays.equals compares elements in order, so {"g1","g2"} and {"g2","g1"} do not match
		// and would get separate managers.
		HSDADataManager dataManager = getHSDADataManagerForCurrentLDAPGroup(userCredentials);
		
		if (dataManager == null) {
			// createHSDADataManager returns any manager already stored under this key before it
			// builds a new one.
			dataManager = createHSDADataManager(userCredentials);
			synchronized (dataManager) {
				try {
					// The guard stops a manager that is already initialised from running
					// Initialise again.
					if (!dataManager.isInitialised()) {		
						m_log.fine("HSDADataManager Initialisation start...");
						dataManager.Initialise(userCredentials);
						sessionToUserCredentialsMap.put(sessionHandle, userCredentials);
						dataManager.setInitialised(true);
						m_log.fine("HSDADataManager Initialisation complete...");
						System.out.println("Initialized a new datamanager ");
					}
				} catch (TransientException e) {
					// Dropping the entry lets the next request for these groups build a fresh
					// manager instead of reusing a half-initialised one.
					userCredentialsToDataManagerMap.remove(userCredentials);
					e.printStackTrace();
					throw e;
				}
			}
		}

		return dataManager;
	}
	
	private synchronized HSDADataManager createHSDADataManager(UserCredentials userCredentials) throws TransientException
	{
		System.out.println("in the synchronized creatHSDADataManager method");
		System.out.println("the user credentials are " + userCredentials.getClientUserName());
		HSDADataManager dataManager = null;
		dataManager = userCredentialsToDataManagerMap.get(userCredentials);
		if (dataManager != null) {
			System.out.println("data manager is not null");
			return dataManager;			
		}
		dataManager = new HSDADataManager(userCredentials);
		userCredentialsToDataManagerMap.put(userCredentials, dataManager);
		System.out.println("Created a new datamanager ");
		return dataManager;		
	}
	
	/**
	 * @param userCredentials
	 * @return
	 * get HSDADataManager instance for the LDAP group held by UserCredentials
	 */
	public HSDADataManager getHSDADataManagerForCurrentLDAPGroup(UserCredentials userCredentials) {
		//look-up by an exact match of the group arrays
		Enumeration<UserCredentials> keys = userCredentialsToDataManagerMap.keys();
		if (keys == null)
			return null;
		
		while (keys.hasMoreElements()) {
			UserCredentials thatLdapGroups = keys.nextElement();
						
			if (Arrays.equals(userCredentials.getGrps(), thatLdapGroups.getGrps()))
				return userCredentialsToDataManagerMap.get(thatLdapGroups);
		}		
		
		return null;
	}
	
	/**
	 * Returns the first stored manager whose every group appears in the requesting groups,
	 * compared case-insensitively. For example, a request for {"g1","g2","g3"} matches a key
	 * holding {"g1","g2"}, and a key with an empty group array matches any request. Hashtable
	 * enumeration order is unspecified, so when several keys qualify, which one wins is not fixed.
	 */
	public HSDADataManager getHSDADataManagerForSuperSetLDAPGroup(UserCredentials userCredentials) {
		String[] currentGrps = userCredentials.getGrps();//current ldap groups
		Enumeration<UserCredentials> keys = userCredentialsToDataManagerMap.keys(); //already mapped ldap group
		if (keys == null)
			return null;
		
		boolean isLDAPGroup;
		/*if the currentGrps is the super set of one of the rows of the hashtable*/
		
		while (keys.hasMoreElements()) {
			isLDAPGroup = true;
			UserCredentials thatLdapGroups = keys.nextElement();
			String[] acriveGrps = thatLdapGroups.getGrps();
			for (int i=0; i<acriveGrps.length; i++){//if one of the active groups is not included by the requesting group
				String activeGrp = acriveGrps[i];
				if (searchArray(currentGrps, activeGrp)==false){
					isLDAPGroup = false;
					// Setting i to the array length ends the inner loop after the first missing
					// group.
					i=acriveGrps.length;
				}
			}
			if(isLDAPGroup)//requesting group belongs to this active group
				return userCredentialsToDataManagerMap.get(thatLdapGroups);
		}		
		return null;
	}

	public void removesessionToUserCredentialsMap(long sessionHandle) {
		
		// Holding the map's own lock makes the containsKey check and the remove one step.
		synchronized (sessionToUserCredentialsMap) {
			if (sessionToUserCredentialsMap.containsKey(sessionHandle))
			{
				sessionToUserCredentialsMap.remove(sessionHandle);
			}
		}
		
	}
	/**
	 * Linear scan that uses equalsIgnoreCase, so "G1" matches "g1".
	 */
	private boolean searchArray(String[] source, String content){
		String currentElem;
		for (int i=0; i<source.length; i++){
			currentElem = source[i];
			if(currentElem.equalsIgnoreCase(content))
				return true;
		}
		return false;
	}
	
	//Test code
	public static void main (String[] args ) throws TransientException {
	    UUID uuidClient = UUID.randomUUID();
	    // The int hash code is widened to long to serve as a session handle.
	    long handle = uuidClient.hashCode();
	    String[] grps1 = {"g1","g2"};
	    String[] grps2 = {"g1","g2","g3"};
	    String[] grps3 = {"g3","g4","g5"};
	    String[] grps4 = {"g3","g4","g5", "g6"};
	    String[] grps5 = {"g2","g3"};
	    String[] grps6 = {"g1","g2"};

		// create LDAP instances
	    UserCredentials ldapGroups1 = new UserCredentials();
	    ldapGroups1.setGrps(grps1);
	    UserCredentials ldapGroups2 = new UserCredentials();
	    ldapGroups2.setGrps(grps2);
	    UserCredentials ldapGroups3 = new UserCredentials();
	    ldapGroups3.setGrps(grps3);
	    UserCredentials ldapGroups4 = new UserCredentials();
	    ldapGroups4.setGrps(grps4);
	    UserCredentials ldapGroups5 = new UserCredentials();
	    ldapGroups5.setGrps(grps5);
	    UserCredentials ldapGroups6 = new UserCredentials();
	    ldapGroups6.setGrps(grps6);
	    
	    // This calls the private constructor directly, so these maps are separate from the ones
	    // held by the getInstance singleton.
	    HSDADataManagerProxy proxy = new HSDADataManagerProxy();
	    
	    HSDADataManager dataManager;
	    uuidClient = UUID.randomUUID();
	    handle = uuidClient.hashCode();
	    dataManager = proxy.getHSDADataManager(handle, ldapGroups1);
	    uuidClient = UUID.randomUUID();
	    handle = uuidClient.hashCode();
	    // grps2 is a superset of grps1 but not equal to it, so the exact lookup fails and a second
	    // manager is created.
	    dataManager = proxy.getHSDADataManager(handle, ldapGroups2);
	    uuidClient = UUID.randomUUID();
	    handle = uuidClient.hashCode();
	    dataManager = proxy.getHSDADataManager(handle, ldapGroups3);
	    uuidClient = UUID.randomUUID();
	    handle = uuidClient.hashCode();
	    dataManager = proxy.getHSDADataManager(handle, ldapGroups4);
	    uuidClient = UUID.randomUUID();
	    handle = uuidClient.hashCode();
	    dataManager = proxy.getHSDADataManager(handle, ldapGroups5);
	    uuidClient = UUID.randomUUID();
	    handle = uuidClient.hashCode();
	    // grps6 holds the same elements as grps1 in the same order, so this call returns the
	    // manager created for ldapGroups1 and creates nothing new.
	    dataManager = proxy.getHSDADataManager(handle, ldapGroups6);
	    
	    System.out.println(dataManager);

	}
}
