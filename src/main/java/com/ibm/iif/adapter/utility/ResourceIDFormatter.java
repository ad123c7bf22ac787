package com.ibm.iif.adapter.utility;

import java.util.StringTokenizer;

/**
 * Takes in a Resource ID (LONG or GUID)
 * and converts it to the appropriate format 
 * based on the static convert method used.
 */

public class ResourceIDFormatter {

	
	/**
	 * Converts a LONG resource ID made of four decimal fields separated by
	 * '_' or '-' (e.g. "3558503936_99092_3254692126_3666527380") to the
	 * GUID form, each field as eight upper case hex digits:
	 * {D4170000-00018314-C2000000-DA000000}
	 *
	 * @param token The LONG resource ID
	 * @return String The GUID form, or null if token is null
	 */
	public static String convertLONGToHEX(String token){
		
		String resourceID = null ;
		String delim = "_" ;
		if(token == null) return null;
		
		if (token.contains("-")) {
			 delim = "-";
		}
		 else if (token.contains("_")) {
			 delim = "_";
		}
		 
		 StringTokenizer st = new StringTokenizer(token,delim);
		
		 long[] tokens = new long[4];
		 int count = 0;
		 while (count <= 3) {
			 tokens[count++] = Long.parseLong(st.nextToken());
		 }
		
		resourceID = "{" + 
			zeroPad(Long.toHexString(tokens[0])) + "-" +
			zeroPad(Long.toHexString(tokens[1])) + "-" +
			zeroPad(Long.toHexString(tokens[2])) + "-" +
			zeroPad(Long.toHexString(tokens[3])) + "}";
		
		return resourceID.toUpperCase();
	}

	
	/**
	 * Left pads the hex string with zeros to eight digits.
	 */
	private static String zeroPad(String id) {

		int length = id.length();
		for(int i = 0; i < (8 - length); i++){
			id = "0" + id;
		}
		return id;
	}
	
	
	
	/**
	 * Converts a GUID resource ID made of four hex fields separated by
	 * '-' or '_', with optional surrounding braces, to the LONG form:
	 * each field as a decimal number, separated by '_' and enclosed in braces.
	 *
	 * @param token The GUID resource ID
	 * @return String The LONG form, or null if token is null
	 */
	public static String convertHEXToLONG(String token){		

		if(token == null) return null;
		token = trimToken(token, "{", "}");
		String resourceID = null ;
		String delim = "_" ;
		
		if (token.contains("-")) {
			 delim = "-";
		}
		 else if (token.contains("_")) {
			 delim = "_";
		}
		
		StringTokenizer st = new StringTokenizer(token,delim);
		 
		String[] tokens = new String[4];
		int count = 0;
		while (count <= 3) {
			tokens[count++] = st.nextToken();
		}
		
		resourceID = "{" + 
			Long.parseLong(tokens[0], 16) + "_" +
			Long.parseLong(tokens[1], 16) + "_" +
			Long.parseLong(tokens[2], 16) + "_" +
			Long.parseLong(tokens[3], 16) + "}";
		
		
		
		return resourceID;
	}




	
	private static String trimToken(String token, String delim1, String delim2) {
		
		String trimmedStr = token.replace(delim1,"");
		trimmedStr = trimmedStr.replace(delim2,"");
		return trimmedStr;
		
	}
}
