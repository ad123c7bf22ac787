/*
 * Stand-in for WebSphere's asynchronous beans WorkManager: startWork runs each Work on a pool of
 * daemon threads. A Work stops when its own release() is called.
 */
package com.ibm.websphere.asynchbeans;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkManager {

	private static final Logger m_log = Logger.getLogger(WorkManager.class.getName());

	private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable, "WorkManager");
		thread.setDaemon(true);
		return thread;
	});

	public void startWork(Work work) throws WorkException {
		if (work == null) {
			throw new IllegalArgumentException("work is null");
		}
		try {
			pool.execute(() -> {
				try {
					work.run();
				} catch (RuntimeException e) {
					m_log.log(Level.SEVERE, "Work ended with an exception", e);
				}
			});
		} catch (RejectedExecutionException e) {
			throw new WorkException("The work could not be started", e);
		}
	}
}
