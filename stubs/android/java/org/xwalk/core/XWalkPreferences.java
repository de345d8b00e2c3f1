// Stand-in for Crosswalk's XWalkPreferences: keeps the values for XWalkView, which applies them on load.
package org.xwalk.core;

import java.util.HashMap;
import java.util.Map;

public class XWalkPreferences {
	public static final String ALLOW_UNIVERSAL_ACCESS_FROM_FILE = "allow-universal-access-from-file";

	static final Map<String, Boolean> values = new HashMap<String, Boolean>();

	public static synchronized void setValue(String key, boolean value) {
		values.put(key, value);
	}
}
