/*
 * Carries a client's user name and group list, which are handed to the data manager proxy when a
 * session's data manager is made.
 */
package com.ibm.iif.ims.adapt.rt;

import java.util.Arrays;

public class UserCredentials
{
    private String []grps= null;
    private String clientUserName= "";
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserCredentials)) {
            return false;
        }
        if (o == null) {
            return false;
        }
        UserCredentials that = (UserCredentials) o;
        String[] thatGrps = that.getGrps();
        if (thatGrps == null) {
            return false;
        }
        return Arrays.equals(this.grps, thatGrps);
    }
    @Override
    public int hashCode() {
        return Arrays.hashCode(grps);        
    }
}
