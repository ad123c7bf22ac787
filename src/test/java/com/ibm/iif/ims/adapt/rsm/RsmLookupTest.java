package com.ibm.iif.ims.adapt.rsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

/** URI and id lookups, and paged instance queries, over the stand-in GDA server and the sample configuration. */
public class RsmLookupTest {

	static final String CONFIG = "007_adapt/src/main/resources/RsmConfig.xml";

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
		assertArrayEquals(uris, access.getURIs(ids));
		ResourceID id = access.getClassResourceID("cim:Breaker");
		assertEquals("cim:Breaker", access.getURI(id));
	}

	@Test
	public void unknownUriFails() throws Exception {
		try {
			access.getResourceIDs(new String[] { "cim:BRK_N1", "cim:NoSuchThing" });
			fail();
		} catch (TransientException e) {
			assertTrue(e.getMessage().contains("cim:NoSuchThing"));
		}
	}

	@Test
	public void instancesArePagedUntilNoMoreToCome() throws Exception {
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName("cim:Breaker");
		request.setPropertyNames(new String[] { "cim:IdentifiedObject.name", "cim:Breaker.VoltageLevel" });
		InstanceValuesHandleDto first = access.getInstanceValueForClass(request, 2);
		assertEquals(2, first.getPropertyValueDto().length);
		assertTrue(first.isMoreToCome());
		InstanceValueRespDto next = (InstanceValueRespDto) access.getNext(first.getResponseHandle());
		assertEquals(1, next.getPropertyValueDto().length);
		assertFalse(next.isMoreToCome());
		PropertyValueDto row = next.getPropertyValueDto()[0];
		assertEquals("cim:BRK_S1", row.getUri());
		assertEquals("S1", row.getPropertyValue("cim:IdentifiedObject.name"));
		assertEquals("cim:VL_South_110", row.getPropertyValue("cim:Breaker.VoltageLevel"));
		assertEquals("cim:Breaker", row.getPropertyValue("rdf:type"));
	}

	@Test
	public void filterKeepsMatchingInstances() throws Exception {
		FilterNodeDto filter = new FilterNodeDto();
		filter.setFilterType(1);
		filter.setOperator(3);
		filter.setClassName("cim:VoltageLevel");
		filter.setPropertyName("cim:VoltageLevel.nominalVoltage");
		filter.setDataType(3);
		filter.setPropertyValue("110");
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName("cim:VoltageLevel");
		request.setPropertyNames(new String[] { "cim:VoltageLevel.nominalVoltage" });
		request.setFilterNodeDto(filter);
		InstanceValuesHandleDto result = access.getInstanceValueForClass(request);
		assertFalse(result.isMoreToCome());
		assertEquals(2, result.getPropertyValueDto().length);
		assertEquals("cim:VL_North_110", result.getPropertyValueDto()[0].getUri());
		assertEquals("cim:VL_South_110", result.getPropertyValueDto()[1].getUri());
	}
}
