/*
 * A singleton that creates request handlers by name. The request name is looked up as a key in the
 * "handler" resource bundle, whose value is a fully qualified class name. That class is then
 * loaded and built through its public no-argument constructor, giving a fresh handler per call.
 */
package com.ibm.iif.adapter.handler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

public class RequestHandlerFactory 
{
	 //the single instance of the factory
	 private static RequestHandlerFactory factory = new RequestHandlerFactory();
	 private static ResourceBundle handlerResourceBundle=null;

	 //make the constructor private so that this class cannot be
	 //instantiated
	 private RequestHandlerFactory()
	 {
	 }
	         
	 static
	 {
		 handlerResourceBundle=ResourceBundle.getBundle("handler");
	 }
         
	 //Get the only object available
	 public static RequestHandlerFactory getFactory()
	 {
		 return factory;
	 }
	
    public UIBRequestHandler createRequestHandler(String request)
    		throws  ClassNotFoundException, SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException
    {
    	String strClass = handlerResourceBundle.getString(request);
    	
    	// Loading uses this factory's class loader, so handler classes must be visible to it; an
    	// unknown class name surfaces as ClassNotFoundException.
    	Class handlerClaz = getClass().getClassLoader().loadClass(strClass);
    	
    	Constructor<UIBRequestHandler> ctor = handlerClaz.getConstructor(new Class[0]);
    	
    	UIBRequestHandler handler = null;
    	
    	if (ctor!= null) {
    		handler = ctor.newInstance(new Object[0]);
    	}
    	return handler;
    }
   
}
