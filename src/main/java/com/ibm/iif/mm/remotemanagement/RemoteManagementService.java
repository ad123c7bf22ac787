/*
 * Forwards four remote-management requests to a configuration web service on a host named per
 * call. Each public method gets a new proxy from getProxy, invokes the matching remote operation,
 * and logs entry and exit to standard output. No proxy or connection is kept between calls; only
 * the three constant URL parts are shared. getOperationStatus also logs the returned message and
 * status code, or notes a null result.
 */
package com.ibm.iif.mm.remotemanagement;

import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;
import com.ibm.iif.mm.remotemanagement.sisco.proxy.RemoteConfigurationServiceProxy;

import java.rmi.RemoteException;

public class RemoteManagementService implements RemoteManagement_SEI {
	
	private static final String prefix = "http://";
	private static final String port = "8000";
	private static final String suffix = "/Sisco/WebServices/UIB/RemoteConfiguration";

	@Override
	public void reloadMappings(String opcHost) throws RemoteException {
		System.out.println("RemoteManagementService::reloadMappings: entered for target [" + opcHost + "]...");
		RemoteConfigurationServiceProxy proxy = getProxy(opcHost);
		proxy.reloadMappings();
		System.out.println("RemoteManagementService::reloadMappings: exited.");
	}

	@Override
	public void map(String opcHost) throws RemoteException {
		System.out.println("RemoteManagementService::map: entered for target [" + opcHost + "]...");
		RemoteConfigurationServiceProxy proxy = getProxy(opcHost);
		proxy.map();
		System.out.println("RemoteManagementService::map: exited.");
	}

	@Override
	public void loadOpcModel(String opcHost) throws RemoteException {
		System.out.println("RemoteManagementService::loadOpcModel: entered for target [" + opcHost + "]...");
		RemoteConfigurationServiceProxy proxy = getProxy(opcHost);
		proxy.loadOpcModel();
		System.out.println("RemoteManagementService::loadOpcModel: exited.");
	}

	@Override
	public OperationStatus getOperationStatus(String opcHost) throws RemoteException {
		System.out.println("RemoteManagementService::getOperationStatus: entered for target [" + opcHost + "]...");
		RemoteConfigurationServiceProxy proxy = getProxy(opcHost);
		OperationStatus operationStatus = proxy.getOperationStatus();
		// The remote call can return null, so the bean is read only after this check; the same
		// null is returned to the caller unchanged.
		if (operationStatus != null) {
			System.out.println("RemoteManagementService::getOperationStatus: Message [" + operationStatus.getMessage() + "]" + 
					", statusCode [" + operationStatus.getStatusCode() + "]");
		} else {
			System.out.println("RemoteManagementService::getOperationStatus: returned null");
		}
		System.out.println("RemoteManagementService::getOperationStatus: exited.");
		return operationStatus;
	}
	
	protected RemoteConfigurationServiceProxy getProxy(String opcHost) {
		RemoteConfigurationServiceProxy proxy = new RemoteConfigurationServiceProxy();
		proxy.setEndpoint(prefix + opcHost + ":" + port + suffix);
		return proxy;
	}

}
