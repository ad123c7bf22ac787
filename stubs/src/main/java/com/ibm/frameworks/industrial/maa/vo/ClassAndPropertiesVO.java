/*
 * Stand-in for the industrial framework's value object ClassAndPropertiesVO: the model classes,
 * their properties, and the property metadata.
 */
package com.ibm.frameworks.industrial.maa.vo;

import java.io.Serializable;

public class ClassAndPropertiesVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ClassMetadataListVO classMetadataListVO = new ClassMetadataListVO();
	private final ClassPropertiesListVO classPropertiesListVO = new ClassPropertiesListVO();
	private final PropertiesMetadataListVO propertiesMetadataListVO = new PropertiesMetadataListVO();

	public ClassMetadataListVO getClassMetadataListVO() {
		return classMetadataListVO;
	}

	public ClassPropertiesListVO getClassPropertiesListVO() {
		return classPropertiesListVO;
	}

	public PropertiesMetadataListVO getPropertiesMetadataListVO() {
		return propertiesMetadataListVO;
	}
}
