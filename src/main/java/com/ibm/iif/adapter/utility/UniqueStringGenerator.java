package com.ibm.iif.adapter.utility;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Generates a string made unique by appending the current
 * time in milliseconds to a prefix, raised past the last one given.
 */

public class UniqueStringGenerator {

	private static final AtomicLong last = new AtomicLong();
	
	public String generate(String prefix) {
		return prefix + last.updateAndGet(t -> Math.max(t + 1, (new Date ()).getTime ()));
	}
}
