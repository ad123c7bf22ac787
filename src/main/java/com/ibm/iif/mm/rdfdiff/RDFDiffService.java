/*
 * Delegates each comparison to a fresh RDFDiffWorker, since a worker keeps its results in its own
 * fields.
 */
package com.ibm.iif.mm.rdfdiff;

public class RDFDiffService {
    public String createIncrementalRDF(String originalRdf, String newRdf, String outputRdf) throws Exception {
    	RDFDiffWorker worker = new RDFDiffWorker();
    	return worker.createIncrementalRDF(originalRdf, newRdf, outputRdf);
    }
}
