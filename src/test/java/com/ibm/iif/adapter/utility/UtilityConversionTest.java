/*
 * Checks three utility helpers: conversion of resource ids between the underscore-separated
 * decimal form and the braced hex form in both directions, lookup of a service object through a
 * home bound under a JNDI name, and the uniqueness of generated strings that share one prefix.
 */
package com.ibm.iif.adapter.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class UtilityConversionTest {

	@Test
	public void resourceIdLongHexRoundTrip() {
		// Each decimal part becomes eight upper-case hex digits, zero-padded on the left. For
		// example, 3558277120 becomes D4170000 and 99092 becomes 00018314. The parts are joined
		// with dashes instead of underscores.
		String hex = ResourceIDFormatter.convertLONGToHEX("3558277120_99092_3254779904_3657433088");

		assertEquals("{D4170000-00018314-C2000000-DA000000}", hex);
		// Converting back restores the decimal parts but keeps the braces, so the round trip does
		// not return the input exactly.
		assertEquals("{3558277120_99092_3254779904_3657433088}", ResourceIDFormatter.convertHEXToLONG(hex));
	}

	/** A bean home whose create() returns the given bean. */
	public static class Home {
		private final String bean;

		public Home(String bean) {
			this.bean = bean;
		}

		/**
		 * Returns the same string on every call, so the test can tell which home the locator used.
		 */
		public Object create() {
			return bean;
		}
	}

	@Test
	public void serviceLocatorCreatesFromTheHomeBoundUnderEachJndiName() throws Exception {
		WsnInitialContextFactory.bindObject("test/first", new Home("first"));
		WsnInitialContextFactory.bindObject("test/second", new Home("second"));
		// The two homes are bound under different names with different beans, so each assertion
		// fails if the locator resolves one name to the other's home.
		ServiceLocator locator = new ServiceLocator("iiop://localhost:2809");

		assertEquals("first", locator.createServiceObject("test/first", Home.class.getName()));
		assertEquals("second", locator.createServiceObject("test/second", Home.class.getName()));
	}

	@Test
	public void uniqueStringsWithOnePrefixDiffer() {
		UniqueStringGenerator generator = new UniqueStringGenerator();
		Set<String> given = new HashSet<String>();
		// HashSet.add returns false on a repeat, so the first duplicate among the 100 strings
		// fails the test.
		for (int i = 0; i < 100; i++)
			assertTrue(given.add(generator.generate("Sub_")));
	}
}
