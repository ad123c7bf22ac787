/*
 * Stand-in for the GDA sequence com.ibm.GDAExtendedQuery.ResourceDescriptionSequences: the rows of a join,
 * each a ResourceDescriptionSequence.
 */
package com.ibm.GDAExtendedQuery;

import java.util.ArrayList;

import com.ibm.DAFDescriptions.ResourceDescriptionSequence;

public class ResourceDescriptionSequences extends ArrayList<ResourceDescriptionSequence> {

	private static final long serialVersionUID = 1L;
}
