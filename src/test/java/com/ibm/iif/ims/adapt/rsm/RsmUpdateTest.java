/*
 * Changes the model through RsmAccess and checks both the store and the events an observer
 * receives. It covers creating an instance from a new id or by createAndAssociate, updating it and
 * deleting it, including deletion with links spread over several fetch batches. It also tears down
 * and rebuilds the connection pool and captures the output of TestDummyEvents. open starts the
 * events manager once, before any observer is registered. Each test then registers its own
 * observer in observe and waits for events through events(n), because events arrive after the
 * update call returns.
 */
package com.ibm.iif.ims.adapt.rsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.exception.InvalidRequestException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.EventDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iif.ims.adapt.rsm.events.TestDummyEvents;

/** Creating, updating and deleting instances with events to an observer; the pool; the dummy events run. */
public class RsmUpdateTest {

	static RsmAccess access;

	/**
	 * Synchronized because the observer adds events from the delivering thread while the test
	 * reads them. JUnit creates a new test object for each test, so each test gets a fresh list.
	 */
	final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	@BeforeClass
	public static void open() throws Exception {
		RsmConfig.initialise(RsmLookupTest.CONFIG);
		access = new RsmAccess();
		// Must run before registerForModelChangeEvent, which the @Before method calls for each
		// test.
		access.initializeRsmEventsManager();
	}

	@Before
	public void observe() throws Exception {
		// Observers from earlier tests stay registered on the shared access, but they write to
		// their own test's list, not to this one.
		access.registerForModelChangeEvent(new IRsmObserver() {
			public void fireModelChangeEvent(ResourceChangeEventDto dto) {
				for (EventDto event : dto.getEventDtos()) {
					// Each event is recorded as the URI followed by the event type, the form that
					// the expected strings below compare against.
					events.add(event.getUri() + " " + event.getEventType());
				}
			}
		});
	}

	/**
	 * Builds parallel name and value arrays with one pair. RsmMetadataTest uses it too.
	 */
	static PropertyValueDto values(String property, String value) {
		PropertyValueDto values = new PropertyValueDto();
		values.setPropertyName(new String[] { property });
		values.setPropertyValue(new String[] { value });
		return values;
	}

	/** The events once n have come (they come after the update call), waiting at most five seconds. */
	String events(int n) throws InterruptedException {
		// Polls up to 100 times at 50 ms. If fewer than n events arrive, it still returns what
		// came, so the assertion shows the shortfall.
		for (int i = 0; i < 100 && events.size() < n; i++) {
			Thread.sleep(50);
		}
		return events.toString();
	}

	static AssociationSpecificationDto[] link(String association, String target) {
		AssociationSpecificationDto link = new AssociationSpecificationDto();
		link.setAssociationURI(association);
		link.setAssociatedInstanceURI(target);
		return new AssociationSpecificationDto[] { link };
	}

	static String normalOpen(String uri) throws Exception {
		InstancePropertiesReqDto request = new InstancePropertiesReqDto();
		request.setInstanceURI(uri);
		request.setPropertiesURI(new String[] { "cim:Breaker.normalOpen" });
		InstancePropertiesReqDtoList list = new InstancePropertiesReqDtoList();
		list.add(request);
		return access.getInstanceProperties(list)[0].getPropertyValue("cim:Breaker.normalOpen");
	}

	@Test
	public void createUpdateAndDeleteChangeTheStoreAndTellTheObserver() throws Exception {
		ResourceIDSequence ids = access.createResourceId("cim:Breaker", 1);
		String uri = access.getURI(ids.get(0));
		// The new URI is formed from the class name plus a suffix.
		assertTrue(uri.startsWith("cim:Breaker_"));
		// A single call on the new id sets both the attribute and the association, and it produces
		// one CREATED event.
		access.apply_Updates(ids.get(0), values("cim:Breaker.normalOpen", "true"),
				link("cim:Breaker.VoltageLevel", "cim:VL_North_20"), null, null);
		assertEquals("true", normalOpen(uri));

		// The fourth argument carries the current value, next to the new value in the second
		// argument.
		assertTrue(access.updateInstance(uri, values("cim:Breaker.normalOpen", "false"), null,
				values("cim:Breaker.normalOpen", "true"), null));
		assertEquals("false", normalOpen(uri));

		assertTrue(access.deleteInstance(uri));
		// The three events must arrive in the order of the calls.
		assertEquals("[" + uri + " CREATED, " + uri + " CHANGED, " + uri + " DELETED]", events(3));
		try {
			access.getResourceIDs(new String[] { uri });
			fail();
		} catch (InvalidRequestException e) {
			// After deletion the URI no longer resolves, and the message names it.
			assertTrue(e.getMessage().contains(uri));
		}
	}

	@Test
	public void createAndAssociateLinksTheNewInstanceAndDeleteRemovesItsInheritedName() throws Exception {
		PropertyValueDto west = new PropertyValueDto();
		west.setPropertyName(new String[] { "cim:IdentifiedObject.name", "cim:Substation.region" });
		west.setPropertyValue(new String[] { "West", "Plains" });
		// createAndAssociate returns the URI of the new instance, which the later calls need.
		String uri = access.createAndAssociate("cim:Substation", west, link("cim:Substation.FedFrom", "cim:SS_East"));
		assertEquals("[" + uri + " CREATED]", events(1));
		AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
		request.setFromURI(uri);
		request.setAssociationName("cim:Substation.FedFrom");
		request.setType("cim:Substation");
		request.setPropertyNames(new String[] { "cim:IdentifiedObject.name" });
		PropertyValueDto[] fedFrom = access.getAssociatedInstanceValues(request).getPropertyValueDto();
		assertEquals(1, fedFrom.length);
		assertEquals("East", fedFrom[0].getPropertyValue("cim:IdentifiedObject.name"));
		assertTrue(access.deleteInstance(uri));
		// Creation with a link and deletion produce one event each.
		assertEquals("[" + uri + " CREATED, " + uri + " DELETED]", events(2));
		InstanceValuesForClassReqDto substations = new InstanceValuesForClassReqDto();
		substations.setClassName("cim:Substation");
		substations.setPropertyNames(new String[] { "cim:IdentifiedObject.name" });
		// North, South and East of the model only
		assertEquals(3, access.getInstanceValueForClass(substations).getPropertyValueDto().length);
	}

	@Test
	public void deleteTakesTheLinksOfEveryBatchAndLeavesNoHandle() throws Exception {
		RsmAccess own = new RsmAccess();
		// A fetch size of 1 spreads the two links over two batches, so deletion has to follow
		// every batch.
		own.maxGdaInstancesToFetch = 1;
		String uri = own.createAndAssociate("cim:Substation", values("cim:IdentifiedObject.name", "West"),
				new AssociationSpecificationDto[] { link("cim:Substation.FedFrom", "cim:SS_North")[0],
						link("cim:Substation.FedFrom", "cim:SS_South")[0] });
		// The handle count before deletion. Deletion must leave it unchanged, so every batch
		// handle it opens is released.
		int handles = RsmSession.getInstance().getSessionTable().size();
		assertTrue(own.deleteInstance(uri));
		// The observer registered on the shared access still receives events for changes made
		// through this separate object.
		assertEquals("[" + uri + " CREATED, " + uri + " DELETED]", events(2));
		assertEquals(handles, RsmSession.getInstance().getSessionTable().size());
	}

	@Test
	public void destroyedPoolIsMadeAgainOnDemand() throws Exception {
		access.getResourceIDs(new String[] { "cim:SS_North" });
		// At least one connection has been created and none is in use after the lookup.
		assertTrue(access.getConnectionPoolStatus().matches("Connection Status AC:\\d+ UC:0 TotalNoOfConnectionsCreated:[1-9]\\d*"));
		access.destroyGDAObject();
		// destroyGDAObject resets all three counters to zero.
		assertEquals("Connection Status AC:0 UC:0 TotalNoOfConnectionsCreated:0", access.getConnectionPoolStatus());
		access.clearCache();
		// After clearing the cache, the lookup has to reach the store again, which rebuilds the
		// pool.
		assertEquals(1, access.getResourceIDs(new String[] { "cim:SS_North" }).length);
	}

	@Test
	public void dummyEventsPrintTheirTwoLines() throws Exception {
		// TestDummyEvents.main loads its configuration from this system property.
		System.setProperty("config.Rsm", RsmLookupTest.CONFIG);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so every line printed reaches the buffer before the comparison.
		System.setOut(new PrintStream(printed, true));
		try {
			TestDummyEvents.main(new String[0]);
		} finally {
			// System.out is restored in finally so that later tests print normally even if main
			// throws.
			System.setOut(out);
		}
		// The expected text uses the platform line separator, so it matches on every operating
		// system.
		assertEquals("URI Enterprise eventType MODIFY_EVENT" + System.lineSeparator()
				+ "URI Area eventType DELETE_EVENT" + System.lineSeparator(), printed.toString());
	}
}
