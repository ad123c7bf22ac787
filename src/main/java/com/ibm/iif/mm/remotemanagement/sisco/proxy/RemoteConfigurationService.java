/*
 * Declares an RMI remote contract with three operations that return nothing and one that returns
 * an OperationStatus, each able to throw RemoteException.
 */
package com.ibm.iif.mm.remotemanagement.sisco.proxy;

import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteConfigurationService extends Remote {

  public void loadOpcModel() throws RemoteException;

  public void map() throws RemoteException;

  public void reloadMappings() throws RemoteException;

  public OperationStatus getOperationStatus() throws RemoteException;
}
