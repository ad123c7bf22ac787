/*
 * Holds one page of class metadata as an array of ClassInformationDto, with a flag that tells the
 * caller whether another page has to be fetched.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * A page of class metadata, and whether more classes follow.
 */
public class AllClassesAndPropertiesRespDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private ClassInformationDto[] classInformationDto;
	/**
	 * False by default, so a page built without setting it reads as the last one.
	 */
	private boolean moreToCome;

	public ClassInformationDto[] getClassInformationDto() {
		return classInformationDto;
	}

	public void setClassInformationDto(ClassInformationDto[] classInformationDto) {
		this.classInformationDto = classInformationDto;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
}
