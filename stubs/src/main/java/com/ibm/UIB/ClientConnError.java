/*
 * Stand-in for the UIB connection status event com.ibm.UIB.ClientConnError (no members are read).
 */
package com.ibm.UIB;

public class ClientConnError {
}
