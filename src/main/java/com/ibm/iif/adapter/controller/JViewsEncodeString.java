/*
 * Base64-encodes and decodes strings with the JViews Base64 utilities; ConfigureUIBHandler uses
 * decodeString to recover a password sent in encoded form. Both methods print the exception and
 * return null when they fail.
 */
package com.ibm.iif.adapter.controller;

import ilog.views.util.base64.Base64DecodeStream;
import ilog.views.util.base64.Base64Encoder;

import java.io.ByteArrayInputStream;

public class JViewsEncodeString {


	public static final String DEFAULT_ENCODING = "UTF-8"; 
	/**
	 * One encoder is shared by all callers, which is why encodeString is synchronized;
	 * decodeString builds its own stream on each call and takes no lock.
	 */
	static	Base64Encoder encoder =	new Base64Encoder();



	public static synchronized String encodeString( String str ) {
		String rslt = null;
		try {
			rslt = encoder.encodeBuffer( str.getBytes() );
		} catch ( Exception e) {
			System.out.println( "Exception on encodeString. Exception: " + e.toString());	
		}

		return rslt;
	}

	public static String decodeString( String str ) {
		String rslt = null;
		try {
			ByteArrayInputStream	bais = new ByteArrayInputStream( str.getBytes() );
			Base64DecodeStream decoder = new Base64DecodeStream( bais );
			// Base64 text is never shorter than the bytes it encodes, so its byte length gives
			// enough room, and count marks how much of the buffer was filled.
			byte [] data = new byte [ str.getBytes().length ];
			int count = decoder.read( data );

			rslt = new String (data, 0, count);

		} catch ( Exception e) {
			System.out.println( "Exception on decodeString. Exception: " + e.toString());	
		}

		return rslt;
	}


	/**
	 * Round-trip demo that prints the encoded sentence and then its decoded form.
	 */
	public static void main (String [] args ) {

		String str = "The rain in Spain lies mainly on the plain.";
		String encoded = encodeString( str );

		System.out.println( " is encoded to: " +  encoded );
		System.out.println( " and that is decoding to: " +  decodeString(encoded) );


	}


}
