package com.ibm.iif.mm.remotemanagement.sisco;

/**
 * Status of the last remote-configuration operation, the
 * {http://schemas.datacontract.org/2004/07/Sisco.RemoteConfigurationService}OperationStatus
 * type that OperationStatus_Helper, _Ser and _Deser describe: Message, then StatusCode.
 */
public class OperationStatus {
    private String message;
    private StatusCode statusCode;

    public OperationStatus() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode statusCode) {
        this.statusCode = statusCode;
    }
}
