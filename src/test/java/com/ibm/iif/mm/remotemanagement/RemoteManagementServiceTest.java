/*
 * Checks RemoteManagementService against an in-process RemoteConfigurationServer. One test runs a
 * fixed sequence of operations and compares each final status, which finished() gets by polling
 * getOperationStatus until the status leaves Running. The other test calls with no server started
 * and expects a RemoteException.
 */
package com.ibm.iif.mm.remotemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.Test;

import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;

import standin.RemoteConfigurationServer;

public class RemoteManagementServiceTest {

	private final RemoteManagementService service = new RemoteManagementService();

	@Test(timeout = 30000)
	public void operationsReachTheServiceAndLeaveTheirStatus() throws Exception {
		RemoteConfigurationServer server = new RemoteConfigurationServer(8000, 500);
		// The server is stopped in finally, so that hostWithoutServiceGivesRemoteException finds
		// nothing listening even when an assertion here fails.
		server.start();
		try {
			service.map("localhost");
			// Map runs before any load, so it must halt.
			assertEquals("Halted: Map: no OPC model is loaded", finished());

			service.loadOpcModel("localhost");
			// This is read at once after the call returns, so loadOpcModel must return while the
			// operation still runs.
			assertEquals("Running", service.getOperationStatus("localhost").getStatusCode().getValue());
			assertEquals("Completed: LoadOpcModel: 5 OPC items loaded", finished());

			service.map("localhost");
			assertEquals("Completed: Map: 5 OPC items mapped", finished());

			service.reloadMappings("localhost");
			assertEquals("Completed: ReloadMappings: 5 mappings reloaded, 0 dropped", finished());
		} finally {
			server.stop();
		}
	}

	@Test(timeout = 30000)
	public void hostWithoutServiceGivesRemoteException() {
		try {
			// No server is started in this test, so the call cannot connect.
			service.loadOpcModel("localhost");
			fail("nothing listens on localhost:8000");
		} catch (RemoteException expected) {
		}
	}

	/** Polls the status until the operation has left Running. */
	private String finished() throws Exception {
		OperationStatus status = service.getOperationStatus("localhost");
		// The loop itself has no limit; the 30000 ms test timeout ends a status stuck in Running.
		while (status.getStatusCode().getValue().equals("Running")) {
			Thread.sleep(100);
			status = service.getOperationStatus("localhost");
		}
		// The status code is joined through its toString, while the loop compares getValue().
		return status.getStatusCode() + ": " + status.getMessage();
	}
}
