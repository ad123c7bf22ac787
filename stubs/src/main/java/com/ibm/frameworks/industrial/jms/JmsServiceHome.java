/*
 * Stand-in for the industrial framework's JmsService EJB home interface.
 */
package com.ibm.frameworks.industrial.jms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface JmsServiceHome extends EJBHome {

	JmsService create() throws CreateException, RemoteException;
}
