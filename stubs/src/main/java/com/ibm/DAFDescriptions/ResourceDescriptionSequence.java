/*
 * Stand-in for the GDA sequence com.ibm.DAFDescriptions.ResourceDescriptionSequence: a list of ResourceDescription that caller or server fills.
 */
package com.ibm.DAFDescriptions;

import java.util.ArrayList;

public class ResourceDescriptionSequence extends ArrayList<ResourceDescription> {

	private static final long serialVersionUID = 1L;
}
