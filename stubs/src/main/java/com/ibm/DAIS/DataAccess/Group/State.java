/*
 * Stand-in for the DAIS type com.ibm.DAIS.DataAccess.Group.State: a group's name, update rate (ms) and
 * active flag, with the time bias, dead band and locale that the client sets and this server ignores.
 */
package com.ibm.DAIS.DataAccess.Group;

public class State {

	private String name;
	private long update_rate;
	private boolean active;
	private int time_bias;
	private float percent_deadband;
	private int locale_id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getUpdate_rate() {
		return update_rate;
	}

	public void setUpdate_rate(long update_rate) {
		this.update_rate = update_rate;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setTime_bias(int time_bias) {
		this.time_bias = time_bias;
	}

	public void setPercent_deadband(float percent_deadband) {
		this.percent_deadband = percent_deadband;
	}

	public void setLocale_id(int locale_id) {
		this.locale_id = locale_id;
	}

	State copy() {
		State s = new State();
		s.name = name;
		s.update_rate = update_rate;
		s.active = active;
		s.time_bias = time_bias;
		s.percent_deadband = percent_deadband;
		s.locale_id = locale_id;
		return s;
	}
}
