/*
 * Stand-in for the GDA identifier com.ibm.DAFIdentifiers.ResourceID: container and fragment, each a ULongLong
 * (zero on construction), with value equality.
 */
package com.ibm.DAFIdentifiers;

import java.util.Objects;

public class ResourceID {

	private ULongLong container = new ULongLong();

	private ULongLong fragment = new ULongLong();

	public ULongLong getContainer() {
		return container;
	}

	public void setContainer(ULongLong container) {
		this.container = container;
	}

	public ULongLong getFragment() {
		return fragment;
	}

	public void setFragment(ULongLong fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceID && Objects.equals(((ResourceID) o).container, container)
				&& Objects.equals(((ResourceID) o).fragment, fragment);
	}

	@Override
	public int hashCode() {
		return Objects.hash(container, fragment);
	}

	@Override
	public String toString() {
		return container + "_" + fragment;
	}
}
