package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One association link of an instance: the association URI and the associated instance URI.
 */
public class AssociationSpecificationDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String associationURI;
	private String associatedInstanceURI;

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}

	public String getAssociatedInstanceURI() {
		return associatedInstanceURI;
	}

	public void setAssociatedInstanceURI(String associatedInstanceURI) {
		this.associatedInstanceURI = associatedInstanceURI;
	}
}
