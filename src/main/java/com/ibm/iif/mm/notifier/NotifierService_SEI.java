/*
 * Remote interface declaring a string-in, string-out call matching NotifierService's method.
 */
package com.ibm.iif.mm.notifier;

import java.rmi.Remote;

public interface NotifierService_SEI extends Remote {
    public String notifyCompletion(String operationResult );
}
