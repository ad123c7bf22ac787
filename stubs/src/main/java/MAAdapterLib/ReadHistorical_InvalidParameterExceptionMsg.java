/*
 * Stand-in for the connector web-service client (MAAdapterLib): the fault ReadHistorical_InvalidParameterExceptionMsg of the connector service.
 */
package MAAdapterLib;

public class ReadHistorical_InvalidParameterExceptionMsg extends Exception {

	private static final long serialVersionUID = 1L;

	public ReadHistorical_InvalidParameterExceptionMsg(String message) {
		super(message);
	}
}
