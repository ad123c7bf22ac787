/*
 * Stand-in for the connector web-service client (MAAdapterLib): a simple value as text.
 */
package MAAdapterLib;

import java.io.Serializable;

public class SimpleTypeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
