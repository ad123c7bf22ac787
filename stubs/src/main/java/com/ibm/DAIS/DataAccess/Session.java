/*
 * Stand-in for the DAIS data-access session com.ibm.DAIS.DataAccess.Session on the in-process HSDA
 * server: it owns one group home.
 */
package com.ibm.DAIS.DataAccess;

import com.ibm.DAIS.DataAccess.Group.Home;

public class Session {

	private final Home home = new Home();

	public Home group_home() {
		return home;
	}

	/** Destroys the session's groups. */
	public void destroy() {
		home.destroyAll();
	}
}
