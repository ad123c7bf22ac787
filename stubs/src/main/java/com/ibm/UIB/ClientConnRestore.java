/*
 * Stand-in for the UIB connection status event com.ibm.UIB.ClientConnRestore (no members are read).
 */
package com.ibm.UIB;

public class ClientConnRestore {
}
