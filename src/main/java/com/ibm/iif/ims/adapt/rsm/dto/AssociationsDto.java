/*
 * Pairs an association's URI, resource id and label with the class it leads to;
 * ClassInformationDto holds an array of these for each class.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * An association of a class and the class it leads to.
 */
public class AssociationsDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private InformationTripletDto association;
	/**
	 * A plain string, not a triplet like the association itself.
	 */
	private String associatedClass;

	public InformationTripletDto getAssociation() {
		return association;
	}

	public void setAssociation(InformationTripletDto association) {
		this.association = association;
	}

	public String getAssociatedClass() {
		return associatedClass;
	}

	public void setAssociatedClass(String associatedClass) {
		this.associatedClass = associatedClass;
	}
}
