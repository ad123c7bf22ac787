/*
 * Stand-in for the connector web-service client (MAAdapterLib): the TSDA (history) port. The locator returns the in-process
 * connector standin.InMemoryConnector for the endpoint URL.
 */
package MAAdapterLib;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IIFMATSDAAdapter extends Remote {

	public ReadOutItem[] readHistorical(ReadTSDAIn input)
			throws RemoteException, ReadHistorical_IIFMATSDAAdapterExceptionMsg, ReadHistorical_InvalidParameterExceptionMsg;

	public void writeHistorical(TSDAWriteIn input) throws RemoteException;
}
