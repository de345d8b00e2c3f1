package com.briretix.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet stream closing.
 */
public class IOStream {

	/** Close c if it is not null, ignoring any IOException. */
	public static void closeStream(Closeable c) {
		// This lets callers close in a finally block whether or not the stream was ever opened.
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
		}
	}
}
