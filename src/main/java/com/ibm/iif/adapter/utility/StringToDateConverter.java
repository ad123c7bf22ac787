package com.ibm.iif.adapter.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Inverse of DateToStringConvertor: parses "yyyy-MM-dd HH:mm:ss" text in the same
 * (JVM default) zone back into a calendar.
 */
public class StringToDateConverter {
	
	private static final Logger m_log = Logger.getLogger(StringToDateConverter.class.getName());
	
	public XMLGregorianCalendar convert(String dateStr) throws ParseException, DatatypeConfigurationException{
		
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dateObj = formatter.parse(dateStr);
		
		m_log.info("Returning date for : " + dateStr);
		
		return new XMLGregorianCalendarGenerator().getTime(dateObj);
	}

}
