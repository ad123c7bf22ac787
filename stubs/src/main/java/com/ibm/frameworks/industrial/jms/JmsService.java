/*
 * Stand-in for the industrial framework's JmsService EJB remote interface: publishes a JMS map
 * message, built from the data and property lists, to a topic named in JNDI.
 */
package com.ibm.frameworks.industrial.jms;

import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface JmsService extends EJBObject {

	/**
	 * @param connectionFactoryJndi JNDI name of the topic connection factory
	 * @param destinationJndi JNDI name of a queue, or null
	 * @param topicJndi JNDI name of the topic
	 * @param dataList the map message body entries
	 * @param propertyList the message properties (jmspriority, jmscorrelationid, ...)
	 */
	JmsResult publishMapDatagram(String connectionFactoryJndi, String destinationJndi, String topicJndi,
			ArrayList<JmsServiceIOVO> dataList, ArrayList<JmsServiceIOVO> propertyList) throws RemoteException;
}
