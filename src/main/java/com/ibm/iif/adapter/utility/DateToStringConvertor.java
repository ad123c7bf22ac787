/*
 * Renders an XMLGregorianCalendar as a 24-hour "yyyy-MM-dd HH:mm:ss" string and logs it at info
 * level.
 */
package com.ibm.iif.adapter.utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

public class DateToStringConvertor {
	
	private static final Logger m_log = Logger.getLogger(DateToStringConvertor.class.getName());
	
	public String convert(XMLGregorianCalendar xmlGregorianCalendar){
		
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Only the instant survives the conversion to a Date, so the formatter prints it in the
		// JVM default time zone, not in the calendar's own offset.
		Date dateObj =  xmlGregorianCalendar.toGregorianCalendar().getTime();
		String dateStr = formatter.format(dateObj);
		
		
		m_log.info("Returning date : " + dateStr);
		
		return formatter.format(dateObj);
	}

}
