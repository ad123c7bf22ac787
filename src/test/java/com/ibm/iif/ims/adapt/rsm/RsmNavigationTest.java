/*
 * Follows links in the model through RsmAccess: associated instances from a measurement value,
 * per-instance property reads, joins along two associations with and without a filter, and the
 * same joins given as a context-navigation chain. breakerToSubstation builds the join pair that
 * several tests share, and assertChain checks a result row, one column per class in join order.
 * Each getJoinValues call is expected to hand out a new response handle.
 */
package com.ibm.iif.ims.adapt.rsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.exception.InvalidRequestException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

/** Associations, instance properties, joins and context navigation over the stand-in GDA model. */
public class RsmNavigationTest {

	static RsmAccess access;

	@BeforeClass
	public static void open() throws Exception {
		RsmConfig.initialise(RsmLookupTest.CONFIG);
		access = new RsmAccess();
	}

	@Test
	public void associatedInstancesGiveTheUnitOfAMeasurementValue() throws Exception {
		String[] values = { "cim:MV_N1_I", "cim:MV_S1_P" };
		String[] units = { "A", "MW" };
		for (int i = 0; i < values.length; i++) {
			AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
			request.setFromURI(values[i]);
			// The association and property names come from the configuration by key, not as fixed
			// URIs.
			request.setAssociationName(RsmConfig.getRsmAssociation("measurementValueToMeasurement"));
			// No type is given, so the result is not narrowed to a class.
			request.setType(null);
			request.setPropertyNames(new String[] { RsmConfig.getRsmProperty("unitOfMeasurement") });
			InstanceValuesHandleDto result = access.getAssociatedInstanceValues(request);
			assertFalse(result.isMoreToCome());
			assertEquals(1, result.getPropertyValueDto().length);
			assertEquals(units[i], result.getPropertyValueDto()[0].getPropertyValue("cim:Measurement.unitSymbol"));
		}
	}

	@Test
	public void instancePropertiesAreReadPerInstance() throws Exception {
		InstancePropertiesReqDtoList list = new InstancePropertiesReqDtoList();
		for (String uri : new String[] { "cim:VL_North_20", "cim:VL_South_110" }) {
			InstancePropertiesReqDto request = new InstancePropertiesReqDto();
			request.setInstanceURI(uri);
			request.setPropertiesURI(new String[] { "cim:VoltageLevel.nominalVoltage", "cim:VoltageLevel.Substation" });
			list.add(request);
		}
		// Rows come back in the order of the requests in the list.
		PropertyValueDto[] rows = access.getInstanceProperties(list);
		assertEquals("cim:VL_North_20", rows[0].getUri());
		// Numeric values come back as strings.
		assertEquals("20", rows[0].getPropertyValue("cim:VoltageLevel.nominalVoltage"));
		// An association property returns the URI of the linked instance.
		assertEquals("cim:SS_North", rows[0].getPropertyValue("cim:VoltageLevel.Substation"));
		assertEquals("cim:SS_South", rows[1].getPropertyValue("cim:VoltageLevel.Substation"));
	}

	static JoinDto join(String left, String association, String right, String leftProperty, String rightProperty) {
		JoinDto join = new JoinDto();
		join.setJoinType(0);
		join.setClassURI(left);
		join.setJoinURI(association);
		join.setRightClassURI(right);
		join.setLeftPropertiesURI(new String[] { leftProperty });
		// Each side reads one property; these show up in the columns that assertChain checks.
		join.setRightPropertiesURI(new String[] { rightProperty });
		return join;
	}

	static JoinDto[] breakerToSubstation() {
		// The right class of the first join is the left class of the second, which lets the two
		// joins form one chain from breaker to substation.
		return new JoinDto[] {
				join("cim:Breaker", "cim:Breaker.VoltageLevel", "cim:VoltageLevel", "cim:IdentifiedObject.name",
						"cim:VoltageLevel.nominalVoltage"),
				join("cim:VoltageLevel", "cim:VoltageLevel.Substation", "cim:Substation",
						"cim:VoltageLevel.nominalVoltage", "cim:Substation.region") };
	}

	/** Each row holds the chain in join order: breaker, voltage level, substation. */
	static void assertChain(InstanceValueRespDto row, String breaker, String level, String substation) {
		PropertyValueDto[] columns = row.getPropertyValueDto();
		assertEquals(3, columns.length);
		assertEquals("cim:Breaker", columns[0].getPropertyValue("rdf:type"));
		assertEquals(breaker, columns[0].getUri());
		assertEquals("cim:VoltageLevel", columns[1].getPropertyValue("rdf:type"));
		assertEquals(level, columns[1].getUri());
		assertEquals("cim:Substation", columns[2].getPropertyValue("rdf:type"));
		assertEquals(substation, columns[2].getUri());
	}

	@Test
	public void joinOfTwoAssociationsGivesRowsInJoinOrder() throws Exception {
		JoinInstanceHandleDto result = access.getJoinValues(breakerToSubstation(),
				RsmLookupTest.leaf("cim:Substation", "cim:Substation.region", "Hills"));
		assertFalse(result.isMoreToCome());
		assertEquals(2, result.getInstanceValueRespDto().length);
		assertChain(result.getInstanceValueRespDto()[0], "cim:BRK_N1", "cim:VL_North_110", "cim:SS_North");
		assertChain(result.getInstanceValueRespDto()[1], "cim:BRK_N2", "cim:VL_North_20", "cim:SS_North");
		assertEquals("N1", result.getInstanceValueRespDto()[0].getPropertyValueDto()[0].getPropertyValue("cim:IdentifiedObject.name"));
		assertEquals("Hills", result.getInstanceValueRespDto()[0].getPropertyValueDto()[2].getPropertyValue("cim:Substation.region"));
	}

	@Test
	public void failingJoinQueryIsReported() throws Exception {
		FilterNodeDto filter = RsmLookupTest.leaf("cim:Substation", "cim:Substation.region", "Hills");
		// Changing the operator to 0 makes the join query fail. The failure must reach the caller
		// as InvalidRequestException.
		filter.setOperator(0);
		try {
			access.getJoinValues(breakerToSubstation(), filter);
			fail();
		} catch (InvalidRequestException e) {
			assertTrue(e.getMessage().contains("operator 0"));
		}
	}

	@Test
	public void contextNavigationChainRunsTheJoins() throws Exception {
		JoinDto[] joins = breakerToSubstation();
		ContextNavigationDto[] chain = new ContextNavigationDto[joins.length];
		for (int i = 0; i < joins.length; i++) {
			chain[i] = new ContextNavigationDto();
			chain[i].setJoinDto(joins[i]);
		}
		JoinInstanceHandleDto result = access.getJoinValues(chain);
		assertFalse(result.isMoreToCome());
		// Without a filter, all three breakers come back.
		assertEquals(3, result.getInstanceValueRespDto().length);
		assertChain(result.getInstanceValueRespDto()[2], "cim:BRK_S1", "cim:VL_South_110", "cim:SS_South");
		// The column reached through a join records the association that led to it.
		assertEquals("cim:VoltageLevel.Substation", result.getInstanceValueRespDto()[2].getPropertyValueDto()[2].getAssocURI());
		Set<Long> handles = new HashSet<Long>();
		for (int i = 0; i < 20; i++) {
			handles.add(access.getJoinValues(chain).getResponseHandle());
		}
		// Twenty calls must give twenty distinct handles, so no handle is reused while others are
		// still held.
		assertEquals(20, handles.size());
	}
}
