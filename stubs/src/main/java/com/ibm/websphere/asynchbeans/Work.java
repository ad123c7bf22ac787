/*
 * Stand-in for WebSphere's asynchronous beans Work: a Runnable that the WorkManager runs.
 */
package com.ibm.websphere.asynchbeans;

public interface Work extends Runnable {
}
