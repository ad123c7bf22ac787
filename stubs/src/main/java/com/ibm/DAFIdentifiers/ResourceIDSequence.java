/*
 * Stand-in for the GDA sequence com.ibm.DAFIdentifiers.ResourceIDSequence: a list of ResourceID that caller or server fills.
 */
package com.ibm.DAFIdentifiers;

import java.util.ArrayList;

public class ResourceIDSequence extends ArrayList<ResourceID> {

	private static final long serialVersionUID = 1L;
}
