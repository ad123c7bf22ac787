/*
 * Front controller that maps the path segment of a GET or POST request to a handler class named in
 * a resource bundle, runs that handler on the request parameters, and writes its result back as a
 * Java-serialized object. init must succeed first, since it loads the bundle into a static field
 * that every request reads. processRequest looks up the class name and invokeHandler loads and
 * instantiates that class for each request. Any failure along the way reaches the container as a
 * ServletException.
 */
package com.ibm.iif.adapter.controller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdapterServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared by every instance of the servlet; it is set in init and read on each request.
	 */
	private static ResourceBundle handlerResourceBundle = null;
	private static final Logger m_log = Logger.getLogger(AdapterServlet.class.getName());

	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		// The init parameter gives the bundle's base name; a missing or empty value stops the
		// servlet from being put into service.
		String handlerMapper = config.getInitParameter("mapper");
		
		if (handlerMapper == null || "".equals(handlerMapper)) {			
			throw new ServletException("Failed to initialize Adapter Servlet!");
		}
		// getBundle throws MissingResourceException if no bundle with that base name can be found,
		// which also fails init.
		handlerResourceBundle = ResourceBundle.getBundle(handlerMapper);
	}

	public ServletConfig getServletConfig() {
		return super.getServletConfig();
	}	
	

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			// GET and POST share one path, and any exception, checked or not, is wrapped so the
			// container sees a ServletException.
			processRequest(request, response);
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			processRequest(request, response);
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	private void processRequest(HttpServletRequest request,
			HttpServletResponse response) throws IllegalArgumentException,
			SecurityException, InstantiationException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException,
			ClassNotFoundException, IOException {

		// Dispatch to handlers based on URI
		String methodName = (request.getPathInfo() == null) ? "" : request.getPathInfo().substring(1); //Eliminate slash (no path info: no call name, rejected as an unknown one)
		m_log.info("Request : " + methodName);
		// The key must match the path without its slash, so for the path /x the key is x; an
		// absent key makes getString throw MissingResourceException.
		String handlerClassName = handlerResourceBundle.getString(methodName);

		Object responseObj = invokeHandler(handlerClassName, 
				request.getParameterMap());

		// Serializing into memory first means a result that cannot be serialized fails before any
		// byte reaches the response; the result must implement Serializable, and a null result is
		// written as a serialized null.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
		
		objectStream.writeObject(responseObj);
		objectStream.flush();
		response.getOutputStream().write(byteStream.toByteArray());
		objectStream.close();
		byteStream.close();
	}

	/**
	 * Loads the named handler class, creates it through its no-arg constructor
	 * and passes it the request parameters.
	 */
	private Object invokeHandler(String handlerClassName, Map parameterMap)
			throws IllegalArgumentException, InstantiationException,
			IllegalAccessException, InvocationTargetException,
			SecurityException, NoSuchMethodException, ClassNotFoundException {

		// The class is resolved through the servlet's own class loader, so handler classes must be
		// visible to it.
		Class handlerClaz = this.getClass().getClassLoader().loadClass(
				handlerClassName);
		// getConstructor requires a public no-arg constructor, and the class must extend
		// AdapterHandler or assigning the new instance throws ClassCastException.
		@SuppressWarnings("unchecked")
		Constructor<AdapterHandler> ctor = handlerClaz.getConstructor();
		AdapterHandler handler = null;
		Object responseObj = null;
		
		m_log.fine("Invoking handler for the request");
		if (ctor != null) {
			// A new handler is built for each request, so handlers keep no state between calls.
			handler = ctor.newInstance();
			responseObj = handler.handleRequest(parameterMap);
		}
		return responseObj;
	}
}
