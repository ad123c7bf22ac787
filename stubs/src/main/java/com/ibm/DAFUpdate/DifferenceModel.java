/*
 * Stand-in for the GDA struct com.ibm.DAFUpdate.DifferenceModel: statements to add (forward) and to remove
 * (reverse); either may be null.
 */
package com.ibm.DAFUpdate;

import com.ibm.DAFDescriptions.ResourceDescriptionSequence;

public class DifferenceModel {

	private ResourceDescriptionSequence forwardDifferences;

	private ResourceDescriptionSequence reverseDifferences;

	public ResourceDescriptionSequence getForwardDifferences() {
		return forwardDifferences;
	}

	public void setForwardDifferences(ResourceDescriptionSequence forwardDifferences) {
		this.forwardDifferences = forwardDifferences;
	}

	public ResourceDescriptionSequence getReverseDifferences() {
		return reverseDifferences;
	}

	public void setReverseDifferences(ResourceDescriptionSequence reverseDifferences) {
		this.reverseDifferences = reverseDifferences;
	}
}
