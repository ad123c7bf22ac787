package com.ibm.iif.adapter.utility;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;

import java.util.ResourceBundle;

/**
 * Class intended as a re-usable method to define adapter specific properties 
 * shared by other flow JMS services.
 */
public class PropertyLoader {

  private static ResourceBundle bundle = null;

  /**
   *  Constructor
   */
  public PropertyLoader() {
	  
    if (bundle == null) {
    	
      bundle = ResourceBundle.getBundle("adapterconstants");
      
    }

  }

  /**
   * Method checks whether a property with the specified key exists
   * @param key The key name to match
   * @return boolean Indicating whether the key was matched
   */
  public boolean containsKey(String key) {

      return bundle.containsKey(key);
      
  }

  /**
   * Naming provider URL.
   * @return String The provider URL
   */
  public String getProviderURL() {
	  
	  return MessageHelper.getFormattedMessage(MessageHelper.solStudio, "MAAClusterProviderURL", null); 
  }
  
  public String getWASProviderURL(){
	  
      return MessageHelper.getFormattedMessage(MessageHelper.solStudio, "RtAccessRMI", null);

  }

  /**
   * Method returns the JNDI name for the deployed event listener service.
   * @return String event listener service JNDI name.
   */
  public String getEventListenerServiceJNDI() {

    return bundle.getString("eventlistener.bean.jndi");
    
  }
  
  /**
   * Method returns the home interface name for the deployed event listener service.
   * @return String event listener service home
   */
  public String getEventListenerServiceHome() {

    return bundle.getString("eventlistener.bean.home");

  }

  /**
   * Method returns the JNDI name for the deployed server proxy factory service.
   * @return String server proxy factory service JNDI name.
   */
  public String getServerProxyFactoryServiceJNDI() {

    return bundle.getString("serverproxyfactory.bean.jndi");
  
  }
  
  /**
   * Method returns the home interface name for the deployed server proxy factory service.
   * @return String server proxy factory service home.
   */
  public String getServerProxyFactoryServiceHome() {

    return bundle.getString("serverproxyfactory.bean.home");

  }
  
  /**
   * Method returns the home interface name for the deployed response handler service.
   * @return String response handler service home.
   */
   public String getResponseHandlerServiceHome() {

     return bundle.getString("responsehandler.bean.home");

   }
   
   /**
    * Method returns the JNDI name for the deployed response handler service.
    * @return String response handler service JNDI name.
    */
    public String getResponseHandlerServiceJNDI() {

      return bundle.getString("responsehandler.bean.jndi");
     
    }
   

  /**
   * Method returns the JNDI name for the deployed server adapter service.
   * @return String server adapter service JNDI name.
   */
  public String getServerAdapterServiceJNDI() {

    return bundle.getString("serveradapter.bean.jndi");
  
  }
    
  /**
   * Method returns the home interface name for the deployed server adapter service.
   * @return String server adapter service home.
   */
  public String getServerAdapterServiceHome() {

    return bundle.getString("serveradapter.bean.home");

  }

  /**
   * Method returns the JNDI name for the JMSService.
   * @return String required JMS service JNDI name.
   */
  public String getJMSServiceJNDI() {

    return bundle.getString("jmsservice.bean.jndi");
  }

  /**
   * Method returns the home interface name for the JMSService.
   * @return String required JMS service home name.
   */
  public String getJMSServiceHome() {

    return bundle.getString("jmsservice.bean.home");

  }

  /**
   * Method returns the asynchronous update topic JNDI name.
   * @return String required topic JNDI name.
   */
  public String getAsyncUpdateTopic() {

    return bundle.getString("serveradapter.async.topic");

  }
  
  /**
   * Method returns the asynchronous update topic TCF.
   * @return String required topic connection factory JNDI name.
   */
  public String getAsyncUpdateTCF() {

    return bundle.getString("serveradapter.async.tcf");

  }
  
  /**
   * Method returns the String property associated with the specified key name.
   * @param name String key name.
   * @return String property value.
   */
  public String getString(String name) {

    return bundle.getString(name);
    
  }

  /**
   * Method returns the JNDI name of the Adapter DataSource.
   * @return String DataSource JNDI Name
   */
  public String getServerAdapterDataSourceJNDI() {

    return bundle.getString("serveradapter.datasource.jndi");

  }
  
  /**
   * Return username for the datasource connection if it is configured to use a user/pass on the connection
   */
  public String getServerAdapterDataSourceUsername() {
      
      return bundle.getString("serveradapter.datasource.user");
      
  } 
  
  /**
   * Return password for the datasource connection if it is configured to use a user/pass on the connection
   */
  public String getServerAdapterDataSourcePassword() {
      
      return bundle.getString("serveradapter.datasource.pass");
      
  }
  
  public String getAdapterCacheServiceJNDI() {
  	
  	return bundle.getString("serveradaptercache.bean.jndi");
  	
  }
  
  
  public String getAdapterCacheServiceHome() {
  	
  	return bundle.getString("serveradaptercache.bean.home");
  	
  }
  
  /**
   * Return the JNDI name of the work manager referenced by this adapter
   */
    public String getAdapterWorkManagerJNDI(){
    
    	return bundle.getString("serveradapter.workmanager.jndi");
    }

  public int getUIBRequestTimeout() {
  	return Integer.parseInt(bundle.getString ("uib.requesttimeout.value"));
  	
  }

  public int getUIBRegistrarRequestTimeout() {
  	return Integer.parseInt(bundle.getString ("uib.registrarrequesttimeout.value"));
  	
  }

  public int getUIBSessionHeartbeat() {
  	return Integer.parseInt(bundle.getString ("uib.sessionheartbeat.value"));
  	
  }

  public int getServerAdapterVersionMajor() {
  	return Integer.parseInt(bundle.getString ("serverinfo.version.major.value"));
  }
  
  public int getServerAdapterVersionMinor() {
  	return Integer.parseInt(bundle.getString ("serverinfo.version.minor.value"));
  }
  
  public int getServerAdapterVersionSubminor() {
  	return Integer.parseInt(bundle.getString ("serverinfo.version.subminor.value"));
  }
  
  public String getServerAdapterVendor() {
  	return bundle.getString ("serverinfo.vendor.value");
  }
  
  public boolean isTesting()
  {
      return bundle.getString ("test").equalsIgnoreCase("true");
  }
  
}
