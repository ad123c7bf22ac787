/*
 * Stand-in for the UIB handler com.ibm.UIB.ClientConnRestoreHandler, told when a bus connection is back.
 */
package com.ibm.UIB;

public interface ClientConnRestoreHandler {
}
