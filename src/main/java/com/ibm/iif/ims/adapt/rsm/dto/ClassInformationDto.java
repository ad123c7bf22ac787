/*
 * Gathers what is known of one class: its own triplet, the triplet of the class it is a subclass
 * of, one triplet per attribute and one AssociationsDto per association. Arrays are stored and
 * returned as given, so the caller and this object share them.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Metadata of one class: the class, its super-class, its attributes and its associations.
 */
public class ClassInformationDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private InformationTripletDto classDto;
	/**
	 * Triplet of the parent class, which stays null until set.
	 */
	private InformationTripletDto subclassOfDto;
	private InformationTripletDto[] properties;
	/**
	 * Each entry names an association and the class at its far end.
	 */
	private AssociationsDto[] associations;

	public InformationTripletDto getClassDto() {
		return classDto;
	}

	public void setClassDto(InformationTripletDto classDto) {
		this.classDto = classDto;
	}

	public InformationTripletDto getSubclassOfDto() {
		return subclassOfDto;
	}

	public void setSubclassOfDto(InformationTripletDto subclassOfDto) {
		this.subclassOfDto = subclassOfDto;
	}

	public InformationTripletDto[] getProperties() {
		return properties;
	}

	public void setProperties(InformationTripletDto[] properties) {
		this.properties = properties;
	}

	public AssociationsDto[] getAssociations() {
		return associations;
	}

	public void setAssociations(AssociationsDto[] associations) {
		this.associations = associations;
	}
}
