/*
 * Prints the given result string to standard output, then returns it unchanged.
 */
package com.ibm.iif.mm.notifier;

public class NotifierService {
	public String notifyCompletion (String operationResult) {
		System.out.println("NotifierService#notifyCompletion("+operationResult+") invoked");
		return operationResult;
	}
}
