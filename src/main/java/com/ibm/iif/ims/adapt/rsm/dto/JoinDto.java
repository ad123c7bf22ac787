/*
 * Describes one join step of a ContextNavigationDto: the URIs of the left class, of the
 * association that links it and of the right class, plus the property URIs wanted from each side.
 * The two property arrays are kept apart, so each side can ask for its own columns.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One association join: from the left class over the join association to the right class (join type 0), with the properties wanted on each side.
 */
public class JoinDto implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Type 0 is the association join; since an int field defaults to 0, a new JoinDto already has
	 * that type.
	 */
	private int joinType;
	/**
	 * URI of the left class, where the join starts.
	 */
	private String classURI;
	private String joinURI;
	private String rightClassURI;
	private String[] leftPropertiesURI;
	private String[] rightPropertiesURI;

	public int getJoinType() {
		return joinType;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	public String getClassURI() {
		return classURI;
	}

	public void setClassURI(String classURI) {
		this.classURI = classURI;
	}

	public String getJoinURI() {
		return joinURI;
	}

	public void setJoinURI(String joinURI) {
		this.joinURI = joinURI;
	}

	public String getRightClassURI() {
		return rightClassURI;
	}

	public void setRightClassURI(String rightClassURI) {
		this.rightClassURI = rightClassURI;
	}

	public String[] getLeftPropertiesURI() {
		return leftPropertiesURI;
	}

	public void setLeftPropertiesURI(String[] leftPropertiesURI) {
		this.leftPropertiesURI = leftPropertiesURI;
	}

	public String[] getRightPropertiesURI() {
		return rightPropertiesURI;
	}

	public void setRightPropertiesURI(String[] rightPropertiesURI) {
		this.rightPropertiesURI = rightPropertiesURI;
	}
}
