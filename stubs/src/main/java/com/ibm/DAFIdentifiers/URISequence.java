/*
 * Stand-in for the GDA sequence com.ibm.DAFIdentifiers.URISequence: a list of String that caller or server fills.
 */
package com.ibm.DAFIdentifiers;

import java.util.ArrayList;

public class URISequence extends ArrayList<String> {

	private static final long serialVersionUID = 1L;
}
