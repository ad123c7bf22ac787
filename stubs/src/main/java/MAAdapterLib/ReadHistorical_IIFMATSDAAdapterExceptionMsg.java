/*
 * Stand-in for the connector web-service client (MAAdapterLib): the fault ReadHistorical_IIFMATSDAAdapterExceptionMsg of the connector service.
 */
package MAAdapterLib;

public class ReadHistorical_IIFMATSDAAdapterExceptionMsg extends Exception {

	private static final long serialVersionUID = 1L;
}
