/*
 * Passes SAX parse events on to the next handler, replacing each element's namespace URI with one
 * configured value; attributes, local names and qualified names pass unchanged.
 */
package com.ibm.iif.adapter.utility;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Utility class to ensure consistent namespace from a String to XML unmarshal.
 *
 */
public class XMLNamespaceFilter extends XMLFilterImpl
{
    
    /**
     * Null until setNamespace runs, so set it before parsing; every start and end element event is
     * forwarded with this URI.
     */
    private String namespace = null;
    
	public XMLNamespaceFilter(XMLReader reader)
	{
		super(reader);
	}
	
	public void setNamespace(String namespace)
	{
	    this.namespace = namespace;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
	    super.startElement(namespace, localName, qName, attributes);
    }

	@Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
	    super.endElement(namespace, localName, qName);
    }
	
}
