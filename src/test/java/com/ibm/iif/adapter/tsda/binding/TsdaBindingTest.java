package com.ibm.iif.adapter.tsda.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The tsda binding package as ServerAdapterBean.processRequest loads it: a context built from the
 * package name, unqualified request XML read through a SAX reader, and the response marshalled with
 * the same context.
 */
public class TsdaBindingTest {

	private static final String PKG = "com.ibm.iif.adapter.tsda.binding";

	private static Object unmarshal(JAXBContext context, String xml) throws Exception {
		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		parserFactory.setNamespaceAware(true);
		parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
		return context.createUnmarshaller().unmarshal(new SAXSource(xmlReader,
				new InputSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))));
	}

	@Test
	public void readRawRequestUnmarshals() throws Exception {
		JAXBContext context = JAXBContext.newInstance(PKG);
		ReadRaw readRaw = (ReadRaw) unmarshal(context,
				"<ReadRaw StartTime=\"2010-06-14T13:00:00Z\" EndTime=\"2010-06-14T14:00:00Z\" NumValues=\"10\">"
				+ "<Options ClientRequestHandle=\"r1\"/>"
				+ "<ItemList ItemPath=\"Plant\"><Items ItemPath=\"Plant/Line1\" ItemName=\"Temp\" ClientItemHandle=\"h1\" Aggregate=\"RAW\"/>"
				+ "<Items ItemName=\"Flow\"/></ItemList></ReadRaw>");

		assertEquals(DatatypeFactory.newInstance().newXMLGregorianCalendar("2010-06-14T13:00:00Z"), readRaw.getStartTime());
		assertEquals(DatatypeFactory.newInstance().newXMLGregorianCalendar("2010-06-14T14:00:00Z"), readRaw.getEndTime());
		assertEquals(10, readRaw.getNumValues());
		assertNull(readRaw.isBounds());
		assertEquals("r1", readRaw.getOptions().getClientRequestHandle());
		ReadRequestItemList itemList = readRaw.getItemList();
		assertEquals("Plant", itemList.getItemPath());
		assertEquals(2, itemList.getItems().size());
		ReadRequestItem item = itemList.getItems().get(0);
		assertEquals("Plant/Line1", item.getItemPath());
		assertEquals("Temp", item.getItemName());
		assertEquals("h1", item.getClientItemHandle());
		assertEquals(new QName("RAW"), item.getAggregate());
		assertEquals("Flow", itemList.getItems().get(1).getItemName());
	}

	@Test
	public void insertReplaceRequestUnmarshals() throws Exception {
		JAXBContext context = JAXBContext.newInstance(PKG);
		InsertReplace insertReplace = (InsertReplace) unmarshal(context,
				"<InsertReplace><Options ClientRequestHandle=\"w1\"/>"
				+ "<ItemList ItemPath=\"Plant/Line1\"><Items ItemName=\"Temp\" ClientItemHandle=\"h1\">"
				+ "<ItemValues Timestamp=\"2010-06-14T13:10:00Z\"><Value>12.5</Value><Quality QualityField=\"uncertain\" LimitField=\"high\"/></ItemValues>"
				+ "<ItemValues Timestamp=\"2010-06-14T13:20:00Z\"><Value>13.0</Value></ItemValues>"
				+ "</Items></ItemList></InsertReplace>");

		assertEquals("w1", insertReplace.getOptions().getClientRequestHandle());
		assertEquals("Plant/Line1", insertReplace.getItemList().getItemPath());
		UpdateRequestItem item = insertReplace.getItemList().getItems().get(0);
		assertNull(item.getItemPath());
		assertEquals("Temp", item.getItemName());
		assertEquals("h1", item.getClientItemHandle());
		assertEquals(2, item.getItemValues().size());
		ItemValue first = item.getItemValues().get(0);
		assertEquals("12.5", ((Element) first.getValue()).getFirstChild().getNodeValue());
		assertEquals(QualityBits.UNCERTAIN, first.getQuality().getQualityField());
		assertEquals(LimitBits.HIGH, first.getQuality().getLimitField());
		assertEquals(DatatypeFactory.newInstance().newXMLGregorianCalendar("2010-06-14T13:20:00Z"),
				item.getItemValues().get(1).getTimestamp());
	}

	@Test
	public void readResponseMarshals() throws Exception {
		JAXBContext context = JAXBContext.newInstance(PKG);
		DatatypeFactory factory = DatatypeFactory.newInstance();
		ReadResponse response = new ReadResponse();
		ReplyBase replyBase = new ReplyBase();
		replyBase.setClientRequestHandle("r1");
		replyBase.setRcvTime(factory.newXMLGregorianCalendar("2010-06-14T15:00:00Z"));
		replyBase.setReplyTime(factory.newXMLGregorianCalendar("2010-06-14T15:00:01Z"));
		replyBase.setServerState(ServerState.INDETERMINATE);
		response.setReadResult(replyBase);
		ReplyItemList replyItemList = new ReplyItemList();
		HDAItem hdaItem = new HDAItem();
		hdaItem.setItemName("Temp");
		hdaItem.setResultID(QName.valueOf("S_OK"));
		ItemValue itemValue = new ItemValue();
		itemValue.setValue("12.5");
		OPCQuality quality = new OPCQuality();
		quality.setQualityField(QualityBits.GOOD);
		quality.getHDAQualityField().add(HdaQualityBits.RAW);
		itemValue.setQuality(quality);
		hdaItem.getItemValues().add(itemValue);
		replyItemList.getItems().add(hdaItem);
		response.setRItemList(replyItemList);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		context.createMarshaller().marshal(response, out);
		String xml = out.toString("UTF-8");

		assertTrue(xml, xml.contains("<ReadResponse>"));
		assertTrue(xml, xml.contains("ServerState=\"indeterminate\""));
		assertTrue(xml, xml.contains("ClientRequestHandle=\"r1\""));
		assertTrue(xml, xml.contains("<RItemList><Items ItemName=\"Temp\" ResultID=\"S_OK\"><ItemValues>"));
		assertTrue(xml, xml.contains("<HDAQualityField>raw</HDAQualityField>"));
	}
}
