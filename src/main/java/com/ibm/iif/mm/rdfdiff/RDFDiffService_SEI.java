/*
 * Remote interface declaring the comparison call with RDFDiffService's exact signature.
 */
package com.ibm.iif.mm.rdfdiff;

import java.rmi.Remote;

public interface RDFDiffService_SEI extends Remote {
    public String createIncrementalRDF(String originalRdf, String newRdf, String outputRdf ) throws Exception;
}
