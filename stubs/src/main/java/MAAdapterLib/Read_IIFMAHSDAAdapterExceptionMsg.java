/*
 * Stand-in for the connector web-service client (MAAdapterLib): the fault Read_IIFMAHSDAAdapterExceptionMsg of the connector service.
 */
package MAAdapterLib;

public class Read_IIFMAHSDAAdapterExceptionMsg extends Exception {

	private static final long serialVersionUID = 1L;
}
