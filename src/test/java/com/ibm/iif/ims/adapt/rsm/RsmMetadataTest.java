/*
 * Reads class metadata through RsmAccess: label, resource id, superclass, attributes,
 * associations, comments and data types. One test builds a class with 102 properties so that
 * reading crosses a batch boundary, then deletes the class in finally. Another pages through every
 * class and checks that no page holds null slots.
 */
package com.ibm.iif.ims.adapt.rsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AllClassesAndPropertiesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.AllClassesAndPropertiesRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;

/** Class metadata read from the schema part of the stand-in GDA store. */
public class RsmMetadataTest {

	static RsmAccess access;

	@BeforeClass
	public static void open() throws Exception {
		// Uses the same sample configuration as the lookup tests.
		RsmConfig.initialise(RsmLookupTest.CONFIG);
		access = new RsmAccess();
	}

	@Test
	public void specificClassPropertiesGiveAttributesAssociationsAndSuperClass() throws Exception {
		ClassInformationDto breaker = access.getSpecificClassProperties("cim:Breaker");
		assertEquals("Breaker", breaker.getClassDto().getLabel());
		// The class resource id in the metadata must equal the one returned by the URI lookup.
		assertEquals(access.getResourceIDs(new String[] { "cim:Breaker" })[0], breaker.getClassDto().getResourceID());
		assertEquals("cim:Equipment", breaker.getSubclassOfDto().getUri());
		assertEquals("Equipment", breaker.getSubclassOfDto().getLabel());
		// Properties hold attributes only; the association to VoltageLevel is listed separately.
		assertEquals(1, breaker.getProperties().length);
		assertEquals("cim:Breaker.normalOpen", breaker.getProperties()[0].getUri());
		assertEquals("normally open", breaker.getProperties()[0].getLabel());
		assertEquals(1, breaker.getAssociations().length);
		assertEquals("cim:Breaker.VoltageLevel", breaker.getAssociations()[0].getAssociation().getUri());
		assertEquals("cim:VoltageLevel", breaker.getAssociations()[0].getAssociatedClass());
	}

	@Test
	public void classWithMoreThanOneBatchOfPropertiesKeepsThemAll() throws Exception {
		// Creates a new class with a generated URI, so the test does not depend on a name already
		// in the store.
		String uri = access.getURI(access.createResourceId("rdfs:Class", 1).get(0));
		try {
			// 101 attributes and one association: more than one batch of 100
			ResourceIDSequence properties = access.createResourceId("rdf:Property", 102);
			for (int i = 0; i < properties.size(); i++) {
				// Each property gets its own label and a domain link to the new class, which is
				// what makes it count among that class's properties.
				access.apply_Updates(properties.get(i), RsmUpdateTest.values("rdfs:label", "p" + i),
						RsmUpdateTest.link("rdfs:domain", uri), null, null);
			}
			// A range pointing at a class turns the first property into an association. That
			// leaves 101 attributes.
			access.apply_Updates(properties.get(0), null, RsmUpdateTest.link("rdfs:range", "cim:Breaker"), null, null);
			ClassInformationDto info = access.getSpecificClassProperties(uri);
			assertEquals(101, info.getProperties().length);
			assertEquals(1, info.getAssociations().length);
			// getClassDetails must also keep every attribute across the batches, not only
			// getSpecificClassProperties.
			assertEquals(101, access.getClassDetails(uri).getProperties().length);
		} finally {
			// Runs in finally so the extra class does not change the class count in
			// allClassesArePagedWithoutEmptySlots.
			access.deleteInstance(uri);
		}
	}

	@Test
	public void classDetailsGiveCommentAndDataTypes() throws Exception {
		ClassInformationDto level = access.getClassDetails("cim:VoltageLevel");
		assertEquals("Voltage level", level.getClassDto().getLabel());
		assertEquals("Equipment of one nominal voltage in a substation", level.getClassDto().getComment());
		assertEquals(1, level.getProperties().length);
		assertEquals("cim:VoltageLevel.nominalVoltage", level.getProperties()[0].getUri());
		assertEquals("Float", level.getProperties()[0].getDataType());
	}

	@Test
	public void allClassesArePagedWithoutEmptySlots() throws Exception {
		AllClassesAndPropertiesHandleDto first = access.getAllClassesAndProperties("rdfs:Class");
		// The first page holds ten classes.
		assertEquals(10, first.getClassInformationDto().length);
		assertTrue(first.isMoreToCome());
		AllClassesAndPropertiesRespDto last = (AllClassesAndPropertiesRespDto) access.getNext(first.getResponseHandle());
		assertFalse(last.isMoreToCome());
		// The last page has exactly two entries, so it is not padded to the page size.
		assertEquals(2, last.getClassInformationDto().length);
		Set<String> classes = new HashSet<String>();
		for (ClassInformationDto page[] : new ClassInformationDto[][] { first.getClassInformationDto(), last.getClassInformationDto() }) {
			for (ClassInformationDto info : page) {
				assertNotNull(info);
				classes.add(info.getClassDto().getUri());
			}
		}
		// Using a set also catches a class that appears on both pages.
		assertEquals(12, classes.size());
		assertTrue(classes.contains("cim:DiscreteValue"));
	}
}
