package com.ibm.iif.adapter.serveradapter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.ibm.iif.adapter.handler.FaultHandler;

import MAAdapterLib.ReadOutItem;
import MAAdapterLib.ReadTSDAIn;
import MAAdapterLib.SimpleTypeValue;
import MAAdapterLib.TSDAWriteIn;

/**
 * History (tsda) requests delivered through the UIB stand-in to the ServerAdapter EJB.
 */
public class TsdaRequestTest extends UibRequestTestBase {

	/** InsertReplace echoes the values and stores them; an item without a path uses the list's path. */
	@Test
	public void insertReplaceStoresTheValuesAndEchoesThem() throws Exception {
		// Two values per item, at 13:10 and 13:20. Pump 1 gives its own ResourceID path, and pump
		// 2 takes the list's ModelPath.
		String xml = response(newSession(), "tsda", "<InsertReplace><Options ClientRequestHandle=\"ir1\"/>"
				+ "<ItemList ItemPath=\"ModelPath\"><Items " + PUMP1_BY_ID + " ClientItemHandle=\"p1\">"
				+ value("2010-06-14T13:10:00Z", "10.5", "good") + value("2010-06-14T13:20:00Z", "11.5", "bad")
				+ "</Items><Items ItemName=\"Plant/Line1/Pump2Flow\" ClientItemHandle=\"p2\">"
				+ value("2010-06-14T13:10:00Z", "20.5", "good") + value("2010-06-14T13:20:00Z", "21.5", "uncertain")
				+ "</Items></ItemList></InsertReplace>");

		// InsertReplace is answered with an UpdateResponse root.
		assertEquals("ir1", xpath(xml, "/UpdateResponse/UpdateResult/@ClientRequestHandle"));
		assertEquals("2", xpath(xml, "count(/UpdateResponse/RItemList/Items)"));
		assertEquals("p2", xpath(xml, "/UpdateResponse/RItemList/Items[2]/@ClientItemHandle"));
		assertEquals("ModelPath", xpath(xml, "/UpdateResponse/RItemList/Items[2]/@ItemPath"));
		assertEquals("21.5", xpath(xml, "/UpdateResponse/RItemList/Items[2]/ItemValues[2]/Value"));
		// The echoed timestamp is normalized to include milliseconds.
		assertEquals("2010-06-14T13:20:00.000Z", xpath(xml, "/UpdateResponse/RItemList/Items[2]/ItemValues[2]/@Timestamp"));
		assertEquals("bad", xpath(xml, "/UpdateResponse/RItemList/Items[1]/ItemValues[2]/Quality/@QualityField"));

		// The 13:00 to 14:00 range covers both inserted times. The checks take stored[0] as
		// PUMP1.FLOW and stored[1] as PUMP2.FLOW, the order of the item ids.
		ReadTSDAIn range = new ReadTSDAIn();
		range.setStartDate("2010-06-14 13:00:00");
		range.setEndDate("2010-06-14 14:00:00");
		range.setItemIds(new String[] { "PUMP1.FLOW", "PUMP2.FLOW" });
		ReadOutItem[] stored = historian().readHistorical(range);
		assertEquals(2, stored[0].getReadItemValues().length);
		assertEquals("11.5", ((SimpleTypeValue) stored[0].getReadItemValues()[1].getValue()).getValue());
		// 13:20Z appears as 13:20:00 in the connector's format, with no shift.
		assertEquals("2010-06-14 13:20:00", stored[1].getReadItemValues()[1].getTimestamp());
		assertEquals("21.5", ((SimpleTypeValue) stored[1].getReadItemValues()[1].getValue()).getValue());
	}

	/**
	 * ReadRaw returns each item's values in the range, at most NumValues of them, and maps the
	 * connector's quality text to QualityBits (an unknown text is good); an item without a path
	 * uses the list's path.
	 */
	@Test
	public void readRawReturnsTheValuesInTheRangeUpToNumValues() throws Exception {
		// 08:59:59 and 10:00:01 lie just outside the 09:00 to 10:00 range. Of LINE1.TEMP's three
		// values inside it, NumValues=2 keeps 09:00 and 09:10 and drops 09:20.
		store("LINE1.TEMP", "2011-03-01 08:59:59", "good", "1.0");
		store("LINE1.TEMP", "2011-03-01 09:00:00", "Bad", "2.0");
		store("LINE1.TEMP", "2011-03-01 09:10:00", "questionable", "3.0");
		store("LINE1.TEMP", "2011-03-01 09:20:00", "good", "4.0");
		store("PUMP2.FLOW", "2011-03-01 09:30:00", "Uncertain", "5.0");
		store("PUMP2.FLOW", "2011-03-01 10:00:01", "good", "6.0");

		String xml = response(newSession(), "tsda",
				"<ReadRaw StartTime=\"2011-03-01T09:00:00Z\" EndTime=\"2011-03-01T10:00:00Z\" NumValues=\"2\">"
				+ "<Options ClientRequestHandle=\"rr1\"/><ItemList ItemPath=\"ModelPath\"><Items ItemName=\"Plant/Line1/Temperature\" ClientItemHandle=\"t\"/>"
				+ "<Items " + PUMP2_BY_PATH + " ClientItemHandle=\"f\"/></ItemList></ReadRaw>");

		String temperature = "/ReadResponse/RItemList/Items[@ClientItemHandle='t']";
		String flow = "/ReadResponse/RItemList/Items[@ClientItemHandle='f']";
		assertEquals("rr1", xpath(xml, "/ReadResponse/ReadResult/@ClientRequestHandle"));
		assertEquals("2", xpath(xml, "count(" + temperature + "/ItemValues)"));
		assertEquals("2.0", xpath(xml, temperature + "/ItemValues[1]/Value"));
		// The value stored exactly at StartTime is included, so the range start is inclusive.
		assertEquals("2011-03-01T09:00:00.000Z", xpath(xml, temperature + "/ItemValues[1]/@Timestamp"));
		// The connector text Bad maps to bad, whatever its case.
		assertEquals("bad", xpath(xml, temperature + "/ItemValues[1]/Quality/@QualityField"));
		assertEquals("3.0", xpath(xml, temperature + "/ItemValues[2]/Value"));
		// questionable is not a known quality text, so it reads as good.
		assertEquals("good", xpath(xml, temperature + "/ItemValues[2]/Quality/@QualityField"));
		// Only the 09:30 value of PUMP2.FLOW is in range; 10:00:01 is past EndTime.
		assertEquals("1", xpath(xml, "count(" + flow + "/ItemValues)"));
		assertEquals("uncertain", xpath(xml, flow + "/ItemValues[1]/Quality/@QualityField"));
	}

	@Test
	public void readRawOfAnUnmappedItemIsAFault() throws Exception {
		// One unmapped item faults the whole request, even though the temperature item is mapped.
		assertEquals(FaultHandler.E_UNKNOWNITEMNAME, faultCode(newSession(), "tsda",
				"<ReadRaw StartTime=\"2011-03-01T09:00:00Z\" EndTime=\"2011-03-01T10:00:00Z\" NumValues=\"5\">"
				+ "<Options ClientRequestHandle=\"rr2\"/><ItemList><Items " + TEMPERATURE_BY_PATH + "/>"
				+ "<Items " + PRESSURE_UNMAPPED + "/></ItemList></ReadRaw>"));
	}

	@Test
	public void unsupportedHistoryRequestsAreFaults() throws Exception {
		int session = newSession();
		// The root name is the assertion message, so a failure shows which request kind was not
		// rejected.
		for (String root : new String[] { "Insert", "Replace", "ReadAtTime", "ReadAttribute", "ReadModified", "ReadProcessed" }) {
			assertEquals(root, FaultHandler.E_NOTSUPPORTED, faultCode(session, "tsda", "<" + root + "/>"));
		}
	}

	/**
	 * A request that cannot be parsed, a request kind with no handler, and a request from a server
	 * with no adapter in the database are each answered with one fault and nothing more.
	 */
	@Test
	public void aFailedStepEndsTheRequestWithOneFault() throws Exception {
		// An unparseable request (ReadRaw with no closing bracket), a request kind with no handler
		// (GetStatus), and a GUID with no adapter row each produce a single E_FAIL. Insert gives
		// E_FAIL here instead of E_NOTSUPPORTED, so the adapter lookup fails before the request
		// kind is checked.
		assertEquals(Arrays.asList("fault E_FAIL"), replies(GUID, "tsda", "<ReadRaw"));
		assertEquals(Arrays.asList("fault E_FAIL"), replies(GUID, "tsda", "<GetStatus/>"));
		assertEquals(Arrays.asList("fault E_FAIL"), replies("00000000-0000-0000-0000-000000000000", "tsda", "<Insert/>"));
	}

	/**
	 * Builds one ItemValues element; the arguments are inserted without XML escaping.
	 */
	private static String value(String timestamp, String value, String quality) {
		return "<ItemValues Timestamp=\"" + timestamp + "\"><Value>" + value + "</Value><Quality QualityField=\"" + quality
				+ "\"/></ItemValues>";
	}

	/**
	 * Writes a history value straight to the connector, with a timestamp in the connector's own
	 * format.
	 */
	private static void store(String itemId, String timestamp, String quality, String value) throws Exception {
		SimpleTypeValue text = new SimpleTypeValue();
		text.setValue(value);
		TSDAWriteIn input = new TSDAWriteIn();
		input.setItemIds(itemId);
		input.setTimestamp(timestamp);
		input.setQuality(quality);
		input.setValue(text);
		historian().writeHistorical(input);
	}
}
