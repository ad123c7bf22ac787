/*
 * Runs RT session jobs through one shared RTAccess, built in start() after RsmConfig is loaded and
 * JmsBroker has bound the JMS connection factory and topic. Each test creates sessions, registers
 * items for subscription, synchronous read or synchronous write, then checks the results through
 * getLatestUpdates, synchronousReadData, synchronousWriteData or MapMessages on the HSDA topic.
 * All tests share the static session table and reaper thread of RTAccessBase, so sweep() restarts
 * that thread to force a pass. Written values come from the static serial counter, so a test can
 * pick out its own value among messages published for other tests.
 */
package com.ibm.iif.ims.adapt.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.SessionTimeoutException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDtoList;

import standin.JmsBroker;

/**
 * RT jobs through RTAccess over the in-process HSDA and GDA servers and the sample configuration. Items
 * are the measurement values of the stand-in model; each test uses its own LDAP group, so its own data
 * manager, and writes values no other test writes.
 */
public class RTAccessTest {

	/**
	 * Property URIs of the analog and discrete measurement values; every item pair passed to
	 * items() or writes() uses one of them.
	 */
	static final String AV = "cim:AnalogValue.value";
	static final String DV = "cim:DiscreteValue.value";

	static RTAccess rt;
	/**
	 * Seeded from the clock modulo 100000 so that runs start from different numbers; next() and
	 * the position values pre-increment it, e.g. a seed of 41236 makes next() return "41237.5".
	 */
	static int serial = (int) (System.currentTimeMillis() % 100000);

	@BeforeClass
	public static void start() throws Exception {
		// The property is set to 0 only when it is not already given, so a run can still choose
		// the JMS port from the command line.
		if (System.getProperty("jms.port") == null) {
			System.setProperty("jms.port", "0");
		}
		// The configuration must be loaded first because the JNDI names and topic passed to
		// JmsBroker are read from it; RTAccess is created only once the factory and topic are
		// bound.
		RsmConfig.initialise("src/main/resources/RsmConfig.xml");
		JmsBroker.start();
		JmsBroker.bindConnectionFactory(RsmConfig.getHSDATopicConnectionFactoryJndiName());
		JmsBroker.bindTopic(RsmConfig.getHSDATopicJndiName(), RsmConfig.getHSDATopic());
		rt = new RTAccess();
	}

	@Test
	public void createSessionBothFormsShareOneDataManagerPerGroupSet() throws Exception {
		// Both createSession forms are used, with and without a message prefix; h1 and h2 share
		// the group "ops", while h3 uses "eng".
		long h1 = rt.createSession(user("ops"), 600000L, "first");
		long h2 = rt.createSession(user("ops"), 600000L, "second", "pfx");
		long h3 = rt.createSession(user("eng"), 600000L, "third");
		assertSame(rt.getHSDADataManager(h1), rt.getHSDADataManager(h2));
		assertNotSame(rt.getHSDADataManager(h1), rt.getHSDADataManager(h3));
		assertEquals("pfx", rt.getSession(h2).getPubMessagePrefix());
	}

	@Test
	public void idleSessionIsReapedAfterItsHeartbeatInterval() throws Exception {
		// With a 400 ms interval the trace is: a heartbeat at 250 ms resets the idle time, so the
		// sweep 250 ms later sees about 250 ms idle and keeps the session; 500 ms on, about 750 ms
		// idle exceeds 400 and the next sweep removes it.
		long h = rt.createSession(user("reap"), 400L, "reaped");
		rt.addToSubscription(h, items(false, "cim:MV_N1_I", AV, "cim:MV_S1_P", AV));
		Thread.sleep(250);
		rt.sendHeartBeat(h);
		Thread.sleep(250);
		sweep();
		assertTrue(RTAccessBase.sessionTable.containsKey(h));
		Thread.sleep(500);
		sweep();
		assertFalse(RTAccessBase.sessionTable.containsKey(h));
		// Once the session is reaped its data manager is gone as well, and both a heartbeat and a
		// read on the old handle raise SessionTimeoutException.
		assertNull(rt.getHSDADataManager(h));
		try {
			rt.sendHeartBeat(h);
			fail();
		} catch (SessionTimeoutException e) {
		}
		try {
			rt.getLatestUpdates(h);
			fail();
		} catch (SessionTimeoutException e) {
		}
	}

	@Test
	public void reaperIsRestartedAfterAnErrorEndsIt() throws Exception {
		// Key -1 holds a session whose first getLastAccessedTime call throws an Error, so the
		// first sweep that reaches it ends abruptly; later calls fall back to the normal
		// last-access time.
		RTAccessBase.sessionTable.put(-1L, new RTClientSession() {
			boolean thrown;

			public long getLastAccessedTime() {
				if (!thrown) {
					thrown = true;
					throw new AssertionError("reaper crash");
				}
				return super.getLastAccessedTime();
			}
		});
		sweep();
		// The entry can only disappear if a later sweep runs after the crash, so waiting up to 5
		// seconds for its removal shows that the reaper resumed.
		long end = System.currentTimeMillis() + 5000;
		while (RTAccessBase.sessionTable.containsKey(-1L) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertFalse(RTAccessBase.sessionTable.containsKey(-1L));
	}

	@Test
	public void subscribeRefusesUnknownItems() throws Exception {
		long h = session("sub");
		CurrentValueRequestDtoList refused = new CurrentValueRequestDtoList();
		// MV_N2_POS is a discrete value: the HSDA server has no analog value item for it.
		assertTrue(rt.addToSubscription(h, items(false, "cim:MV_N110_V", AV, "cim:MV_N2_POS", AV), refused));
		// With a refused list given, addToSubscription still returns true; only the refused item
		// is reported, and the valid one stays subscribed.
		assertEquals(1, refused.size());
		assertEquals("cim:MV_N2_POS", refused.getCurrentValueRequestDto(0).getInstance());
		assertTrue(rt.subscribe(h, items(false, "cim:MV_S1_P", AV, "cim:MV_N1_I", AV)));
		// subscribe adds to the existing subscription rather than replacing it: one item kept from
		// the first call plus two new ones makes 3.
		assertEquals(3, rt.getLatestUpdates(h).size());
		// An unknown item raises InvalidRequestException from addToSubscription but
		// TransientException from subscribe; the unchanged count of 3 afterwards shows that
		// neither failed call altered the subscription.
		try {
			rt.addToSubscription(h, items(false, "cim:MV_Unknown", AV));
			fail();
		} catch (InvalidRequestException e) {
		}
		try {
			rt.subscribe(h, items(false, "cim:MV_Unknown", AV));
			fail();
		} catch (TransientException e) {
		}
		assertEquals(3, rt.getLatestUpdates(h).size());
	}

	@Test
	public void secondSessionSubscribesItemNeverWritten() throws Exception {
		long a = session("second");
		rt.addToSubscription(a, items(true, "cim:MV_N1_I", AV));
		// The group reports the new entry's state (bad quality) at its next update.
		Thread.sleep(2 * RsmConfig.getHSDAGroupUpdateRate());
		// Session b is in the same group as a, so it shares a's data manager, where the item is
		// already present before b asks for it.
		long b = rt.createSession(user("second"), 600000L, "second-b", "b");
		Context jndi = jndi();
		Connection connection = ((ConnectionFactory) jndi.lookup(RsmConfig.getHSDATopicConnectionFactoryJndiName())).createConnection();
		try {
			Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The selector keeps only b's messages: the channel is the prefix "b", an underscore,
			// the handle and a trailing space, e.g. "b_42 " for handle 42.
			MessageConsumer consumer = jms.createConsumer((Topic) jndi.lookup(RsmConfig.getHSDATopicJndiName()),
					"channel = 'b_" + b + " '");
			connection.start();
			assertTrue(rt.subscribe(b, items(true, "cim:MV_N1_I", AV)));
			// A message for b must arrive within 5 seconds even though the item was never written
			// and its entry was already reported to a.
			MapMessage m = (MapMessage) consumer.receive(5000);
			assertEquals("cim:MV_N1_I", m.getString("measurementUri"));
		} finally {
			connection.close();
		}
	}

	@Test
	public void subscribeWorksWhenTheTopicWasMissingAtStart() throws Exception {
		Context jndi = jndi();
		Object topic = jndi.lookup(RsmConfig.getHSDATopicJndiName());
		// The topic is removed from JNDI only while session a is created, and the finally block
		// rebinds it so that later sessions and other tests still find it.
		jndi.unbind(RsmConfig.getHSDATopicJndiName());
		long a;
		try {
			a = session("nojms");
		} finally {
			jndi.rebind(RsmConfig.getHSDATopicJndiName(), topic);
		}
		// Session b is created after the rebind in the same group, so both sessions share one data
		// manager; each subscribe must succeed whichever way its session was started.
		long b = session("nojms");
		assertTrue(rt.subscribe(a, items(true, "cim:MV_S1_P", AV)));
		assertTrue(rt.subscribe(b, items(true, "cim:MV_S1_P", AV)));
	}

	@Test
	public void changedValueOfAsyncItemIsPublished() throws Exception {
		Context jndi = jndi();
		Connection connection = ((ConnectionFactory) jndi.lookup(RsmConfig.getHSDATopicConnectionFactoryJndiName())).createConnection();
		try {
			Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// With no selector the consumer receives every message on the topic, including those
			// caused by other tests, so the loop below matches on the unique value.
			MessageConsumer consumer = jms.createConsumer((Topic) jndi.lookup(RsmConfig.getHSDATopicJndiName()));
			connection.start();

			long h = rt.createSession(user("jms"), 600000L, "listener", "client");
			rt.addToSubscription(h, items(true, "cim:MV_N1_I", AV, "cim:MV_S1_P", AV));
			rt.addToSubscription(h, items(false, "cim:MV_N110_V", AV));
			String current = next();
			String other = next();
			// MV_N1_I is subscribed for async update and MV_N110_V is not; both are written so the
			// last assertion can show that only the async change is published.
			write(h, "cim:MV_N1_I", AV, 7, current, "cim:MV_N110_V", AV, 7, other);

			List<String> seen = new ArrayList<String>();
			MapMessage found = null;
			long end = System.currentTimeMillis() + 5000;
			// The loop receives in 300 ms slices for at most 5 seconds, and stops at the first
			// empty slice after the value has been found, so late duplicates are still gathered
			// into seen.
			while (System.currentTimeMillis() < end) {
				MapMessage m = (MapMessage) consumer.receive(300);
				if (m != null) {
					seen.add(m.getString("measurementUri") + "=" + m.getString("value"));
					if (current.equals(m.getString("value"))) {
						found = m;
					}
				} else if (found != null) {
					break;
				}
			}
			assertNotNull(seen.toString(), found);
			assertEquals("cim:MV_N1_I", found.getString("measurementUri"));
			assertEquals(AV, found.getString("propertyName"));
			assertEquals("A", found.getString("UOM"));
			assertEquals(192L, found.getLong("quality"));
			// The channel is carried both as a map field and as a string property, so selectors on
			// the property work; it is the prefix, an underscore, the handle and a trailing space.
			assertEquals("client_" + h + " ", found.getString("channel"));
			assertEquals("client_" + h + " ", found.getStringProperty("channel"));
			// The difference between expiration and send time shows that the messages live for 10
			// seconds.
			assertEquals(10000L, found.getJMSExpiration() - found.getJMSTimestamp());
			// The synchronous item's new value is not published.
			assertFalse(seen.toString(), seen.contains("cim:MV_N110_V=" + other));
		} finally {
			connection.close();
		}
	}

	@Test
	public void changeIsPublishedToEverySessionPastOneHundred() throws Exception {
		Context jndi = jndi();
		Connection connection = ((ConnectionFactory) jndi.lookup(RsmConfig.getHSDATopicConnectionFactoryJndiName())).createConnection();
		try {
			Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = jms.createConsumer((Topic) jndi.lookup(RsmConfig.getHSDATopicJndiName()));
			connection.start();
			// 101 sessions in one group with the same prefix all share one data manager, so a
			// single write must reach more than one hundred subscribers.
			long[] handles = new long[101];
			for (int i = 0; i < handles.length; i++) {
				handles[i] = rt.createSession(user("many"), 600000L, "many", "many");
				rt.addToSubscription(handles[i], items(true, "cim:MV_S1_P", AV));
			}
			String power = next();
			write(handles[0], "cim:MV_S1_P", AV, 7, power);
			String channels = "";
			long end = System.currentTimeMillis() + 5000;
			while (System.currentTimeMillis() < end) {
				MapMessage m = (MapMessage) consumer.receive(300);
				if (m != null && power.equals(m.getString("value"))) {
					// The channel properties of every message carrying the written value are
					// concatenated, and each handle is then searched for in that string.
					channels += m.getStringProperty("channel");
				} else if (m == null && channels.length() > 0) {
					break;
				}
			}
			for (long h : handles) {
				// The trailing space keeps one handle from matching the start of a longer one,
				// e.g. "many_12 " is not found inside "many_123 ".
				assertTrue(channels.contains("many_" + h + " "));
			}
		} finally {
			connection.close();
		}
	}

	@Test
	public void latestUpdatesBothForms() throws Exception {
		long h = session("latest");
		rt.addToSubscription(h, items(false, "cim:MV_N110_V", AV, "cim:MV_N2_POS", DV));
		String voltage = next();
		// The discrete position gets a plain integer text, whereas next() gives fractional text
		// for the analog items.
		String position = String.valueOf(++serial);
		write(h, "cim:MV_N110_V", AV, 7, voltage, "cim:MV_N2_POS", DV, 5, position);
		long end = System.currentTimeMillis() + 5000;
		// The items are not async, so the written values reach getLatestUpdates only after some
		// delay; the loop polls every 100 ms for at most 5 seconds, and value() returning null
		// keeps it waiting instead of failing.
		while (!position.equals(value(rt.getLatestUpdates(h), "cim:MV_N2_POS")) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		ClientHandleDtoList all = rt.getLatestUpdates(h);
		assertEquals(2, all.size());
		assertEquals(voltage, value(all, "cim:MV_N110_V"));
		assertEquals(position, value(all, "cim:MV_N2_POS"));
		// The second form limits the result to the named instances; here one of the two yields one
		// entry, with its unit and data type.
		ClientHandleDtoList one = rt.getLatestUpdates(h, new String[] { "cim:MV_N110_V" });
		assertEquals(1, one.size());
		assertEquals("kV", one.getClientHandleDto(0).getUnitOfMeasurement());
		assertEquals(7, one.getClientHandleDto(0).getDataType());
	}

	@Test
	public void synchronousReadBothForms() throws Exception {
		long h = session("read");
		// registerSynchronouseRead starts the read list and addToSynchronousRead extends it,
		// giving two entries to read.
		assertTrue(rt.registerSynchronouseRead(h, items(false, "cim:MV_S1_P", AV)));
		assertTrue(rt.addToSynchronousRead(h, items(false, "cim:MV_N2_POS", DV)));
		String power = next();
		String position = String.valueOf(++serial);
		write(h, "cim:MV_S1_P", AV, 7, power, "cim:MV_N2_POS", DV, 5, position);
		// Unlike the latest-updates test, no waiting is needed: the synchronous read returns the
		// values just written.
		ClientHandleDtoList all = rt.synchronousReadData(h);
		assertEquals(2, all.size());
		assertEquals(power, value(all, "cim:MV_S1_P"));
		assertEquals(position, value(all, "cim:MV_N2_POS"));
		ClientHandleDtoList one = rt.synchronousReadData(h, new String[] { "cim:MV_S1_P" });
		assertEquals(1, one.size());
		assertEquals("MW", one.getClientHandleDto(0).getUnitOfMeasurement());
		assertEquals(192L, one.getClientHandleDto(0).getValues()[0].getOpcQuality());
	}

	@Test
	public void synchronousWriteGivesOneResultPerItemAndServerHoldsValues() throws Exception {
		long h = session("write");
		String current = next();
		String position = String.valueOf(++serial);
		WriteValueRequestDtoList request = writes("cim:MV_N1_I", AV, 7, current, "cim:MV_N2_POS", DV, 5, position);
		// Items must be registered with addToSynchronousWrite before synchronousWriteData writes
		// them; results come back one per item in request order.
		rt.addToSynchronousWrite(h, request);
		ErrorHandleDtoList result = rt.synchronousWriteData(h, request);
		assertEquals(2, result.size());
		assertEquals("cim:MV_N1_I", result.getErrorHandleDto(0).getInstanceURI());
		assertEquals("cim:MV_N2_POS", result.getErrorHandleDto(1).getInstanceURI());
		assertTrue(result.getErrorHandleDto(0).isSuccess() && result.getErrorHandleDto(1).isSuccess());

		// Integer values into float items: the server refuses both.
		request = writes("cim:MV_N1_I", AV, 5, "3", "cim:MV_S1_P", AV, 5, "4");
		rt.addToSynchronousWrite(h, request);
		result = rt.synchronousWriteData(h, request);
		assertEquals(2, result.size());
		assertEquals("cim:MV_N1_I", result.getErrorHandleDto(0).getInstanceURI());
		assertEquals("cim:MV_S1_P", result.getErrorHandleDto(1).getInstanceURI());
		assertFalse(result.getErrorHandleDto(0).isSuccess() || result.getErrorHandleDto(1).isSuccess());

		// A session of another data manager reads the values from the server.
		long reader = session("write-check");
		rt.registerSynchronouseRead(reader, items(false, "cim:MV_N1_I", AV, "cim:MV_N2_POS", DV));
		ClientHandleDtoList read = rt.synchronousReadData(reader);
		// The reader still sees the values from the first write, which shows that the refused
		// second write left MV_N1_I unchanged.
		assertEquals(current, value(read, "cim:MV_N1_I"));
		assertEquals(position, value(read, "cim:MV_N2_POS"));
	}

	@Test
	public void deleteSubscribedItemsThenUnSubscribe() throws Exception {
		long h = session("unsub");
		rt.addToSubscription(h, items(false, "cim:MV_N110_V", AV, "cim:MV_S1_P", AV));
		// MV_N1_I is not subscribed by this session.
		assertNotNull(rt.deleteSubscribedItems(h, items(false, "cim:MV_N1_I", AV, "cim:MV_N110_V", AV)));
		ClientHandleDtoList left = rt.getLatestUpdates(h);
		assertEquals(1, left.size());
		assertEquals("cim:MV_S1_P", left.getClientHandleDto(0).getInstanceName());
		// After unSubscribe the handle no longer works; a later read raises
		// SessionTimeoutException.
		assertTrue(rt.unSubscribe(h));
		try {
			rt.getLatestUpdates(h);
			fail();
		} catch (SessionTimeoutException e) {
		}
	}

	@Test
	public void subscribeWithoutSessionReturnsWorkingHandle() throws Exception {
		// Without a session, subscribe creates one itself and returns its handle; the same items
		// are then usable for heartbeat, latest updates and synchronous read, giving 2 entries
		// each.
		long h = rt.subscribe(items(false, "cim:MV_N110_V", AV, "cim:MV_N1_I", AV), false);
		rt.sendHeartBeat(h);
		assertEquals(2, rt.getLatestUpdates(h).size());
		assertEquals(2, rt.synchronousReadData(h).size());
	}

	@Test
	public void reportSessionStatusListsSessions() throws Exception {
		long h = rt.createSession(user("report"), 600000L, "reporter");
		// With first argument 1 the report names each session by handle and client info; with 0 it
		// still holds the client info and also the text "Not Supported".
		assertTrue(rt.reportSessionStatus(1, "\n").contains("SessionHandle:" + h + " ClientInfo:reporter"));
		String all = rt.reportSessionStatus(0, "\n");
		assertTrue(all.contains("ClientInfo:reporter") && all.contains("Not Supported"));
	}

	/** Restarts the reaper thread, whose first sweep runs at once, and waits for that sweep to end. */
	static void sweep() throws InterruptedException {
		// The 5-second bounds on both the join and the state wait keep a stuck reaper from hanging
		// the test; if the thread never reaches TIMED_WAITING, the method simply returns.
		Thread reaper = RTAccessBase.rtSessionManager;
		reaper.interrupt();
		reaper.join(5000);
		rt.startSessionManager();
		long end = System.currentTimeMillis() + 5000;
		while (RTAccessBase.rtSessionManager.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
	}

	static String next() {
		return (++serial) + ".5";
	}

	/**
	 * The group array decides which data manager a session joins: sessions with equal groups share
	 * one, as the first test asserts.
	 */
	static UserCredentials user(String group) {
		UserCredentials uc = new UserCredentials();
		uc.setGrps(new String[] { group });
		uc.setClientUserName(group + "-user");
		return uc;
	}

	/**
	 * Opens a fresh naming context through which tests look up, under RsmConfig's JNDI names, the
	 * connection factory and topic that start() bound.
	 */
	static Context jndi() throws Exception {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		return new InitialContext(env);
	}

	static long session(String group) throws Exception {
		return rt.createSession(user(group), 600000L, group);
	}

	/** Pairs of instance URI and property URI. */
	static CurrentValueRequestDtoList items(boolean async, String... pairs) {
		CurrentValueRequestDtoList list = new CurrentValueRequestDtoList();
		// Every item gets the same async flag; an odd number of strings makes pairs[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pairs.length; i += 2) {
			CurrentValueRequestDto dto = new CurrentValueRequestDto();
			dto.setInstance(pairs[i]);
			dto.setProperty(pairs[i + 1]);
			dto.setAysncUpdate(async);
			list.addCurrentValueRequestDto(dto);
		}
		return list;
	}

	/** Quadruples of instance URI, property URI, value type and value text. */
	static WriteValueRequestDtoList writes(Object... quads) {
		WriteValueRequestDtoList list = new WriteValueRequestDtoList();
		// Each group of four is cast in place, so a value of the wrong kind throws
		// ClassCastException, and a count not divisible by four runs past the array's end.
		for (int i = 0; i < quads.length; i += 4) {
			WriteValueRequestDto dto = new WriteValueRequestDto();
			dto.setInstanceURI((String) quads[i]);
			dto.setProperty((String) quads[i + 1]);
			dto.setType((Integer) quads[i + 2]);
			dto.setValue((String) quads[i + 3]);
			list.addWriteValueRequestDto(dto);
		}
		return list;
	}

	/**
	 * Registers and then writes the items in the order that synchronousWriteData needs, and
	 * ignores the per-item results.
	 */
	static void write(long h, Object... quads) throws Exception {
		WriteValueRequestDtoList request = writes(quads);
		rt.addToSynchronousWrite(h, request);
		rt.synchronousWriteData(h, request);
	}

	static String value(ClientHandleDtoList list, String instance) {
		for (int i = 0; i < list.size(); i++) {
			ClientHandleDto dto = list.getClientHandleDto(i);
			if (instance.equals(dto.getInstanceName())) {
				// Only the first value of the first entry with a matching instance name is read;
				// the result is null when that value is null or no entry matches.
				return dto.getValues()[0] == null ? null : dto.getValues()[0].getValue();
			}
		}
		return null;
	}
}
