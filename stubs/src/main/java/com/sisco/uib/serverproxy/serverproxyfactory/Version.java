/*
 * Stand-in for the UIB server proxy library's Version: major, minor and subminor numbers of a
 * server or client.
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

import java.io.Serializable;

public class Version implements Serializable {

	private static final long serialVersionUID = 1L;

	private int major;
	private int minor;
	private int subminor;

	public int getMajor() {
		return major;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public int getSubminor() {
		return subminor;
	}

	public void setSubminor(int subminor) {
		this.subminor = subminor;
	}
}
