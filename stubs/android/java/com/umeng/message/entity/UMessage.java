// Stand-in for the Umeng push SDK's message: only the custom key/value pairs ("extra") the app reads.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
	public Map<String, String> extra = new HashMap<String, String>();
}
