/*
 * Identifies a user by name and group array. Equality and hash use only the groups, so credentials
 * with the same groups in the same order act as the same map key whatever the user name.
 */
package com.ibm.iif.ims.adapt.hst;

import java.util.Arrays;

public class TSDAUserCredentials {
	private String[] grps = null;
	private String clientUserName = "";
	
	public String[] getGrps() {
		return grps;
	}
	
	public void setGrps(String[] grps) {
		this.grps = grps;
	}
	
	public String getClientUserName() {
		return clientUserName;
	}
	
	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}
	
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
			return true;
		if (!(that instanceof TSDAUserCredentials))
			return false;
		if (that == null)
			return false;
		
		TSDAUserCredentials thatLdapGroups = (TSDAUserCredentials)that;
		
		String []thatGrps = thatLdapGroups.getGrps();
		// Another credential with null groups is never equal unless it is this very object.
		if(thatGrps == null)
			return false;
		
		return Arrays.equals(grps, thatGrps);
	}
	
	@Override
	public int hashCode() {
		// Hashes the groups just as equals compares them; a null array hashes to 0.
		return Arrays.hashCode(grps);
	}
}
