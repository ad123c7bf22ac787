/*
 * Stand-in for the connector web-service client (MAAdapterLib): the fault Read_InvalidParameterExceptionMsg of the connector service.
 */
package MAAdapterLib;

public class Read_InvalidParameterExceptionMsg extends Exception {

	private static final long serialVersionUID = 1L;

	public Read_InvalidParameterExceptionMsg(String message) {
		super(message);
	}
}
