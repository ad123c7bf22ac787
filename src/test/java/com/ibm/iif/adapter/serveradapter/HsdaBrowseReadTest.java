package com.ibm.iif.adapter.serveradapter;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.Test;

import com.ibm.iif.adapter.handler.FaultHandler;

/**
 * Browse, GetProperties and Read (hsda) delivered through the UIB stand-in to the ServerAdapter
 * EJB, on the seed model: Plant, its line Line1, and the line's mapped measurements.
 */
public class HsdaBrowseReadTest extends UibRequestTestBase {

	/**
	 * Resource ids of seed model instances, compared with the browse and property results as plain
	 * strings.
	 */
	private static final String PLANT = "{000003E8-00000001-00000001-00000001}";
	private static final String LINE1 = "{000003E8-00000001-00000001-00000002}";
	private static final String PUMP1 = "{000003E8-00000001-00000001-00000003}";
	private static final String TEMPERATURE = "{000003E8-00000001-00000001-00000005}";

	/** Browse from the root id lists the top instance, and browse from it lists its child. */
	@Test
	public void browseListsChildrenWithTheirProperties() throws Exception {
		// ItemName ROOT asks for the top of the model.
		String root = response(newSession(), "hsda", "<Browse ClientRequestHandle=\"b1\" ItemName=\"ROOT\"/>");
		assertEquals("b1", xpath(root, "/BrowseResponse/BrowseResult/@ClientRequestHandle"));
		// count() is a number, and XPath turns it into the string "1".
		assertEquals("1", xpath(root, "count(/BrowseResponse/Elements)"));
		assertEquals(PLANT, xpath(root, "/BrowseResponse/Elements/@ItemName"));

		// PropertyNames choose which properties each element carries; three are asked for, so the
		// count below is 3.
		String plant = response(newSession(), "hsda", "<Browse ItemName=\"" + PLANT + "\">"
				+ "<PropertyNames>label</PropertyNames><PropertyNames>parent</PropertyNames><PropertyNames>isLeaf</PropertyNames></Browse>");
		String line = "/BrowseResponse/Elements";
		assertEquals("1", xpath(plant, "count(" + line + ")"));
		assertEquals("Line1", xpath(plant, line + "/@Name"));
		assertEquals("ResourceID", xpath(plant, line + "/@ItemPath"));
		assertEquals(LINE1, xpath(plant, line + "/@ItemName"));
		assertEquals("true", xpath(plant, line + "/@HasChildren"));
		assertEquals("false", xpath(plant, line + "/@IsItem"));
		assertEquals("3", xpath(plant, "count(" + line + "/Properties)"));
		assertEquals("Line1", xpath(plant, line + "/Properties[@Name='label']/Value"));
		// The parent property holds the parent's resource id, here Plant's.
		assertEquals(PLANT, xpath(plant, line + "/Properties[@Name='parent']/Value"));
		assertEquals("false", xpath(plant, line + "/Properties[@Name='isLeaf']/Value"));
	}

	/** The root of an adapter that maps no instance has no children. */
	@Test
	public void browseOfTheRootOfAnAdapterWithoutMappings() throws Exception {
		String guid = "0A7B3C5D-1E2F-4A6B-8C9D-0E1F2A3B4C5D";
		// MERGE keyed on ADAPTER_ID inserts adapter 2, or overwrites it if the row already exists,
		// so running the test twice does not fail on a duplicate key.
		try (Connection database = DriverManager.getConnection("jdbc:h2:mem:serveradapter", "sa", "")) {
			PreparedStatement merge = database.prepareStatement("MERGE INTO SA_SERVER_ADAPTER KEY (ADAPTER_ID) VALUES (2, ?, 1)");
			merge.setString(1, guid);
			merge.executeUpdate();
		}
		// replies calls the bean as the server with this GUID directly, so adapter 2 needs no
		// server proxy on a queue.
		List<String> replies = replies(guid, "hsda", "<Browse ItemName=\"ROOT\"/>");
		assertEquals(1, replies.size());
		assertEquals("0", xpath(replies.get(0), "count(/BrowseResponse/Elements)"));
	}

	@Test
	public void browseOfAnUnknownNameFaults() throws Exception {
		// The id has the same form as the seed ids but names nothing in the model.
		assertEquals(FaultHandler.E_UNKNOWNITEMNAME, faultCode(newSession(), "hsda",
				"<Browse ItemName=\"{000003E8-00000001-00000001-00000063}\"/>"));
	}

	/** Two browsed model instances answer with the values of the requested properties. */
	@Test
	public void getPropertiesOfBrowsedItems() throws Exception {
		// Each of the two items gets its own PropertyLists element, which the XPath selects by
		// ItemName.
		String xml = response(newSession(), "hsda", "<GetProperties ClientRequestHandle=\"g1\">"
				+ "<ItemIDs ItemPath=\"ResourceID\" ItemName=\"" + PUMP1 + "\"/><ItemIDs ItemPath=\"ResourceID\" ItemName=\"" + TEMPERATURE + "\"/>"
				+ "<PropertyNames>label</PropertyNames><PropertyNames>description</PropertyNames><PropertyNames>isLeaf</PropertyNames>"
				+ "</GetProperties>");

		assertEquals("g1", xpath(xml, "/GetPropertiesResponse/GetPropertiesResult/@ClientRequestHandle"));
		String pump = "/GetPropertiesResponse/PropertyLists[@ItemName='" + PUMP1 + "']";
		String temperature = "/GetPropertiesResponse/PropertyLists[@ItemName='" + TEMPERATURE + "']";
		assertEquals("3", xpath(xml, "count(" + pump + "/Properties)"));
		assertEquals("Pump1Flow", xpath(xml, pump + "/Properties[@Name='label']/Value"));
		assertEquals("Flow of pump 1", xpath(xml, pump + "/Properties[@Name='description']/Value"));
		assertEquals("true", xpath(xml, pump + "/Properties[@Name='isLeaf']/Value"));
		assertEquals("Temperature", xpath(xml, temperature + "/Properties[@Name='label']/Value"));
		assertEquals("Temperature of line 1", xpath(xml, temperature + "/Properties[@Name='description']/Value"));
	}

	/**
	 * A name with a property part after the resource id, or a model path, is a measurement item,
	 * for ItemBrowser; a path that is not in the model faults.
	 */
	@Test
	public void getPropertiesOfAMeasurementItem() throws Exception {
		// The text after the colon names a property of the measurement, and the whole string comes
		// back as the PropertyLists ItemName.
		String item = PUMP1 + ":MeasurementValue.value";
		String xml = response(newSession(), "hsda", "<GetProperties><ItemIDs ItemPath=\"ResourceID\" ItemName=\"" + item + "\"/>"
				+ "<ItemIDs " + TEMPERATURE_BY_PATH + "/><PropertyNames>pathName</PropertyNames><PropertyNames>dataType</PropertyNames>"
				+ "<PropertyNames>resourceId</PropertyNames></GetProperties>");

		String list = "/GetPropertiesResponse/PropertyLists[@ItemName='" + item + "']";
		// pathName joins the model name, the instance path and the property part with colons.
		assertEquals("IECTC57PhysicalModel:Plant/Line1/Pump1Flow:MeasurementValue.value",
				xpath(xml, list + "/Properties[@Name='pathName']/Value"));
		assertEquals("String", xpath(xml, list + "/Properties[@Name='dataType']/Value"));
		String path = "/GetPropertiesResponse/PropertyLists[@ItemPath='ModelPath'][@ItemName='Plant/Line1/Temperature']";
		assertEquals("IECTC57PhysicalModel:Plant/Line1/Temperature:MeasurementValue.value",
				xpath(xml, path + "/Properties[@Name='pathName']/Value"));
		assertEquals(TEMPERATURE, xpath(xml, path + "/Properties[@Name='resourceId']/Value"));

		// An unknown path gives E_FAIL here, while Browse and Read give E_UNKNOWNITEMNAME for
		// unknown names.
		assertEquals(FaultHandler.E_FAIL, faultCode(newSession(), "hsda", "<GetProperties><ItemIDs ItemPath=\"ModelPath\" "
				+ "ItemName=\"Plant/Line1/Level\"/><PropertyNames>pathName</PropertyNames></GetProperties>"));
	}

	/** Read returns the current values that a Write set; an unmapped item faults. */
	@Test
	public void readReturnsTheWrittenCurrentValues() throws Exception {
		int session = newSession();
		// The same session writes and then reads. The write's reply is not inspected, since
		// response only asserts that it is not a fault.
		response(session, "hsda", "<Write ReturnValuesOnReply=\"false\"><Options ClientRequestHandle=\"w1\"/><ItemList>"
				+ "<Items " + PUMP1_BY_ID + " ClientItemHandle=\"p\"><Value>3.75</Value></Items>"
				+ "<Items " + TEMPERATURE_BY_PATH + " ClientItemHandle=\"t\"><Value>19.5</Value></Items></ItemList></Write>");

		// The list's ModelPath applies to the temperature item; the pump item overrides it with
		// its own ResourceID path.
		String xml = response(session, "hsda", "<Read><Options ClientRequestHandle=\"r1\"/><ItemList ItemPath=\"ModelPath\">"
				+ "<Items " + PUMP1_BY_ID + " ClientItemHandle=\"p\"/><Items ItemName=\"Plant/Line1/Temperature\" ClientItemHandle=\"t\"/>"
				+ "</ItemList></Read>");
		assertEquals("r1", xpath(xml, "/ReadResponse/ReadResult/@ClientRequestHandle"));
		assertEquals("2", xpath(xml, "count(/ReadResponse/RItemList/Items)"));
		assertEquals("3.75", xpath(xml, "/ReadResponse/RItemList/Items[@ClientItemHandle='p']/Value"));
		assertEquals("19.5", xpath(xml, "/ReadResponse/RItemList/Items[@ClientItemHandle='t']/Value"));
		// The inherited path is reported on the item in the reply.
		assertEquals("ModelPath", xpath(xml, "/ReadResponse/RItemList/Items[@ClientItemHandle='t']/@ItemPath"));

		// Pressure is written as a model path but has no mapping to a connector item.
		assertEquals(FaultHandler.E_UNKNOWNITEMNAME, faultCode(session, "hsda",
				"<Read><ItemList><Items " + PRESSURE_UNMAPPED + "/></ItemList></Read>"));
	}
}
