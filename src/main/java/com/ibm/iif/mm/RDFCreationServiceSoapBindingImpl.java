/*
 * Implements the remote operation by returning the daemon URL argument exactly as it was passed
 * in.
 */
package com.ibm.iif.mm;

import java.rmi.RemoteException;

public class RDFCreationServiceSoapBindingImpl implements RDFCreationService {
	@Override
	public String createRDF(String networkName, String daemonURL, String ownerName) throws RemoteException {
		return daemonURL;
	}
}
