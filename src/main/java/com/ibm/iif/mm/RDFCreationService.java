/*
 * Remote interface with one operation that takes a network name, daemon URL and owner name and
 * returns a string.
 */
package com.ibm.iif.mm;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RDFCreationService extends Remote {
    public String createRDF(String networkName, String daemonURL, String ownerName) throws RemoteException;
}
