package com.ibm.iif.adapter.utility;

import static org.junit.Assert.assertEquals;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

public class UtilityConversionTest {

	@Test
	public void dateTextRoundTripKeepsTheInstant() throws Exception {
		XMLGregorianCalendar requestTime = DatatypeFactory.newInstance().newXMLGregorianCalendar("2010-06-14T13:40:00Z");

		String text = new DateToStringConvertor().convert(requestTime);
		XMLGregorianCalendar back = new StringToDateConverter().convert(text);

		assertEquals("2010-06-14 13:40:00", text);
		assertEquals(requestTime.toGregorianCalendar().getTimeInMillis(), back.toGregorianCalendar().getTimeInMillis());
	}

	@Test
	public void resourceIdLongHexRoundTrip() {
		String hex = ResourceIDFormatter.convertLONGToHEX("3558277120_99092_3254779904_3657433088");

		assertEquals("{D4170000-00018314-C2000000-DA000000}", hex);
		assertEquals("{3558277120_99092_3254779904_3657433088}", ResourceIDFormatter.convertHEXToLONG(hex));
	}
}
