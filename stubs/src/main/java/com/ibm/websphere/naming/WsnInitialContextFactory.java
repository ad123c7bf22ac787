/*
 * Stand-in for the WebSphere naming client: one in-memory JNDI namespace for the whole JVM.
 * The provider URL and the security properties are ignored. Names are flat strings.
 */
package com.ibm.websphere.naming;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class WsnInitialContextFactory implements InitialContextFactory {

	private static final Map<String, Object> NAMESPACE = new ConcurrentHashMap<String, Object>();

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return new MemoryContext(environment);
	}

	/** Binds or replaces a name in the namespace, for the host's start code. */
	public static void bindObject(String name, Object value) {
		NAMESPACE.put(name, value);
	}

	static class MemoryContext implements Context {

		private final Hashtable<Object, Object> env = new Hashtable<Object, Object>();

		MemoryContext(Hashtable<?, ?> environment) {
			if (environment != null) {
				env.putAll(environment);
			}
		}

		public Object lookup(String name) throws NamingException {
			Object value = NAMESPACE.get(name);
			if (value == null) {
				throw new NameNotFoundException(name);
			}
			return value;
		}

		public Object lookup(Name name) throws NamingException {
			return lookup(name.toString());
		}

		public void bind(String name, Object obj) throws NamingException {
			if (NAMESPACE.putIfAbsent(name, obj) != null) {
				throw new NameAlreadyBoundException(name);
			}
		}

		public void bind(Name name, Object obj) throws NamingException {
			bind(name.toString(), obj);
		}

		public void rebind(String name, Object obj) {
			NAMESPACE.put(name, obj);
		}

		public void rebind(Name name, Object obj) {
			rebind(name.toString(), obj);
		}

		public void unbind(String name) {
			NAMESPACE.remove(name);
		}

		public void unbind(Name name) {
			unbind(name.toString());
		}

		public void rename(String oldName, String newName) throws NamingException {
			bind(newName, lookup(oldName));
			unbind(oldName);
		}

		public void rename(Name oldName, Name newName) throws NamingException {
			rename(oldName.toString(), newName.toString());
		}

		public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
			// Listing fails with OperationNotSupportedException in this stub, as do listBindings
			// and creating or destroying subcontexts below, unlike the WebSphere naming context,
			// which supports all of these operations.
			throw new OperationNotSupportedException("list");
		}

		public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
			throw new OperationNotSupportedException("list");
		}

		public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
			throw new OperationNotSupportedException("listBindings");
		}

		public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
			throw new OperationNotSupportedException("listBindings");
		}

		public void destroySubcontext(String name) throws NamingException {
			throw new OperationNotSupportedException("destroySubcontext");
		}

		public void destroySubcontext(Name name) throws NamingException {
			throw new OperationNotSupportedException("destroySubcontext");
		}

		public Context createSubcontext(String name) throws NamingException {
			throw new OperationNotSupportedException("createSubcontext");
		}

		public Context createSubcontext(Name name) throws NamingException {
			throw new OperationNotSupportedException("createSubcontext");
		}

		public Object lookupLink(String name) throws NamingException {
			return lookup(name);
		}

		public Object lookupLink(Name name) throws NamingException {
			return lookup(name);
		}

		public NameParser getNameParser(String name) {
			return n -> new CompositeName(n);
		}

		public NameParser getNameParser(Name name) {
			return getNameParser(name.toString());
		}

		public Name composeName(Name name, Name prefix) throws NamingException {
			return ((Name) prefix.clone()).addAll(name);
		}

		public String composeName(String name, String prefix) {
			return prefix == null || prefix.isEmpty() ? name : prefix + "/" + name;
		}

		public Object addToEnvironment(String propName, Object propVal) {
			return env.put(propName, propVal);
		}

		public Object removeFromEnvironment(String propName) {
			return env.remove(propName);
		}

		public Hashtable<?, ?> getEnvironment() {
			return env;
		}

		public void close() {
		}

		public String getNameInNamespace() {
			return "";
		}
	}
}
