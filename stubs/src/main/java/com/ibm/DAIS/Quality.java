/*
 * Stand-in for the DAIS type com.ibm.DAIS.Quality: an OPC quality code (192 good, 64 uncertain, 0 bad).
 */
package com.ibm.DAIS;

public class Quality implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long opc_quality;

	public Quality() {
	}

	public Quality(long opc_quality) {
		this.opc_quality = opc_quality;
	}

	public long getOpc_quality() {
		return opc_quality;
	}

	public void setOpc_quality(long opc_quality) {
		this.opc_quality = opc_quality;
	}
}
