package com.ibm.iif.adapter.utility;

import java.util.Date;

/**
 * Generates a string made unique by appending the current
 * time in milliseconds to a prefix.
 */

public class UniqueStringGenerator {

	
	public String generate(String prefix) {
		return prefix + (new Date ()).getTime ();
	}
}
