package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for serverState: the state of the real-time data server.
 * 
 */
@XmlType(name = "serverState", namespace = "http://www.sisconet.com/schemas/UIB/HSDA")
@XmlEnum
public enum ServerState {

	@XmlEnumValue("running")
	RUNNING;

}
