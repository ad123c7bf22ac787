package example;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.ibm.iif.mm.RDFCreationServiceSoapBindingImpl;
import com.ibm.iif.mm.notifier.NotifierService;
import com.ibm.iif.mm.rdfdiff.RDFDiffService;
import com.ibm.iif.mm.remotemanagement.RemoteManagementService;
import com.ibm.iif.mm.remotemanagement.sisco.OperationStatus;

/**
 * Plays the web-services host of the MM services: builds the incremental RDF between the two example
 * networks, calls the notifier and RDF creation, and drives the RemoteConfiguration service
 * (standin.RemoteConfigurationServer, which must be running on localhost:8000).
 * Arguments: [original.rdf new.rdf output.rdf], by default the files under examples/rdf.
 */
public class MmExample {

	public static void main(String[] args) throws Exception {
		String original = args.length > 2 ? args[0] : "examples/rdf/network-original.rdf";
		String changed = args.length > 2 ? args[1] : "examples/rdf/network-new.rdf";
		String output = args.length > 2 ? args[2] : "target/network-diff.rdf";

		String written = new RDFDiffService().createIncrementalRDF(original, changed, output);
		System.out.println("createIncrementalRDF -> " + written);
		if (written != null) {
			System.out.println(new String(Files.readAllBytes(Paths.get(written)), StandardCharsets.UTF_8));
		}

		System.out.println("notifyCompletion -> " + new NotifierService().notifyCompletion("incremental RDF " + written));
		System.out.println("createRDF -> " + new RDFCreationServiceSoapBindingImpl().createRDF("North", "http://localhost:7001/daemon", "operator"));

		RemoteManagementService remote = new RemoteManagementService();
		remote.loadOpcModel("localhost");
		waitForStatus(remote);
		remote.map("localhost");
		waitForStatus(remote);
		remote.reloadMappings("localhost");
		waitForStatus(remote);
	}

	/** Asks for the status (the service prints it) until the operation has left Running. */
	private static void waitForStatus(RemoteManagementService remote) throws Exception {
		OperationStatus status = remote.getOperationStatus("localhost");
		while (status != null && "Running".equals(status.getStatusCode().getValue())) {
			Thread.sleep(200);
			status = remote.getOperationStatus("localhost");
		}
	}
}
