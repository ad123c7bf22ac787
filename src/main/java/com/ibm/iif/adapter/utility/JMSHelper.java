package com.ibm.iif.adapter.utility;

import com.ibm.frameworks.industrial.jms.JmsService;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Helper objects handle Supervisor / Domain Adapter(s) interaction via the Industrial framework JMS service.
 */
public class JMSHelper {
	
	
  protected static Logger m_log = Logger.getLogger("com.ibm.iif.adapter.utility");
  protected static JmsServiceHome jmsHome = null;
  private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Corp. 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";


  /**
   * Publish the action results as a map datagram on the topic specified.
   * @param actionName Name of the action
   * @param statusMessage Status message of the action
   * @param actionState State of the action
   * @param jmscorrelationid JMS correlation id
   * @param jndiFactoryName Topic connection factory JNDI name
   * @param topicJndiName JMS topic JNDI name
   * @param adapterID Adapter GUID
   * @return String The publish result, or "null" if publishing failed
   */
  public static String sendJMSResults(String actionName, String statusMessage, String actionState, String jmscorrelationid,String jndiFactoryName, String topicJndiName, String adapterID) {
	  
    m_log.info("Entering JMSHelper sendJMSResults");

    ArrayList<JmsServiceIOVO> propertyList = new ArrayList<JmsServiceIOVO>();

    ArrayList<JmsServiceIOVO> dataList = new ArrayList<JmsServiceIOVO>();

    JmsResult result = null;

    PropertyLoader props = new PropertyLoader();
    
    try {
	  
      /**
    	* Get a reference to the JmsService EJB and invoke publishMapDatagram();
    	*/
      JmsService jmsService = (JmsService) (new ServiceLocator().createServiceObject(props.getJMSServiceJNDI(), props.getJMSServiceHome()));
      
      JmsServiceIOVO vo = new JmsServiceIOVO();
      
      vo.setName("jmspriority");
      vo.setValue("4");
      
      propertyList.add(vo);
      
      vo = new JmsServiceIOVO();
      
      vo.setName("jmscorrelationid");
      vo.setValue(jmscorrelationid);
      
      propertyList.add(vo);
  	  
      vo = new JmsServiceIOVO();
		
		vo.setName("actionName");
		vo.setPrimitive(true);
		vo.setValue(actionName);
		
		dataList.add(vo);
		
		vo = new JmsServiceIOVO();
		
		vo.setName("statusMessage");
		vo.setPrimitive(true);
		vo.setValue(statusMessage);
		
		dataList.add(vo);
		
		vo = new JmsServiceIOVO();
		
		vo.setName("actionState");
		vo.setPrimitive(true);
		vo.setValue(actionState);
		
		dataList.add(vo);
		
		vo = new JmsServiceIOVO();
		
		vo.setName("adapterID");
		vo.setPrimitive(true);
		vo.setValue(adapterID);
	
		dataList.add(vo);

      m_log.info("Calling the JMSService publishMapDatagram");
      
      result = jmsService.publishMapDatagram(jndiFactoryName, null, topicJndiName, dataList, propertyList);
    }
    catch (Exception e) {
      m_log.severe(e.getMessage());
    }
    m_log.info("Exiting from the JMSHelper sendJMSResults");
    return result == null ? "null" : result.toString();
  }

  /**
   * @return Returns the copyWriteStmt.
   */
  public static String getCopyWriteStmt() {
	
    return copyWriteStmt;
    
  }

}
