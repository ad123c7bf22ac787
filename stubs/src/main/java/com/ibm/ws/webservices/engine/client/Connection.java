/*
 * Stand-in for the WebSphere web-services client engine: the HTTP connection to one endpoint.
 * It posts a SOAP 1.1 envelope with HttpURLConnection and parses the reply. An HTTP error whose
 * body is no SOAP envelope, or a failed exchange, becomes a WebServicesFault.
 */
package com.ibm.ws.webservices.engine.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import com.ibm.ws.webservices.engine.WebServicesFault;

public class Connection {

	public static final String SOAP_ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final URL endpoint;

	public Connection(URL endpoint) {
		this.endpoint = endpoint;
	}

	/** Posts the envelope and returns the reply envelope, which may hold a Fault. */
	public Document send(String soapAction, String envelope) throws WebServicesFault {
		try {
			HttpURLConnection http = (HttpURLConnection) endpoint.openConnection();
			http.setRequestMethod("POST");
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			if (soapAction != null) {
				http.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			}
			byte[] body = envelope.getBytes(StandardCharsets.UTF_8);
			http.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = http.getOutputStream()) {
				out.write(body);
			}
			int status = http.getResponseCode();
			InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream();
			Document reply = null;
			if (in != null) {
				try (InputStream reading = in) {
					reply = parse(reading);
				} catch (SAXException e) {
					reply = null;
				}
			}
			if (reply == null || !"Envelope".equals(reply.getDocumentElement().getLocalName())
					|| !SOAP_ENV_NS.equals(reply.getDocumentElement().getNamespaceURI())) {
				throw new WebServicesFault("HTTP " + status + " " + http.getResponseMessage() + " from " + endpoint);
			}
			return reply;
		} catch (IOException | ParserConfigurationException e) {
			throw WebServicesFault.makeFault(e);
		}
	}

	private static Document parse(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(in);
	}
}
