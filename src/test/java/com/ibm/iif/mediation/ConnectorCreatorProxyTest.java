/*
 * Drives ConnectorCreatorProxy against a ConnectorCreatorServer started fresh for each test on a
 * free port, and checks its effect by reading the server's plain-text listing over HTTP.
 * Connectors are built by operation(table), and held() produces the exact listing text expected
 * for such a connector, so each test compares a whole listing string. The endpoint test starts a
 * second server so that setEndpoint can be shown to redirect later calls.
 */
package com.ibm.iif.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.ConnectorCreatorServer;

/** ConnectorCreatorProxy against the stand-in ConnectorCreator service, on free localhost ports. */
public class ConnectorCreatorProxyTest {

	/**
	 * Expected listing blocks for the two connectors that the tests create; the arguments must
	 * match those passed to createConnector.
	 */
	private static final String FLOW_METERS = held("FlowMeters", "HSDA", "DB2", "Flow meter readings", "FLOW");
	private static final String TANK_LEVELS = held("TankLevels", "TSDA", "H2", "Tank level history", "LEVEL");

	private ConnectorCreatorServer service;
	/**
	 * Started only by the endpoint test; stopServices stops it when it was set.
	 */
	private ConnectorCreatorServer other;

	@Before
	public void startService() throws Exception {
		// Port 0 gives each test a new server on a free port, so no connectors carry over between
		// tests.
		service = new ConnectorCreatorServer(0).start();
	}

	@After
	public void stopServices() {
		service.stop();
		if (other != null) {
			other.stop();
		}
	}

	@Test
	public void createConnectorRegistersEachDefinitionAndRefusesATakenName() throws Exception {
		ConnectorCreatorProxy proxy = proxyFor(service);
		proxy.createConnector("FlowMeters", "Flow meter readings", operation("FLOW"), "HSDA", "DB2");
		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL"), "TSDA", "H2");

		// The listing starts with a count line and is followed by one block per connector, in the
		// order they were created here.
		assertEquals("2 connector(s)\n" + FLOW_METERS + TANK_LEVELS, list(service));

		try {
			proxy.createConnector("FlowMeters", "again", operation("FLOW"), "HSDA", "DB2");
			fail("a taken name must be refused");
		} catch (RemoteException e) {
			assertEquals("A connector named FlowMeters already exists", e.getMessage());
		}
		// The refused duplicate leaves the listing exactly as it was, so the first FlowMeters
		// definition is kept.
		assertEquals("2 connector(s)\n" + FLOW_METERS + TANK_LEVELS, list(service));
	}

	@Test
	public void deleteConnectorInstanceRemovesOneAndRefusesAnUnknownName() throws Exception {
		ConnectorCreatorProxy proxy = proxyFor(service);
		proxy.createConnector("FlowMeters", "Flow meter readings", operation("FLOW"), "HSDA", "DB2");
		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL"), "TSDA", "H2");

		// A connector is identified by its name together with its adapter type and database.
		proxy.deleteConnectorInstance("FlowMeters", "HSDA", "DB2");

		assertEquals("1 connector(s)\n" + TANK_LEVELS, list(service));

		try {
			proxy.deleteConnectorInstance("FlowMeters", "HSDA", "DB2");
			fail("an unknown name must be refused");
		} catch (RemoteException e) {
			assertEquals("No connector named FlowMeters of type HSDA over DB2", e.getMessage());
		}
	}

	@Test
	public void setEndpointPointsTheCallsAtAnotherAddress() throws Exception {
		other = new ConnectorCreatorServer(0).start();
		ConnectorCreatorProxy proxy = new ConnectorCreatorProxy();
		// A new proxy points at the fixed localhost endpoint until setEndpoint changes it.
		assertEquals("http://localhost:9080/IndFrwksConnectorCreator/services/ConnectorCreator", proxy.getEndpoint());

		// Each call goes to the endpoint set at the time of the call, so the two connectors end up
		// on different servers.
		proxy.setEndpoint(service.getAddress());
		proxy.createConnector("FlowMeters", "Flow meter readings", operation("FLOW"), "HSDA", "DB2");
		proxy.setEndpoint(other.getAddress());
		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL"), "TSDA", "H2");

		assertEquals(other.getAddress(), proxy.getEndpoint());
		assertEquals("1 connector(s)\n" + FLOW_METERS, list(service));
		assertEquals("1 connector(s)\n" + TANK_LEVELS, list(other));
	}

	private static ConnectorCreatorProxy proxyFor(ConnectorCreatorServer server) {
		ConnectorCreatorProxy proxy = new ConnectorCreatorProxy();
		proxy.setEndpoint(server.getAddress());
		return proxy;
	}

	/**
	 * Every operation shares the same where clause, user, password, timestamp format and time
	 * zone; only the column, JNDI and query names derive from the table, e.g. "FLOW" gives FLOW_TS
	 * and jdbc/FLOW.
	 */
	private static OperationBO operation(String table) {
		OperationBO bo = new OperationBO();
		bo.setTimestampColumn(table + "_TS");
		bo.setWhereCls("SITE = 'North'");
		bo.setMeasurementColumnNames(new MeaurementColumnDetails[] { column(table + "_VALUE", "0"), column(table + "_UNIT", "m") });
		bo.setJndiName("jdbc/" + table);
		bo.setPoiQuery("SELECT * FROM " + table + "_READINGS");
		bo.setTagColumn(table + "_TAG");
		bo.setUsername("reader");
		bo.setPassword("secret");
		bo.setTimestampFormat("yyyy-MM-dd HH:mm:ss");
		bo.setTimezone("UTC");
		bo.setQualityColumn(table + "_Q");
		return bo;
	}

	/** What the service lists for a connector made from operation(table); the password is masked. */
	private static String held(String name, String adapter, String database, String description, String table) {
		// The field order and the two-space indents must match the server's output character for
		// character, since the tests compare whole strings.
		return name + " (" + adapter + " over " + database + "): " + description + "\n  operation {timestampColumn=" + table
				+ "_TS, whereCls=SITE = 'North', jndiName=jdbc/" + table + ", poiQuery=SELECT * FROM " + table
				+ "_READINGS, tagColumn=" + table + "_TAG, username=reader, password=****, timestampFormat=yyyy-MM-dd HH:mm:ss,"
				+ " timezone=UTC, qualityColumn=" + table + "_Q}\n  columns {" + table + "_VALUE=0, " + table + "_UNIT=m}\n";
	}

	/** The service's listing of the connectors it holds (a GET on its address, as the example prints it). */
	private static String list(ConnectorCreatorServer server) throws Exception {
		// The whole response body is read as UTF-8, and try-with-resources closes the stream even
		// when reading fails.
		try (InputStream in = new URL(server.getAddress()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static MeaurementColumnDetails column(String name, String defaultValue) {
		MeaurementColumnDetails column = new MeaurementColumnDetails();
		column.setColumnName(name);
		column.setDefaultValue(defaultValue);
		return column;
	}
}
