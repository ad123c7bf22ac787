package com.ibm.iif.adapter.serveradapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import MAAdapterLib.HSDAReadIn;
import MAAdapterLib.HSDAWriteIn;
import MAAdapterLib.SimpleTypeValue;

/**
 * Current value (hsda) requests and sessions delivered through the UIB stand-in to the
 * ServerAdapter EJB.
 */
public class HsdaRequestTest extends UibRequestTestBase {

	/** Time for the refresher to read a new subscription at the 100 ms sampling rate. */
	private static final long REFRESH_WAIT = 600;

	@Before
	public void setCurrentValues() throws Exception {
		setCurrent("PUMP1.FLOW", "1.5", "good");
		setCurrent("PUMP2.FLOW", "2.5", "uncertainSubNormal");
	}

	/**
	 * Write sends the values to the connector; an item without a path uses the list's path, and an
	 * empty value element writes an empty value.
	 */
	@Test
	public void writeSendsTheValuesToTheConnector() throws Exception {
		// Three items: one that takes the list's ModelPath, one by resource id, and one by path
		// with an empty Value element.
		String xml = response(newSession(), "hsda", "<Write ReturnValuesOnReply=\"true\"><Options ClientRequestHandle=\"w1\"/>"
				+ "<ItemList ItemPath=\"ModelPath\"><Items ItemName=\"Plant/Line1/Temperature\" ClientItemHandle=\"t\">"
				+ "<Value>21.5</Value><Quality QualityField=\"good\"/></Items>"
				+ "<Items " + PUMP1_BY_ID + " ClientItemHandle=\"p\"><Value>7.25</Value></Items>"
				+ "<Items " + PUMP2_BY_PATH + " ClientItemHandle=\"e\"><Value/><Quality QualityField=\"badNotConnected\"/></Items></ItemList></Write>");

		assertEquals("w1", xpath(xml, "/WriteResponse/WriteResult/@ClientRequestHandle"));
		assertEquals("3", xpath(xml, "count(/WriteResponse/RItemList/Items)"));
		// The reply items are checked by position, so they are expected in request order.
		assertEquals("ModelPath", xpath(xml, "/WriteResponse/RItemList/Items[1]/@ItemPath"));
		assertEquals("21.5", xpath(xml, "/WriteResponse/RItemList/Items[1]/Value"));
		assertEquals("good", xpath(xml, "/WriteResponse/RItemList/Items[2]/Quality/@QualityField"));
		assertEquals("badNotConnected", xpath(xml, "/WriteResponse/RItemList/Items[3]/Quality/@QualityField"));
		// LINE1.TEMP, PUMP1.FLOW and PUMP2.FLOW are the connector item ids that the three model
		// items map to.
		assertEquals("21.5", current("LINE1.TEMP"));
		assertEquals("7.25", current("PUMP1.FLOW"));
		// The empty Value element reached the connector as an empty string.
		assertEquals("", current("PUMP2.FLOW"));
	}

	/**
	 * A polled refresh returns what the refresher read for a known handle, with its quality, and
	 * lists an unknown one.
	 */
	@Test
	public void polledRefreshReturnsTheSubscribedCurrentValues() throws Exception {
		int session = newSession();
		String handle = subscribe(session);
		assertTrue(handle, handle.startsWith("Sub_"));
		// At 100 ms sampling, 600 ms gives the refresher six periods to read the new subscription.
		Thread.sleep(REFRESH_WAIT);

		// An unknown handle does not fail the poll; it is listed under InvalidServerSubHandles
		// next to the real results.
		String xml = poll(session, handle, "Sub_unknown");
		String values = "/SubscriptionPolledRefreshResponse/RItemList[@SubscriptionHandle='" + handle + "']";
		assertEquals("2", xpath(xml, "count(" + values + "/Items)"));
		assertEquals("1.5", xpath(xml, values + "/Items[@ClientItemHandle='p1']/Value"));
		assertEquals("2.5", xpath(xml, values + "/Items[@ClientItemHandle='p2']/Value"));
		assertEquals("uncertainSubNormal", xpath(xml, values + "/Items[@ClientItemHandle='p2']/Quality/@QualityField"));
		assertEquals("Sub_unknown", xpath(xml, "/SubscriptionPolledRefreshResponse/InvalidServerSubHandles"));
	}

	@Test
	public void subscriptionCancelRemovesTheHandle() throws Exception {
		int session = newSession();
		String handle = subscribe(session);

		String xml = response(session, "hsda", "<SubscriptionCancel ServerSubHandle=\"" + handle + "\" ClientRequestHandle=\"c1\"/>");
		assertEquals("c1", xpath(xml, "/SubscriptionCancelResponse/@ClientRequestHandle"));
		// After the cancel, a poll of the same handle reports it as invalid.
		assertEquals(handle, xpath(poll(session, handle), "/SubscriptionPolledRefreshResponse/InvalidServerSubHandles"));
	}

	/** Subscribes to pump 1 (by resource id) and pump 2 (by path) at 100 ms; returns the handle. */
	private static String subscribe(int session) throws Exception {
		String xml = response(session, "hsda", "<Subscribe ReturnValuesOnReply=\"false\"><Options ClientRequestHandle=\"s1\"/>"
				+ "<ItemList RequestedSamplingRate=\"100\"><Items " + PUMP1_BY_ID + " ClientItemHandle=\"p1\"/>"
				+ "<Items " + PUMP2_BY_PATH + " ClientItemHandle=\"p2\"/></ItemList></Subscribe>");
		// The requested 100 ms rate comes back unchanged as the revised rate.
		assertEquals("100", xpath(xml, "/SubscribeResponse/RItemList/@RevisedSamplingRate"));
		return xpath(xml, "/SubscribeResponse/@ServerSubHandle");
	}

	/**
	 * Writes one ServerSubHandles element per handle, in the given order.
	 */
	private static String poll(int session, String... handles) throws Exception {
		StringBuilder request = new StringBuilder("<SubscriptionPolledRefresh><Options ClientRequestHandle=\"r1\"/>");
		for (String handle : handles) {
			request.append("<ServerSubHandles>").append(handle).append("</ServerSubHandles>");
		}
		return response(session, "hsda", request.append("</SubscriptionPolledRefresh>").toString());
	}

	/**
	 * Writes straight to the connector, not through the adapter, to set a known current value and
	 * quality.
	 */
	private static void setCurrent(String itemId, String value, String quality) throws Exception {
		SimpleTypeValue text = new SimpleTypeValue();
		text.setValue(value);
		HSDAWriteIn input = new HSDAWriteIn();
		input.setItemId(itemId);
		input.setQuality(quality);
		input.setValue(text);
		realtime().write(input);
	}

	private static String current(String itemId) throws Exception {
		HSDAReadIn input = new HSDAReadIn();
		input.setItemId(itemId);
		// The cast assumes the connector answers with a SimpleTypeValue.
		return ((SimpleTypeValue) realtime().read(input).getValue()).getValue();
	}
}
