/*
 * Checks that NotifierService returns its message unchanged and prints an invocation line, and
 * that createRDF returns the URL given as its second argument.
 */
package com.ibm.iif.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.ibm.iif.mm.notifier.NotifierService;

public class MmServicesTest {

	@Test
	public void notifyCompletionEchoesAndLogsAndCreateRDFReturnsTheDaemonURL() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is redirected to a buffer for the call only and is restored in finally,
		// even if the call throws.
		System.setOut(new PrintStream(printed, true));
		try {
			assertEquals("load done", new NotifierService().notifyCompletion("load done"));
		} finally {
			System.setOut(stdout);
		}
		assertTrue(printed.toString().contains("NotifierService#notifyCompletion(load done) invoked"));

		RDFCreationService service = new RDFCreationServiceSoapBindingImpl();
		assertEquals("http://localhost:7001/daemon", service.createRDF("North", "http://localhost:7001/daemon", "operator"));
	}
}
