/*
 * Stand-in for the UIB server proxy library's InterfaceType: the kind of data a server adapter
 * serves, current values (HSDA) or history (TSDA).
 */
package com.sisco.uib.serverproxy.serverproxyfactory;

public enum InterfaceType {
	HSDA,
	TSDA
}
