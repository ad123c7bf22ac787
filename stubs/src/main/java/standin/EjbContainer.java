/*
 * Stand-in for the application server's EJB container (session beans only). deploy reads an
 * ejb-jar.xml and binds a home for each session bean under its mapped-name in the in-memory JNDI
 * namespace. A home is a java.lang.reflect.Proxy of the home interface: its create() makes a new
 * bean instance, calls its ejbCreate, and returns a proxy of the remote interface that forwards
 * each call to the bean method of the same name and parameter types. An unchecked exception from
 * a bean reaches the caller as a RemoteException, as it does for a remote EJB client.
 */
package standin;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBObject;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.websphere.naming.WsnInitialContextFactory;

public class EjbContainer {

	private static final Logger m_log = Logger.getLogger(EjbContainer.class.getName());

	/** Binds a home for every session bean of the descriptor, under its mapped-name. */
	public static void deploy(URL ejbJarXml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document descriptor;
		try (InputStream in = ejbJarXml.openStream()) {
			descriptor = factory.newDocumentBuilder().parse(in);
		}
		ClassLoader loader = EjbContainer.class.getClassLoader();
		NodeList sessions = descriptor.getElementsByTagNameNS("*", "session");
		for (int i = 0; i < sessions.getLength(); i++) {
			Element session = (Element) sessions.item(i);
			bind(text(session, "mapped-name"), loader.loadClass(text(session, "home")), loader.loadClass(text(session, "remote")),
					loader.loadClass(text(session, "ejb-class")));
		}
	}

	/**
	 * Binds a home for one session bean under the JNDI name and returns it. The remote interface
	 * is the return type of the home's create().
	 */
	public static Object bind(String jndiName, Class<?> homeInterface, Class<?> beanClass) throws NoSuchMethodException {
		return bind(jndiName, homeInterface, homeInterface.getMethod("create").getReturnType(), beanClass);
	}

	private static Object bind(String jndiName, Class<?> homeInterface, Class<?> remoteInterface, Class<?> beanClass) {
		Object home = Proxy.newProxyInstance(homeInterface.getClassLoader(), new Class<?>[] { homeInterface },
				new HomeHandler(jndiName, remoteInterface, beanClass));
		WsnInitialContextFactory.bindObject(jndiName, home);
		m_log.info("Bound " + beanClass.getName() + " as " + jndiName);
		return home;
	}

	private static String text(Element parent, String name) {
		NodeList nodes = parent.getElementsByTagNameNS("*", name);
		if (nodes.getLength() == 0) {
			throw new IllegalArgumentException("Session bean without " + name);
		}
		return nodes.item(0).getTextContent().trim();
	}

	private static class HomeHandler implements InvocationHandler {

		private final String jndiName;
		private final Class<?> remoteInterface;
		private final Class<?> beanClass;

		HomeHandler(String jndiName, Class<?> remoteInterface, Class<?> beanClass) {
			this.jndiName = jndiName;
			this.remoteInterface = remoteInterface;
			this.beanClass = beanClass;
		}

		public Object invoke(Object home, Method method, Object[] args) throws Throwable {
			switch (method.getName()) {
			case "create":
				Object bean = beanClass.getConstructor().newInstance();
				try {
					beanClass.getMethod("ejbCreate").invoke(bean);
				} catch (NoSuchMethodException e) {
					// a bean without ejbCreate needs no set-up
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				return Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] { remoteInterface },
						new RemoteHandler(bean));
			case "toString":
				return "home " + jndiName;
			case "hashCode":
				return System.identityHashCode(home);
			case "equals":
				return home == args[0];
			default:
				throw new RemoteException(method.getName() + " is not supported by the stand-in container");
			}
		}
	}

	private static class RemoteHandler implements InvocationHandler {

		private final Object bean;

		RemoteHandler(Object bean) {
			this.bean = bean;
		}

		public Object invoke(Object remote, Method method, Object[] args) throws Throwable {
			if (method.getDeclaringClass() == Object.class) {
				switch (method.getName()) {
				case "hashCode":
					return System.identityHashCode(remote);
				case "equals":
					return remote == args[0];
				default:
					return "remote " + bean.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(remote));
				}
			}
			if (method.getDeclaringClass() == EJBObject.class) {
				throw new RemoteException(method.getName() + " is not supported by the stand-in container");
			}
			return call(method.getName(), method.getParameterTypes(), args);
		}

		private Object call(String name, Class<?>[] parameterTypes, Object[] args) throws Throwable {
			Method target = bean.getClass().getMethod(name, parameterTypes);
			try {
				return target.invoke(bean, args);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException || cause instanceof Error) {
					throw new RemoteException("Bean " + bean.getClass().getName() + " failed in " + name, cause);
				}
				throw cause;
			}
		}
	}
}
