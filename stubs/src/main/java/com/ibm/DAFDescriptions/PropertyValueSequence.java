/*
 * Stand-in for the GDA sequence com.ibm.DAFDescriptions.PropertyValueSequence: a list of PropertyValue that caller or server fills.
 */
package com.ibm.DAFDescriptions;

import java.util.ArrayList;

public class PropertyValueSequence extends ArrayList<PropertyValue> {

	private static final long serialVersionUID = 1L;
}
