/*
 * Stand-in for the WebSphere multi-protocol client: the generated description of a service's
 * operations and types.
 */
package com.ibm.ws.webservices.multiprotocol;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public interface ServiceInformation {

	Map getTypeMappings();

	Class getJavaType(QName xmlName);

	Map getOperationDescriptions(String portName);

	List getOperationDescriptions(String portName, String operationName);
}
