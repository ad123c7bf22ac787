/*
 * Writes historical values through HSTAccess and reads them back, both raw and aggregated. It also
 * checks how the proxy shares HSTAccess objects between users and how sessions end. connect loads
 * the sample configuration and then builds the one shared access object. The helpers turn minute
 * offsets into timestamps and known values: write stores 100*k + o for measurement k at offset o,
 * and assertValues compares a read result with those numbers. Each test picks its own day through
 * day(1), day(2), day(4), day(5) or day(6), so reads in one test do not see values written by
 * another.
 */
package com.ibm.iif.ims.adapt.hst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.DAIS.HDA.ValueIO.MaximumNumberOfValuesExceeded;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.hst.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalWriteInfoDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalWriteInfoDtoList;
import com.ibm.iif.ims.adapt.hst.dto.ResultsDto;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HSTAccess over the in-process historian and the stand-in GDA model, with the sample configuration. Each
 * test writes into its own day, so the tests share the historian without meeting.
 */
public class HSTAccessTest {

	/**
	 * The path is relative, so the tests must run with the project root as the working directory.
	 */
	static final String CONFIG = "src/main/resources/RsmConfig.xml";
	static final String PROPERTY = "cim:AnalogValue.value";
	/**
	 * The order matters: index k sets the value base 100*k in write, and reads return results in
	 * this order, so read[0] is the first measurement.
	 */
	static final String[] MEASUREMENTS = { "cim:MV_N110_V", "cim:MV_N1_I" };
	static final long MINUTE = 60000L;

	static HSTAccess access;

	@BeforeClass
	public static void connect() throws Exception {
		RsmConfig.initialise(CONFIG);
		access = new HSTAccess();
	}

	static long day(int d) {
		// Integer division by the milliseconds in a day truncates to the last midnight in UTC; d
		// whole days are then subtracted. For example, if now is 129600000 ms, the result is
		// 86400000 for d = 0 and 0 for d = 1. d * 86400000L is computed as a long, so it does not
		// overflow.
		return Calendar.getInstance().getTimeInMillis() / 86400000L * 86400000L - d * 86400000L;
	}

	static Calendar at(long ms) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ms);
		return c;
	}

	/** Both measurements, each with the given aggregates. */
	static HistoricalInformationRequestDtoList items(long... aggregates) {
		HistoricalInformationRequestDtoList list = new HistoricalInformationRequestDtoList();
		for (String m : MEASUREMENTS)
			list.addHistoricalInformationRequestDto(item(m, aggregates));
		return list;
	}

	static HistoricalInformationRequestDto item(String instance, long... aggregates) {
		HistoricalInformationRequestDto dto = new HistoricalInformationRequestDto();
		dto.setProperty(PROPERTY);
		dto.setInstance(instance);
		dto.setAggregateIDs(aggregates);
		return dto;
	}

	/** Writes, for each measurement k (0, 1) and offset o, the value 100*k + o at base + o minutes. */
	static ErrorHandleDtoList write(long base, int... offsets) throws Exception {
		// The request list gets one item per written value, in the same order as the value list,
		// so the two lists always have the same length.
		HistoricalInformationRequestDtoList request = new HistoricalInformationRequestDtoList();
		HistoricalWriteInfoDtoList values = new HistoricalWriteInfoDtoList();
		for (int k = 0; k < MEASUREMENTS.length; k++) {
			for (int o : offsets) {
				request.addHistoricalInformationRequestDto(item(MEASUREMENTS[k]));
				HistoricalWriteInfoDto dto = new HistoricalWriteInfoDto();
				dto.setInstanceURI(MEASUREMENTS[k]);
				dto.setProperty(PROPERTY);
				dto.setOpcQuality(192);
				dto.setType(7);
				dto.setValue(String.valueOf(100 * k + o));
				dto.setOpcTimeStamp(at(base + o * MINUTE));
				values.addHistoricalWriteInfoDto(dto);
			}
		}
		// The result holds one entry per value, measurement by measurement. For offsets 0, 1, 2
		// that is six entries, for the values 0, 1, 2, 100, 101, 102.
		return access.callSyncInsertReplaceHistoricalData(request, values);
	}

	/** The values of one result, as numbers. */
	static double[] values(ResultsDto result) {
		double[] out = new double[result.getValue().length];
		for (int i = 0; i < out.length; i++)
			out[i] = (Double) result.getValue()[i].getValue();
		return out;
	}

	static void assertValues(ResultsDto result, String instance, double... expected) {
		assertEquals(PROPERTY, result.getProperty());
		assertEquals(instance, result.getInstance());
		// Comparing the Arrays.toString forms checks the numbers exactly and gives a readable
		// failure message; 0 prints as 0.0 on both sides.
		assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(values(result)));
	}

	@Test
	public void insertReplaceGivesOneSuccessPerValueAndReplacesSameTimeStamp() throws Exception {
		long base = day(1);
		ErrorHandleDtoList result = write(base, 0, 1, 2);
		assertEquals(6, result.size());
		for (int i = 0; i < 6; i++) {
			assertTrue(result.getErrorHandleDto(i).isSuccess());
			// i / 3 maps entries 0 to 2 to the first measurement and entries 3 to 5 to the second,
			// following the order in which write fills its lists.
			assertEquals(MEASUREMENTS[i / 3], result.getErrorHandleDto(i).getInstanceURI());
		}
		HistoricalInformationRequestDtoList request = new HistoricalInformationRequestDtoList();
		request.addHistoricalInformationRequestDto(item(MEASUREMENTS[0]));
		HistoricalWriteInfoDtoList again = new HistoricalWriteInfoDtoList();
		HistoricalWriteInfoDto dto = new HistoricalWriteInfoDto();
		dto.setInstanceURI(MEASUREMENTS[0]);
		dto.setOpcQuality(192);
		dto.setType(7);
		dto.setValue("42.5");
		dto.setOpcTimeStamp(at(base + MINUTE));
		again.addHistoricalWriteInfoDto(dto);
		// A second write at base + 1 minute goes to an existing timestamp. The read below expects
		// it to replace the stored 1, not to add a value.
		assertTrue(access.callSyncInsertReplaceHistoricalData(request, again).getErrorHandleDto(0).isSuccess());

		// false leaves out the bounding values, so only the three stored points inside the
		// ten-minute window come back.
		ResultsDto[] read = access.getHistoricalInformation_Raw(items(), at(base), at(base + 10 * MINUTE), false)
				.getResults();
		assertValues(read[0], MEASUREMENTS[0], 0, 42.5, 2);
		assertValues(read[1], MEASUREMENTS[1], 100, 101, 102);
	}

	@Test
	public void rawReadAllOverloads() throws Exception {
		long base = day(2);
		// Offset -1 lies just before the window and 11 just after it, so only the bounded reads
		// include them.
		write(base, -1, 0, 1, 2, 3, 11);
		Calendar start = at(base);
		Calendar end = at(base + 10 * MINUTE);

		// with bounds: the value before the start and the one after the end come too
		ResultsDto[] read = access.getHistoricalInformation_Raw(items(), start, end).getResults();
		assertValues(read[0], MEASUREMENTS[0], -1, 0, 1, 2, 3, 11);
		assertValues(read[1], MEASUREMENTS[1], 99, 100, 101, 102, 103, 111);
		read = access.getHistoricalInformation_Raw(items(), start, end, false).getResults();
		assertValues(read[0], MEASUREMENTS[0], 0, 1, 2, 3);
		assertFalse(read[0].getMoreFollows());
		// With a limit of 3 and bounds, the value before the start counts toward the three,
		// leaving 99, 100, 101.
		read = access.getHistoricalInformation_Raw(items(), 3, start, end).getResults();
		assertValues(read[1], MEASUREMENTS[1], 99, 100, 101);
		read = access.getHistoricalInformation_Raw(items(), 3, start, end, false).getResults();
		assertValues(read[0], MEASUREMENTS[0], 0, 1, 2);
		// Offset 3 is still inside the window after the three values returned, so more values are
		// reported to follow.
		assertTrue(read[0].getMoreFollows());
		assertTrue(read[1].getMoreFollows());
		// With start and end swapped, the limited read still reports that more values follow.
		assertTrue(access.getHistoricalInformation_Raw(items(), 3, end, start, false).getResults()[0].getMoreFollows());

		try {
			// One above the configured maximum must be refused with MaximumNumberOfValuesExceeded,
			// not cut short.
			access.getHistoricalInformation_Raw(items(), (int) RsmConfig.getMaxTSDAAllowedRecords() + 1, start, end);
			fail("read above the configured limit");
		} catch (MaximumNumberOfValuesExceeded e) {
			// expected
		}
	}

	@Test
	public void processedReadWithTwoAggregatesPerInterval() throws Exception {
		long base = day(4);
		write(base, 0, 1, 2, 3, 4, 5);
		// OPC HDA aggregates 3 (average) and 10 (maximum), over intervals of two minutes
		ResultsDto[] read = access.getHistoricalInformation_Processed(items(3, 10), 120, at(base),
				at(base + 6 * MINUTE)).getResults();
		// Two measurements times two aggregates give four results. They are grouped by
		// measurement, with the aggregates in request order.
		assertEquals(4, read.length);
		assertEquals(3, read[0].getAggregateID());
		// Six minutes in 120-second intervals gives three intervals of two one-minute values each.
		// The averages are (0+1)/2 = 0.5, 2.5 and 4.5, and the maxima are 1, 3 and 5.
		assertValues(read[0], MEASUREMENTS[0], 0.5, 2.5, 4.5);
		assertEquals(10, read[1].getAggregateID());
		assertValues(read[1], MEASUREMENTS[0], 1, 3, 5);
		assertValues(read[2], MEASUREMENTS[1], 100.5, 102.5, 104.5);
		assertValues(read[3], MEASUREMENTS[1], 101, 103, 105);
	}

	@Test
	public void proxySharesOneAccessPerGroupSet() throws Exception {
		TSDADataManagerProxy proxy = TSDADataManagerProxy.getInstance();
		try {
			TSDAUserCredentials first = new TSDAUserCredentials();
			first.setGrps(new String[] { "operators", "engineers" });
			TSDAUserCredentials second = new TSDAUserCredentials();
			second.setGrps(new String[] { "operators", "engineers" });
			second.setClientUserName("other");
			TSDAUserCredentials third = new TSDAUserCredentials();
			third.setGrps(new String[] { "operators" });

			HSTAccess shared = proxy.getHSTAccess(first);
			// The same group set gives the same HSTAccess even when the client user name differs,
			// so sharing depends on the groups and not on the user.
			assertSame(shared, proxy.getHSTAccess(second));
			assertNotSame(shared, proxy.getHSTAccess(third));
		} finally {
			// Runs in finally, so it happens whether or not the assertions pass.
			proxy.startSessionManager(false);
		}
	}

	@Test
	public void destroyTSDAObjectEndsTheSession() throws Exception {
		HSTAccess own = new HSTAccess();
		long base = day(5);
		// The read opens a session on this object, so destroyTSDAObject has something to end.
		own.getHistoricalInformation_Raw(items(), at(base), at(base + MINUTE));

		own.destroyTSDAObject();
		assertNull(own.session);
		assertNull(own.tsdaObj);
	}

	@Test
	public void sessionItemsExpireAfterTheGivenInactiveInterval() throws Exception {
		// The last argument is an inactive interval of 1 ms. The 10 ms sleep below exceeds it, so
		// cleanUnusedSessions must find the session item expired.
		HSTAccess own = new HSTAccess("localhost", "uib.server", "UIB", "HDA", "/hda", 1L);
		long base = day(6);
		own.getHistoricalInformation_Raw(items(), at(base), at(base + MINUTE));
		Thread.sleep(10);
		own.getHstSession().cleanUnusedSessions();
		assertTrue(own.getHstSession().getSessionTable().isEmpty());
		own.destroyTSDAObject();
	}
}
