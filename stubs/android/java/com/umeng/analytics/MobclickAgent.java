// Stand-in for the Umeng analytics SDK's MobclickAgent: an analytics service that records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
	}

	public static void onEventDuration(Context context, String eventId, Map<String, String> map, long duration) {
	}
}
