/*
 * Stand-in for the IBM utility com.ibm.util.utc.UTCConverter: converts timestamp text between UTC
 * and another time zone. UTC text is yyyy-MM-dd HH:mm:ss, and a 'T' in place of the space is
 * accepted; the other side uses the given SimpleDateFormat pattern.
 */
package com.ibm.util.utc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class UTCConverter {

	private static final String UTC_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** UTC text to text in the target zone and format. */
	public static String convertUTC2Target(String utcText, TimeZone target, String format) {
		Date date = parse(utcText.replace('T', ' '), TimeZone.getTimeZone("UTC"), UTC_FORMAT);
		return format(date, target, format);
	}

	/** Text in the source zone and format to UTC text. */
	public static String convertlocal2UTC(String localText, TimeZone source, String format) {
		Date date = parse(localText, source, format);
		return format(date, TimeZone.getTimeZone("UTC"), UTC_FORMAT);
	}

	private static Date parse(String text, TimeZone zone, String pattern) {
		SimpleDateFormat parser = new SimpleDateFormat(pattern);
		parser.setTimeZone(zone);
		parser.setLenient(false);
		try {
			return parser.parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a time in the form " + pattern + ": " + text, e);
		}
	}

	private static String format(Date date, TimeZone zone, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		formatter.setTimeZone(zone);
		return formatter.format(date);
	}
}
