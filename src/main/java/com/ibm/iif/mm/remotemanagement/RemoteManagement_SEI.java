/*
 * Declares the four remote operations, each naming its target host; as a java.rmi.Remote
 * interface, every method declares RemoteException, which callers must handle.
 */
package com.ibm.iif.mm.remotemanagement;

import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteManagement_SEI extends Remote {

	public void reloadMappings(String opcHost) throws RemoteException;

	public void map(String opcHost) throws RemoteException;
	
	public void loadOpcModel(String opcHost) throws RemoteException;

	public OperationStatus getOperationStatus(String opcHost) throws RemoteException;
	
}
