package com.ibm.iif.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import standin.ConnectorCreatorServer;

/** ConnectorCreatorProxy against the stand-in ConnectorCreator service, on free localhost ports. */
public class ConnectorCreatorProxyTest {

	private ConnectorCreatorServer service;
	private ConnectorCreatorServer other;

	@Before
	public void startService() throws Exception {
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

		assertEquals("\"createConnector\"", service.getLastSoapAction());
		Element call = call(service.getLastRequest());
		assertEquals("{http://mediation.iif.ibm.com}createConnector", name(call));
		assertEquals(Arrays.asList("connectorName", "connDescription", "operationBo", "typeOfAdapter", "typeOfDatabase"),
				childNames(call));
		Element operationBo = children(call).get(2);
		assertEquals(Arrays.asList("timestampColumn", "whereCls", "measurementColumnNames", "jndiName", "poiQuery",
				"tagColumn", "username", "password", "timestampFormat", "timezone", "qualityColumn"), childNames(operationBo));
		Element columns = children(operationBo).get(2);
		assertEquals(Arrays.asList("MeaurementColumnDetails", "MeaurementColumnDetails"), childNames(columns));
		assertEquals(Arrays.asList("columnName", "defaultValue"), childNames(children(columns).get(0)));

		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL"), "TSDA", "H2");

		Map<String, ConnectorCreatorServer.Connector> held = service.getConnectors();
		assertEquals(Arrays.asList("FlowMeters", "TankLevels"), new ArrayList<String>(held.keySet()));
		ConnectorCreatorServer.Connector level = held.get("TankLevels");
		assertEquals("Tank level history", level.description);
		assertEquals("TSDA", level.typeOfAdapter);
		assertEquals("H2", level.typeOfDatabase);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("timestampColumn", "LEVEL_TS");
		fields.put("whereCls", "SITE = 'North'");
		fields.put("jndiName", "jdbc/LEVEL");
		fields.put("poiQuery", "SELECT * FROM LEVEL_READINGS");
		fields.put("tagColumn", "LEVEL_TAG");
		fields.put("username", "reader");
		fields.put("password", "secret");
		fields.put("timestampFormat", "yyyy-MM-dd HH:mm:ss");
		fields.put("timezone", "UTC");
		fields.put("qualityColumn", "LEVEL_Q");
		assertEquals(fields, level.operation);
		Map<String, String> columnDefaults = new LinkedHashMap<String, String>();
		columnDefaults.put("LEVEL_VALUE", "0");
		columnDefaults.put("LEVEL_UNIT", "m");
		assertEquals(columnDefaults, level.columns);

		try {
			proxy.createConnector("FlowMeters", "again", operation("FLOW"), "HSDA", "DB2");
			fail("a taken name must be refused");
		} catch (RemoteException e) {
			assertEquals("A connector named FlowMeters already exists", e.getMessage());
		}
		assertEquals("Flow meter readings", service.getConnectors().get("FlowMeters").description);
	}

	@Test
	public void deleteConnectorInstanceRemovesOneAndRefusesAnUnknownName() throws Exception {
		ConnectorCreatorProxy proxy = proxyFor(service);
		proxy.createConnector("FlowMeters", "Flow meter readings", operation("FLOW"), "HSDA", "DB2");
		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL"), "TSDA", "H2");

		proxy.deleteConnectorInstance("FlowMeters", "HSDA", "DB2");

		assertEquals("\"deleteConnectorInstance\"", service.getLastSoapAction());
		Element call = call(service.getLastRequest());
		assertEquals("{http://mediation.iif.ibm.com}deleteConnectorInstance", name(call));
		assertEquals(Arrays.asList("connectorName", "typeOfAdapter", "typeOfDatabase"), childNames(call));
		assertEquals("FlowMeters", children(call).get(0).getTextContent());
		assertEquals(Arrays.asList("TankLevels"), new ArrayList<String>(service.getConnectors().keySet()));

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
		assertEquals("http://localhost:9080/IndFrwksConnectorCreator/services/ConnectorCreator", proxy.getEndpoint());

		proxy.setEndpoint(service.getAddress());
		proxy.createConnector("FlowMeters", "Flow meter readings", operation("FLOW"), "HSDA", "DB2");
		proxy.setEndpoint(other.getAddress());
		proxy.createConnector("TankLevels", "Tank level history", operation("LEVEL"), "TSDA", "H2");

		assertEquals(other.getAddress(), proxy.getEndpoint());
		assertEquals(Arrays.asList("FlowMeters"), new ArrayList<String>(service.getConnectors().keySet()));
		assertEquals(Arrays.asList("TankLevels"), new ArrayList<String>(other.getConnectors().keySet()));
		assertEquals("TankLevels", children(call(other.getLastRequest())).get(0).getTextContent());
		assertNull(other.getConnectors().get("FlowMeters"));
	}

	private static ConnectorCreatorProxy proxyFor(ConnectorCreatorServer server) {
		ConnectorCreatorProxy proxy = new ConnectorCreatorProxy();
		proxy.setEndpoint(server.getAddress());
		return proxy;
	}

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

	private static MeaurementColumnDetails column(String name, String defaultValue) {
		MeaurementColumnDetails column = new MeaurementColumnDetails();
		column.setColumnName(name);
		column.setDefaultValue(defaultValue);
		return column;
	}

	/** The call element in the body of a received SOAP request. */
	private static Element call(String request) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element envelope = factory.newDocumentBuilder()
				.parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		assertEquals("{http://schemas.xmlsoap.org/soap/envelope/}Envelope", name(envelope));
		Element body = children(envelope).get(0);
		assertEquals("{http://schemas.xmlsoap.org/soap/envelope/}Body", name(body));
		return children(body).get(0);
	}

	private static List<Element> children(Element parent) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/** Local names of the child elements; each must carry no namespace. */
	private static List<String> childNames(Element parent) {
		List<String> names = new ArrayList<String>();
		for (Element child : children(parent)) {
			names.add(name(child));
		}
		return names;
	}

	private static String name(Element element) {
		return element.getNamespaceURI() == null ? element.getLocalName()
				: "{" + element.getNamespaceURI() + "}" + element.getLocalName();
	}
}
