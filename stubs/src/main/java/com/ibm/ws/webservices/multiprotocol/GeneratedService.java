/*
 * Stand-in for the WebSphere multi-protocol client: the mark of a generated service locator.
 */
package com.ibm.ws.webservices.multiprotocol;

public interface GeneratedService {
}
