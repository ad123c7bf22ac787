/*
 * Stand-in for the GDA event verb com.ibm.GDAEvents.Verb.
 */
package com.ibm.GDAEvents;

public enum Verb {
	CREATED, CHANGED, DELETED, CLOSED, CANCELED
}
