package com.ibm.iif.adapter.utility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/**
 * Service locator object performs the service EJB lookups.
 */
public class ServiceLocator {

  private static Map<String, InitialContext> initialContexts = Collections.synchronizedMap(new HashMap<String, InitialContext>());
 
  private static Map ejbHomeObjects = Collections.synchronizedMap(new HashMap());

  private String providerURL;

  /**
   * Construct a new instance and get the provider URL from the PropertyLoader.
   */
  public ServiceLocator() {

	    providerURL = new PropertyLoader().getProviderURL();
  }
  
  /**
   * Construct a new instance with the given provider URL.
   */
  public ServiceLocator(String providerURL) {
      this.providerURL = providerURL;
  }

  /**
   * Get the initial context.
   * @return InitialContext the initial object.
   * @throws NamingException
   */
  public InitialContext getInitialContext() throws NamingException {

    InitialContext initialContext = initialContexts.get(providerURL);
    if (initialContext == null) {
      Hashtable env = new Hashtable();
      env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
      env.put(javax.naming.Context.PROVIDER_URL, providerURL);
      
      try {
        initialContext = new InitialContext(env);
        initialContexts.put(providerURL, initialContext);
      }
      catch (NamingException e) {
        throw e;
      }
      
    }
    return initialContext;
  }

  /**
   * Locate the requested EJB home, cached by provider URL and JNDI name.
   * @param jndi String jndi name
   * @param homeClass Class the bean home class type.
   * @return Object The narrowed EJB home.
   * @throws ClassCastException
   * @throws NamingException
   */
  private Object locateEJBHome(String jndi, Class homeClass) throws ClassCastException, NamingException {

    List<String> key = Arrays.asList(providerURL, jndi);
    Object ejbHome = ejbHomeObjects.get(key);

    if (ejbHome == null) {

      ejbHome = PortableRemoteObject.narrow(getInitialContext().lookup(jndi), homeClass);

      ejbHomeObjects.put(key, ejbHome);
    }

    return ejbHome;
  }

  /**
   * Create a new service object.
   * @param beanJNDI String bean JNDI name
   * @param beanHome String bean home class name
   * @return Object The service EJB
   * @throws ClassCastException
   * @throws NamingException
   * @throws SecurityException
   * @throws NoSuchMethodException
   * @throws InvocationTargetException 
   * @throws IllegalAccessException 
   * @throws IllegalArgumentException 
   * @throws ClassNotFoundException 
   */
  public Object createServiceObject(String beanJNDI, String beanHome) 
  								throws ClassCastException, NamingException, 
  								ClassNotFoundException, SecurityException, 
  								NoSuchMethodException, IllegalArgumentException, 
  								IllegalAccessException, InvocationTargetException {

    Object facade = null;
    Object facadeHome = null;

    facadeHome = locateEJBHome(beanJNDI, Class.forName(beanHome));

    if (facadeHome != null) {

        facadeHome = Class.forName(beanHome).cast(facadeHome);
      
	    Method createMethod = facadeHome.getClass().getMethod("create");
	    facade = createMethod.invoke(facadeHome);

    }
    return facade;
  }
  
  
  public DataSource getDataSource(String serverAdapterDataSourceJNDI) throws NamingException {
	return (DataSource) getInitialContext().lookup(serverAdapterDataSourceJNDI);
  }



}
