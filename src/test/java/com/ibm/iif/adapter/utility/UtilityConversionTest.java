package com.ibm.iif.adapter.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilityConversionTest {

	@Test
	public void resourceIdLongHexRoundTrip() {
		String hex = ResourceIDFormatter.convertLONGToHEX("3558277120_99092_3254779904_3657433088");

		assertEquals("{D4170000-00018314-C2000000-DA000000}", hex);
		assertEquals("{3558277120_99092_3254779904_3657433088}", ResourceIDFormatter.convertHEXToLONG(hex));
	}
}
