/*
 * Stand-in for the WebSphere web-services client engine: a fault an operation declares.
 * The generated operations declare none.
 */
package com.ibm.ws.webservices.engine.description;

public class FaultDesc {
}
