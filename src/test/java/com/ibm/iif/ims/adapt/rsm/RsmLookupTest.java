/*
 * Exercises RsmAccess lookups between URIs and resource ids, and the error for an unknown URI. It
 * also reads one configuration attribute, pages instance queries through response handles kept in
 * the RsmSession table, cancels a handle, and turns filter DTOs into an operator tree of
 * FilterNode objects. open loads the sample configuration before building the shared access, and
 * the other RSM test classes reuse CONFIG and leaf from here.
 */
package com.ibm.iif.ims.adapt.rsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.exception.InvalidRequestException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException;
import com.ibm.GDAFilteredQuery.FilterNode;

/** URI and id lookups, and paged instance queries, over the stand-in GDA server and the sample configuration. */
public class RsmLookupTest {

	/**
	 * Relative to the project root; RsmMetadataTest, RsmNavigationTest and RsmUpdateTest load the
	 * same file through this constant.
	 */
	static final String CONFIG = "src/main/resources/RsmConfig.xml";

	static RsmAccess access;

	@BeforeClass
	public static void open() throws Exception {
		RsmConfig.initialise(CONFIG);
		access = new RsmAccess();
	}

	@Test
	public void lookupGoesBothWays() throws Exception {
		String[] uris = { "cim:BRK_N1", "cim:VL_North_110" };
		String[] ids = access.getResourceIDs(uris);
		assertEquals(2, ids.length);
		assertNotEquals(ids[0], ids[1]);
		// getURIs must return the URIs in the order of the ids given, not just the same set.
		assertArrayEquals(uris, access.getURIs(ids));
		// getClassResourceID is used for a class URI here; compositeFilterBecomesOperatorTree also
		// uses it for a property URI.
		ResourceID id = access.getClassResourceID("cim:Breaker");
		assertEquals("cim:Breaker", access.getURI(id));
	}

	@Test
	public void unknownUriFails() throws Exception {
		try {
			// One unknown URI makes the whole batch fail, even though the first URI exists.
			access.getResourceIDs(new String[] { "cim:BRK_N1", "cim:NoSuchThing" });
			fail();
		} catch (InvalidRequestException e) {
			// The message must name the missing URI so the caller can see which one failed.
			assertTrue(e.getMessage().contains("cim:NoSuchThing"));
		}
	}

	@Test
	public void tsdaInactiveIntervalIsReadLikeTheOthers() throws Exception {
		Path config = Files.createTempFile("RsmConfig", ".xml");
		// Only the attribute text written exactly as shown is replaced. If the sample file formats
		// it differently, the copy is unchanged and the assertion fails.
		Files.writeString(config, Files.readString(Paths.get(CONFIG))
				.replace("<TsdaApiConfig maxInactiveInterval=\"600000\"", "<TsdaApiConfig maxInactiveInterval=\"120000\""));
		try {
			RsmConfig.initialise(config.toString());
			assertEquals(120000, RsmConfig.getMaxTSDAInactiveInterval());
		} finally {
			// RsmConfig keeps static state that later tests read, so the sample configuration is
			// loaded again before the temporary file is deleted.
			RsmConfig.initialise(CONFIG);
			Files.delete(config);
		}
	}

	@Test
	public void instancesArePagedUntilNoMoreToCome() throws Exception {
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName("cim:Breaker");
		request.setPropertyNames(new String[] { "cim:IdentifiedObject.name", "cim:Breaker.VoltageLevel" });
		// A page size of 2 against three breakers leaves one row for a second page.
		InstanceValuesHandleDto first = access.getInstanceValueForClass(request, 2);
		assertEquals(2, first.getPropertyValueDto().length);
		assertTrue(first.isMoreToCome());
		InstanceValueRespDto next = (InstanceValueRespDto) access.getNext(first.getResponseHandle());
		assertEquals(1, next.getPropertyValueDto().length);
		assertFalse(next.isMoreToCome());
		PropertyValueDto row = next.getPropertyValueDto()[0];
		assertEquals("cim:BRK_S1", row.getUri());
		assertEquals("S1", row.getPropertyValue("cim:IdentifiedObject.name"));
		// An association property gives the URI of the instance it points to.
		assertEquals("cim:VL_South_110", row.getPropertyValue("cim:Breaker.VoltageLevel"));
		// rdf:type comes back even though it was not among the requested properties.
		assertEquals("cim:Breaker", row.getPropertyValue("rdf:type"));
		// The handle is removed from the session table once the last page is delivered.
		assertFalse(RsmSession.getInstance().getSessionTable().containsKey(first.getResponseHandle()));
	}

	@Test
	public void cancelDropsTheHandle() throws Exception {
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName("cim:Substation");
		request.setPropertyNames(new String[] { "cim:IdentifiedObject.name" });
		// A page size of 1 keeps the handle open, so cancel has an entry to remove.
		InstanceValuesHandleDto first = access.getInstanceValueForClass(request, 1);
		assertTrue(first.isMoreToCome());
		assertTrue(RsmSession.getInstance().getSessionTable().containsKey(first.getResponseHandle()));
		access.cancel(first.getResponseHandle());
		assertFalse(RsmSession.getInstance().getSessionTable().containsKey(first.getResponseHandle()));
		try {
			access.getNext(first.getResponseHandle());
			fail();
		} catch (SessionTimeoutException e) {
			// A cancelled handle fails in the same way as an expired one.
			assertEquals("Session Timeout", e.getMessage());
		}
	}

	@Test
	public void compositeFilterBecomesOperatorTree() throws Exception {
		FilterNodeDto region = leaf("cim:Substation", "cim:Substation.region", "Hills");
		FilterNodeDto name = leaf("cim:Substation", "cim:IdentifiedObject.name", "East");
		// The last argument is the operator that combines the two leaves, and it reappears below
		// as the op of the root node.
		FilterNodeDto both = access.joinFilterNodeDtoPairs(region, name, 1);
		FilterNode node = access.createOpFilterNode(both);
		assertEquals(1, node.getType());
		assertEquals(1, node.getN().getOp_node().getOp());
		FilterNode first = node.getN().getOp_node().getNodes().get(0);
		// Each leaf keeps the operator 3 set by leaf and has two children: the property node and
		// the value node.
		assertEquals(3, first.getN().getOp_node().getOp());
		FilterNode property = first.getN().getOp_node().getNodes().get(0);
		assertEquals(2, property.getType());
		assertEquals(access.getClassResourceID("cim:Substation"), property.getN().getProperty_node().getClass_id());
		// The property id is looked up with getClassResourceID as well, so that method also
		// resolves property URIs.
		assertEquals(access.getClassResourceID("cim:Substation.region"), property.getN().getProperty_node().getProperty_id());
		FilterNode value = first.getN().getOp_node().getNodes().get(1);
		assertEquals(3, value.getType());
		assertEquals("Hills", value.getN().getValue_node().getValue().getV().getString_value());

		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName("cim:Substation");
		request.setPropertyNames(new String[] { "cim:IdentifiedObject.name" });
		request.setFilterNodeDto(both);
		PropertyValueDto[] rows = access.getInstanceValueForClass(request).getPropertyValueDto();
		assertEquals(1, rows.length);
		// Only cim:SS_East comes back, although the region filter alone matches more substations.
		assertEquals("cim:SS_East", rows[0].getUri());
	}

	/**
	 * Builds one comparison filter on a single property with a string value.
	 * failingJoinQueryIsReported changes its operator to 0 to make a query fail.
	 */
	static FilterNodeDto leaf(String className, String property, String value) {
		FilterNodeDto filter = new FilterNodeDto();
		filter.setFilterType(1);
		filter.setOperator(3);
		filter.setClassName(className);
		filter.setPropertyName(property);
		filter.setDataType(3);
		filter.setPropertyValue(value);
		return filter;
	}
}
