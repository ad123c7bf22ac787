/*
 * Writes six one-minute values for each of two measurements through HSTAccess, prints the write
 * status of each item, then reads the measurements back raw and as aggregates per 120 s interval.
 * Two request lists come from the same helper: items holds one request per measurement for the
 * reads, and writeItems holds one per written value, kept in step with values. Both reads use
 * items, so the aggregate IDs are set on it only after the raw read. Every timestamp derives from
 * start through plusMinutes, which leaves start unchanged.
 */
package example;

import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.hst.HSTAccess;
import com.ibm.iif.ims.adapt.hst.dto.ErrorHandleDto;
import com.ibm.iif.ims.adapt.hst.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalInformationRequestDtoList;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalWriteInfoDto;
import com.ibm.iif.ims.adapt.hst.dto.HistoricalWriteInfoDtoList;
import com.ibm.iif.ims.adapt.hst.dto.ResultsDto;
import com.ibm.iif.ims.adapt.hst.dto.ValueTripletDto;

import java.util.Calendar;

/**
 * HST over the in-process historian: writes a few values for two measurements, then prints a raw read of
 * both and their average and maximum per two-minute interval. Argument: the configuration XML (default: the
 * sample configuration).
 */
public class HstExample {

	static final String PROPERTY = "cim:AnalogValue.value";
	static final String[] MEASUREMENTS = { "cim:MV_N110_V", "cim:MV_N1_I" };

	public static void main(String[] args) throws Exception {
		RsmConfig.initialise(args.length > 0 ? args[0] : "src/main/resources/RsmConfig.xml");
		HSTAccess access = new HSTAccess();

		Calendar start = Calendar.getInstance();
		start.set(2010, Calendar.JUNE, 14, 13, 0, 0);
		// set(...) keeps the milliseconds of the current time, so they are cleared here; otherwise
		// every written timestamp and read window would carry that leftover fraction.
		start.set(Calendar.MILLISECOND, 0);
		HistoricalInformationRequestDtoList items = new HistoricalInformationRequestDtoList();
		HistoricalInformationRequestDtoList writeItems = new HistoricalInformationRequestDtoList();
		HistoricalWriteInfoDtoList values = new HistoricalWriteInfoDtoList();
		for (int k = 0; k < MEASUREMENTS.length; k++) {
			items.addHistoricalInformationRequestDto(item(MEASUREMENTS[k]));
			for (int minute = 0; minute < 6; minute++) {
				writeItems.addHistoricalInformationRequestDto(item(MEASUREMENTS[k]));
				HistoricalWriteInfoDto value = new HistoricalWriteInfoDto();
				value.setInstanceURI(MEASUREMENTS[k]);
				value.setOpcQuality(192);
				value.setType(7);
				// The value is 50 times the measurement's position plus the square of the minute,
				// so the first measurement gets 50, 51, 54, 59, 66, 75 and the second 100, 101,
				// 104, 109, 116, 125.
				value.setValue(String.valueOf(50 * (k + 1) + minute * minute));
				value.setOpcTimeStamp(plusMinutes(start, minute));
				values.addHistoricalWriteInfoDto(value);
			}
		}

		ErrorHandleDtoList written = access.callSyncInsertReplaceHistoricalData(writeItems, values);
		for (int i = 0; i < written.size(); i++) {
			ErrorHandleDto status = written.getErrorHandleDto(i);
			System.out.println("write " + status.getInstanceURI() + ": "
					+ (status.isSuccess() ? "ok" : status.getErrString()));
		}

		System.out.println("raw read:");
		// The ten-minute window covers all six written minutes, 0 to 5.
		print(access.getHistoricalInformation_Raw(items, start, plusMinutes(start, 10), false).getResults());

		System.out.println("average (3) and maximum (10) per 120 s:");
		for (int k = 0; k < items.size(); k++)
			items.getHistoricalInformationRequestDto(k).setAggregateIDs(new long[] { 3, 10 });
		// Six minutes in 120 s steps give three intervals, each spanning two written minutes (0-1,
		// 2-3, 4-5); for the first measurement these hold 50/51, 54/59 and 66/75.
		print(access.getHistoricalInformation_Processed(items, 120, start, plusMinutes(start, 6)).getResults());

		access.destroyTSDAObject();
		HSTAccess.destroyGDAObject();
		System.exit(0);
	}

	static HistoricalInformationRequestDto item(String instance) {
		HistoricalInformationRequestDto dto = new HistoricalInformationRequestDto();
		dto.setProperty(PROPERTY);
		dto.setInstance(instance);
		return dto;
	}

	static Calendar plusMinutes(Calendar start, int minutes) {
		// The method clones first because Calendar.add changes the calendar in place, and start
		// must stay fixed for the later windows.
		Calendar c = (Calendar) start.clone();
		c.add(Calendar.MINUTE, minutes);
		return c;
	}

	static void print(ResultsDto[] results) {
		for (ResultsDto result : results) {
			// A raw result has aggregate ID 0, so the aggregate part is printed only for the
			// processed read.
			System.out.println("  " + result.getInstance()
					+ (result.getAggregateID() != 0 ? " aggregate " + result.getAggregateID() : "")
					+ (result.getMoreFollows() ? " (more follows)" : ""));
			for (ValueTripletDto v : result.getValue())
				System.out.println("    " + v.getOPCTimeStamp() + "  " + v.getValue() + "  quality " + v.getOPCQuality());
		}
	}
}
