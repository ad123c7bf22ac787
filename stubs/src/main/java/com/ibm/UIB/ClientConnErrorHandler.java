/*
 * Stand-in for the UIB handler com.ibm.UIB.ClientConnErrorHandler, told when a bus connection is lost.
 */
package com.ibm.UIB;

public interface ClientConnErrorHandler {
}
