/*
 * Remote interface with two operations: one creates a connector from a name, a description, an
 * OperationBO and adapter and database types, and one deletes a connector instance.
 */
package com.ibm.iif.mediation;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ConnectorCreator extends Remote {
    
    public void createConnector(String connectorName, String connDescription, OperationBO operationBo, String typeOfAdapter, String typeOfDatabase) throws RemoteException;

    public void deleteConnectorInstance(String connectorName, String typeOfAdapter, String typeOfDatabase) throws RemoteException;
}
