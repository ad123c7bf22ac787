/*
 * Stand-in for the WebSphere multi-protocol client: the generated description of a service's
 * operations and types.
 */
package com.ibm.ws.webservices.multiprotocol;

public interface ServiceInformation {
}
