/*
 * Stand-in for the connector web-service client (MAAdapterLib): the HSDA (current value) port. The locator returns the
 * in-process connector standin.InMemoryConnector for the endpoint URL.
 */
package MAAdapterLib;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IIFMAHSDAAdapter extends Remote {

	public HSDAReadOut read(HSDAReadIn input)
			throws RemoteException, Read_IIFMAHSDAAdapterExceptionMsg, Read_InvalidParameterExceptionMsg;

	public void write(HSDAWriteIn input) throws RemoteException;
}
