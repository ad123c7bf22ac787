/*
 * Turns a Date, or the current moment, into an XMLGregorianCalendar normalized to UTC.
 */
package com.ibm.iif.adapter.utility;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class XMLGregorianCalendarGenerator {

	public XMLGregorianCalendarGenerator () {
	}

	public XMLGregorianCalendar getCurrentTime() throws DatatypeConfigurationException
	{
		return getTime (new Date());
	}

	public XMLGregorianCalendar getTime(Date dateObj) throws DatatypeConfigurationException
	{
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(dateObj);

		// newInstance throws DatatypeConfigurationException when no factory can be created, and
		// both methods pass it on.
		DatatypeFactory dtfactory =  DatatypeFactory.newInstance();
		XMLGregorianCalendar xmlCalendar = dtfactory.newXMLGregorianCalendar(calendar);
		// normalize returns a new UTC instance, so it must be reassigned; for example, 10:00+02:00
		// becomes 08:00Z.
		xmlCalendar = xmlCalendar.normalize ();

		return xmlCalendar;
	}
}
