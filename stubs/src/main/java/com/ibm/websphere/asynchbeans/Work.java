/*
 * Stand-in for WebSphere's asynchronous beans Work: a Runnable that the WorkManager runs and that
 * stops when release() is called.
 */
package com.ibm.websphere.asynchbeans;

public interface Work extends Runnable {

	public void release();
}
